/*
 * Stand-in for the obfuscated protobuf-nano input of Play services: the readers that du and dw
 * call, each handed on to javanano's CodedInputByteBufferNano. The wire type of each reader
 * follows from the field it fills and the tags of the parse loops.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public final class ex {

    /** The javanano input that does the reading. */
    final CodedInputByteBufferNano buffer;

    ex(CodedInputByteBufferNano buffer) {
        this.buffer = buffer;
    }

    /**
     * Reads a tag; 0 at the end of the input or of the current message.
     */
    public int a() throws IOException {
        return buffer.readTag();
    }

    /**
     * Reads a length-delimited message (wire type 2) into message.
     */
    public void a(ff message) throws IOException {
        buffer.readMessage(message);
    }

    /**
     * Reads a double (wire type 1).
     */
    public double c() throws IOException {
        return buffer.readDouble();
    }

    /**
     * Reads a float (wire type 5).
     */
    public float d() throws IOException {
        return buffer.readFloat();
    }

    /**
     * Reads a uint64 varint (wire type 0), the elements of repeated long fields.
     */
    public long e() throws IOException {
        return buffer.readUInt64();
    }

    /**
     * Reads an int64 varint (wire type 0), the Long fields.
     */
    public long f() throws IOException {
        return buffer.readInt64();
    }

    /**
     * Reads an int32 varint (wire type 0).
     */
    public int g() throws IOException {
        return buffer.readInt32();
    }

    /**
     * Reads a bool varint (wire type 0).
     */
    public boolean h() throws IOException {
        return buffer.readBool();
    }

    /**
     * Reads a length-delimited UTF-8 string (wire type 2).
     */
    public String i() throws IOException {
        return buffer.readString();
    }

    /**
     * Reads a raw varint, such as the length of a packed block.
     */
    public int j() throws IOException {
        return buffer.readRawVarint32();
    }

    /**
     * Limits reading to the next length bytes; returns the old limit for d(int).
     */
    public int c(int length) throws IOException {
        return buffer.pushLimit(length);
    }

    /**
     * Restores the limit that c(int) returned.
     */
    public void d(int oldLimit) {
        buffer.popLimit(oldLimit);
    }

    /**
     * Goes back to position, as returned by p().
     */
    public void e(int position) {
        buffer.rewindToPosition(position);
    }

    /**
     * Returns the bytes left before the current limit.
     */
    public int n() {
        return buffer.getBytesUntilLimit();
    }

    /**
     * Returns the current position in the input.
     */
    public int p() {
        return buffer.getPosition();
    }
}
