/*
 * Stand-in for the obfuscated protobuf-nano base of the messages in du and dw: holds the unknown
 * fields (I) and the cached size (J), and hands a(ey), c() and b(ex) on to javanano's MessageNano.
 * A message is thus written with MessageNano.toByteArray(message) and read with
 * MessageNano.mergeFrom(message, bytes); du and dw have no such entry points of their own.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public abstract class ez<M extends ez<M>> extends ff {

    /** Unknown fields kept by a(ex, int), or null when there were none. */
    protected fg I;

    /** Size from the last getSerializedSize(), or -1 when not yet computed. */
    protected volatile int J = -1;

    /**
     * Writes the unknown fields; subclasses write their own fields first.
     */
    public void a(ey output) throws IOException {
        if (I != null) {
            I.writeTo(output);
        }
    }

    /**
     * Returns the size of the unknown fields; subclasses add their own fields.
     */
    protected int c() {
        return I == null ? 0 : I.size();
    }

    /**
     * Keeps the field whose tag was just read as unknown data. Returns false for an end-group
     * tag, which ends the message.
     */
    protected final boolean a(ex input, int tag) throws IOException {
        int start = input.p();
        if (!input.buffer.skipField(tag)) {
            return false;
        }
        if (I == null) {
            I = new fg();
        }
        I.add(tag, input.buffer.getData(start, input.p() - start));
        return true;
    }

    // javanano calls the methods below (toByteArray, mergeFrom, nested messages).

    @Override
    public ff mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return b(new ex(input));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        a(new ey(output));
    }

    @Override
    public int getSerializedSize() {
        J = c();
        return J;
    }

    @Override
    public int getCachedSize() {
        if (J < 0) {
            getSerializedSize();
        }
        return J;
    }
}
