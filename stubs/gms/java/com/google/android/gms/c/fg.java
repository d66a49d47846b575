/*
 * Stand-in for the obfuscated protobuf-nano holder of unknown fields (the type of ez.I): keeps
 * each unknown field as its tag and raw bytes, as javanano does, and writes them back unchanged.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class fg {

    /** The kept fields as written: tag varint, then the field's bytes, one after another. */
    private byte[] data = WireFormatNano.EMPTY_BYTES;

    void add(int tag, byte[] bytes) throws IOException {
        int length = CodedOutputByteBufferNano.computeRawVarint32Size(tag) + bytes.length;
        byte[] grown = Arrays.copyOf(data, data.length + length);
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(grown,
                data.length, length);
        output.writeRawVarint32(tag);
        output.writeRawBytes(bytes);
        data = grown;
    }

    /**
     * Returns true when no field is kept.
     */
    public boolean b() {
        return data.length == 0;
    }

    int size() {
        return data.length;
    }

    void writeTo(ey output) throws IOException {
        output.buffer.writeRawBytes(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof fg && Arrays.equals(data, ((fg) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
