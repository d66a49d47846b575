/*
 * Stand-in for the obfuscated protobuf-nano output of Play services: the writers and size
 * functions that du and dw call, each handed on to javanano's CodedOutputByteBufferNano. Each
 * writer and its size function use the wire type that du's and dw's readers expect.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class ey {

    /** The javanano output that does the writing. */
    final CodedOutputByteBufferNano buffer;

    ey(CodedOutputByteBufferNano buffer) {
        this.buffer = buffer;
    }

    /**
     * Writes an int32 varint field.
     */
    public void a(int field, int value) throws IOException {
        buffer.writeInt32(field, value);
    }

    /**
     * Writes a uint64 varint field, an element of a repeated long field.
     */
    public void a(int field, long value) throws IOException {
        buffer.writeUInt64(field, value);
    }

    /**
     * Writes an int64 varint field, a Long field.
     */
    public void b(int field, long value) throws IOException {
        buffer.writeInt64(field, value);
    }

    /**
     * Writes a fixed 32-bit float field.
     */
    public void a(int field, float value) throws IOException {
        buffer.writeFloat(field, value);
    }

    /**
     * Writes a fixed 64-bit double field.
     */
    public void a(int field, double value) throws IOException {
        buffer.writeDouble(field, value);
    }

    /**
     * Writes a bool varint field.
     */
    public void a(int field, boolean value) throws IOException {
        buffer.writeBool(field, value);
    }

    /**
     * Writes a length-delimited UTF-8 string field.
     */
    public void a(int field, String value) throws IOException {
        buffer.writeString(field, value);
    }

    /**
     * Writes a length-delimited message field.
     */
    public void a(int field, ff value) throws IOException {
        buffer.writeMessage(field, value);
    }

    /**
     * Returns the size of a(int, int) with tag.
     */
    public static int b(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    /**
     * Returns the size of a(int, float) with tag.
     */
    public static int b(int field, float value) {
        return CodedOutputByteBufferNano.computeFloatSize(field, value);
    }

    /**
     * Returns the size of a(int, double) with tag.
     */
    public static int b(int field, double value) {
        return CodedOutputByteBufferNano.computeDoubleSize(field, value);
    }

    /**
     * Returns the size of a(int, boolean) with tag.
     */
    public static int b(int field, boolean value) {
        return CodedOutputByteBufferNano.computeBoolSize(field, value);
    }

    /**
     * Returns the size of a(int, String) with tag.
     */
    public static int b(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    /**
     * Returns the size of a string without tag, its length prefix included.
     */
    public static int b(String value) {
        return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
    }

    /**
     * Returns the size of b(int, long) with tag.
     */
    public static int c(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    /**
     * Returns the size of a(int, ff) with tag, computing the message's size anew.
     */
    public static int c(int field, ff value) {
        return CodedOutputByteBufferNano.computeMessageSize(field, value);
    }

    /**
     * Returns the size of a(int, long) without tag.
     */
    public static int c(long value) {
        return CodedOutputByteBufferNano.computeUInt64SizeNoTag(value);
    }
}
