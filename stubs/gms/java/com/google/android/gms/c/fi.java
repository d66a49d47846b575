/*
 * Stand-in for the obfuscated protobuf-nano wire-format helper of Play services: the empty
 * arrays and the run counter that du and dw use, taken from javanano's WireFormatNano.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class fi {

    public static final long[] f = WireFormatNano.EMPTY_LONG_ARRAY;

    public static final String[] j = WireFormatNano.EMPTY_STRING_ARRAY;

    /**
     * Counts the fields with tag in a row, starting with the one whose tag was just read; the
     * input is left where it was.
     */
    public static int a(ex input, int tag) throws IOException {
        return WireFormatNano.getRepeatedFieldArrayLength(input.buffer, tag);
    }
}
