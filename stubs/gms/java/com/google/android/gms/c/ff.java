/*
 * Stand-in for the obfuscated protobuf-nano message type of Play services (what the messages'
 * b(ex) returns): a javanano MessageNano, so that javanano writes, sizes and reads it.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public abstract class ff extends MessageNano {

    /**
     * Reads fields from input into this message until the message ends; returns this message.
     */
    public abstract ff b(ex input) throws IOException;
}
