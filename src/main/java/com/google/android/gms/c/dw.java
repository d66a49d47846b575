/*
 * Defines a tree of protocol buffer messages on the nano runtime. d holds a repeated list of e; e
 * carries scalar fields plus repeated b_2, g and a_2 messages; b_2 holds repeated c messages; a_2
 * holds two f messages, each a pair of unsigned 64-bit lists. Every class follows the same cycle:
 * its clear method resets fields to null or empty arrays, writeTo and computeSerializedSize walk
 * the same fields with the same field numbers, mergeFrom reads tags until input ends, and equals
 * and hashCode cover the declared fields plus unknown-field data. Nested messages are written with
 * a length prefix taken from their own size computation, so the write and size methods of a class
 * must change together.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a container for the message classes and declares no methods or constants of its
 * own. Each nested class is implicitly public and static, as member classes of an interface always
 * are.
 */
public interface dw {

    /**
     * Message with fields numbered 1 to 36. Field numbers 15 and 27 have no member here, so
     * entries with those numbers reach only storeUnknownField in the parse loop. Each member
     * maps to one field number, which appears both in writeTo and in the tag constants of mergeFrom;
     * change both together.
     */
    final class e extends ExtendableMessageNano<e> {

        /**
         * Shared zero-length array returned by a(), created on first use. The volatile modifier
         * lets a thread that reads a non-null value also see the finished array, which the
         * double-checked locking in a() relies on.
         */
        private static volatile e[] K;

        /**
         * Returns one shared zero-length array of e, which d's clear method uses as the empty
         * value of its repeated field. After the first call, every call returns the same instance
         * without taking the lock, because the volatile read already sees it as non-null.
         */
        public static e[] a() {
            if (K == null) {
                // Locks on InternalNano.LAZY_INIT_LOCK, the same object used by every other empty-array accessor in this
                // file. The inner null check stops two threads from both assigning.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (K == null) {
                        K = new e[0];
                    }
                }
            }
            return K;
        }

        /**
         * Field 1, int32, tag 8. Like every boxed member below, null means absent: writeTo skips
         * it, computeSerializedSize adds nothing for it, and equals treats it as equal only to
         * another null.
         */
        public Integer a;
        /**
         * Field 2, repeated b_2 messages, tag 18. b() sets it to the shared empty array; parsing
         * appends to it rather than replacing it, and null slots are skipped on write.
         */
        public b_2[] b;
        /**
         * Field 3, repeated g messages, tag 26. It is cleared and appended the same way as b.
         */
        public g[] c;
        /**
         * Fields 4, 5, 6 and 7 (d, e, f, h) are int64 values with tags 32, 40, 48 and 56. Each tag
         * is the field number times 8 plus wire type 0.
         */
        public Long d;
        public Long e;
        public Long f;
        public Long h;
        /**
         * Strings for fields 8 to 11 (i, j, k, l) use tags 66, 74, 82 and 90. Each tag is the
         * field number times 8 plus wire type 2, which marks length-delimited data.
         */
        public String i;
        public String j;
        public String k;
        public String l;
        /**
         * Field 12, int32, tag 96.
         */
        public Integer m;
        /**
         * Fields 13 and 14 are strings with tags 106 and 114. Field 16 (p) follows with tag 130,
         * the first tag here above 127, so its tag takes two varint bytes on the wire.
         */
        public String n;
        public String o;
        public String p;
        /**
         * Fields 17 and 18 are int64 values with tags 136 and 144.
         */
        public Long q;
        public Long r;
        /**
         * Field 19 is a string (tag 154), field 20 a bool (tag 160) and field 21 a string (tag
         * 170).
         */
        public String s;
        public Boolean t;
        public String u;
        /**
         * Field 22 is an int64 (tag 176) and field 23 an int32 (tag 184).
         */
        public Long v;
        public Integer w;
        /**
         * Fields 24 and 25 are strings with tags 194 and 202.
         */
        public String x;
        public String y;
        /**
         * Field 26, int64, tag 208. b(), equals and hashCode place it between f and h, while
         * writeTo, computeSerializedSize and mergeFrom place it between fields 25 and 28. Only the
         * write order reaches the wire, and the order in equals does not change its result.
         */
        public Long g_3;
        /**
         * Field 28, bool, tag 224.
         */
        public Boolean z;
        /**
         * Field 29, repeated a_2 messages, tag 234 (29 × 8 + 2). It is cleared to the shared empty
         * array of a_2.
         */
        public a_2[] A;
        /**
         * Field 30 is a string (tag 242). Then come int32 fields 31, 32 and 33 (tags 248, 256,
         * 264), string field 34 (tag 274) and int64 fields 35 and 36 (tags 280 and 288).
         */
        public String B;
        public Integer C;
        public Integer D;
        public Integer E;
        public String F;
        public Long G;
        public Long H;

        /**
         * Construction goes through b(), so a new message starts in the same state as a cleared
         * one.
         */
        public e() {
            b();
        }

        /**
         * Resets every field so the instance can be reused for a new parse; mergeFrom on an
         * uncleared message would append to the repeated fields and keep the old scalars. Repeated
         * fields become shared empty arrays rather than null. Returning this allows chaining such
         * as new e().b().
         */
        public e b() {
            a = null;
            b = b_2.a();
            c = g.a();
            d = null;
            e = null;
            f = null;
            g_3 = null;
            h = null;
            i = null;
            j = null;
            k = null;
            l = null;
            m = null;
            n = null;
            o = null;
            p = null;
            q = null;
            r = null;
            s = null;
            t = null;
            u = null;
            v = null;
            w = null;
            x = null;
            y = null;
            z = null;
            A = a_2.a();
            B = null;
            C = null;
            D = null;
            E = null;
            F = null;
            G = null;
            H = null;
            // Dropping unknown-field data means bytes kept from an earlier parse are not written
            // again.
            unknownFieldData = null;
            // -1 marks the cached size as stale, so the next size query runs computeSerializedSize
            // again instead of reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the present fields in ascending field number, then any unknown fields through
         * super.writeTo. Every field written here must be counted by computeSerializedSize with
         * the same number and type, because an enclosing message prefixes this one with the
         * computed length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null) {
                output.writeInt32(1, this.a);
            }
            // Each non-null element is written as its own tag 18 entry with a length prefix. Null
            // slots are skipped here and in computeSerializedSize alike, so an array [x, null, y]
            // produces two entries.
            if (this.b != null && this.b.length > 0) {
                for (int i = 0; i < this.b.length; i++) {
                    b_2 msg = this.b[i];
                    if (msg != null) {
                        output.writeMessage(2, msg);
                    }
                }
            }
            // Field 3's g elements follow the same rule: each non-null entry becomes a tag 26
            // entry with a length prefix.
            if (this.c != null && this.c.length > 0) {
                for (int i = 0; i < this.c.length; i++) {
                    g msg = this.c[i];
                    if (msg != null) {
                        output.writeMessage(3, msg);
                    }
                }
            }
            if (this.d != null) {
                // The Long fields go through writeInt64 while the Integer, String and Boolean fields
                // go through their own writers. computeSerializedSize() must use the matching size methods for
                // the same fields.
                output.writeInt64(4, this.d);
            }
            if (this.e != null) {
                output.writeInt64(5, this.e);
            }
            if (this.f != null) {
                output.writeInt64(6, this.f);
            }
            if (this.h != null) {
                output.writeInt64(7, this.h);
            }
            // Strings are written as a length varint followed by their UTF-8 bytes.
            if (this.i != null) {
                output.writeString(8, this.i);
            }
            if (this.j != null) {
                output.writeString(9, this.j);
            }
            if (this.k != null) {
                output.writeString(10, this.k);
            }
            if (this.l != null) {
                output.writeString(11, this.l);
            }
            if (this.m != null) {
                output.writeInt32(12, this.m);
            }
            if (this.n != null) {
                output.writeString(13, this.n);
            }
            if (this.o != null) {
                output.writeString(14, this.o);
            }
            if (this.p != null) {
                output.writeString(16, this.p);
            }
            if (this.q != null) {
                output.writeInt64(17, this.q);
            }
            if (this.r != null) {
                output.writeInt64(18, this.r);
            }
            if (this.s != null) {
                output.writeString(19, this.s);
            }
            if (this.t != null) {
                // writeBool emits a single varint byte, 1 for true and 0 for false.
                output.writeBool(20, this.t);
            }
            if (this.u != null) {
                output.writeString(21, this.u);
            }
            if (this.v != null) {
                output.writeInt64(22, this.v);
            }
            if (this.w != null) {
                output.writeInt32(23, this.w);
            }
            if (this.x != null) {
                output.writeString(24, this.x);
            }
            if (this.y != null) {
                output.writeString(25, this.y);
            }
            if (this.g_3 != null) {
                output.writeInt64(26, this.g_3);
            }
            if (this.z != null) {
                output.writeBool(28, this.z);
            }
            // Field 29's a_2 elements come after the scalars up to field 28, which keeps the
            // ascending field-number order on the wire.
            if (this.A != null && this.A.length > 0) {
                for (int i = 0; i < this.A.length; i++) {
                    a_2 msg = this.A[i];
                    if (msg != null) {
                        output.writeMessage(29, msg);
                    }
                }
            }
            if (this.B != null) {
                output.writeString(30, this.B);
            }
            if (this.C != null) {
                output.writeInt32(31, this.C);
            }
            if (this.D != null) {
                output.writeInt32(32, this.D);
            }
            if (this.E != null) {
                output.writeInt32(33, this.E);
            }
            if (this.F != null) {
                output.writeString(34, this.F);
            }
            if (this.G != null) {
                output.writeInt64(35, this.G);
            }
            if (this.H != null) {
                output.writeInt64(36, this.H);
            }
            // Unknown fields kept by storeUnknownField during parsing are written after the known
            // fields. A parse followed by a write therefore keeps data this class has no member
            // for.
            super.writeTo(output);
        }

        /**
         * Sums the tag, length and payload bytes of each present field, starting from the
         * unknown-field size supplied by super. For example, a = 1 with nothing else set costs 2
         * bytes: one for tag 8 and one for the varint 1.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative int32 is sign-extended to 64 bits, so it costs 10 bytes plus the tag,
            // matching what writeInt32 emits.
            if (this.a != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.a);
            }
            // This loop must skip null slots exactly as writeTo does; counting a null element
            // would make the length prefix larger than the bytes actually written.
            if (this.b != null && this.b.length > 0) {
                for (int i = 0; i < this.b.length; i++) {
                    b_2 msg = this.b[i];
                    if (msg != null) {
                        // computeMessageSize counts the tag, the length varint and the element's
                        // own serialized size. Each element's size is therefore computed here, and
                        // writeMessage later uses it as the length prefix.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, msg);
                    }
                }
            }
            if (this.c != null && this.c.length > 0) {
                for (int i = 0; i < this.c.length; i++) {
                    g msg = this.c[i];
                    if (msg != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, msg);
                    }
                }
            }
            if (this.d != null) {
                // computeInt64Size gives 1 to 10 varint bytes plus the tag; a negative value takes
                // the full 10 bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.d);
            }
            if (this.e != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.e);
            }
            if (this.f != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.f);
            }
            if (this.h != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.h);
            }
            if (this.i != null) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.i);
            }
            if (this.j != null) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.j);
            }
            if (this.k != null) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.k);
            }
            if (this.l != null) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.l);
            }
            if (this.m != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.m);
            }
            if (this.n != null) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.n);
            }
            if (this.o != null) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.o);
            }
            if (this.p != null) {
                // Fields numbered 16 and above take a two-byte tag. A present p therefore costs at
                // least 3 bytes even when empty: two tag bytes and a zero length.
                size += CodedOutputByteBufferNano.computeStringSize(16, this.p);
            }
            if (this.q != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.q);
            }
            if (this.r != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(18, this.r);
            }
            if (this.s != null) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.s);
            }
            if (this.t != null) {
                // Field 20's bool costs 3 bytes: two tag bytes and one value byte.
                size += CodedOutputByteBufferNano.computeBoolSize(20, this.t);
            }
            if (this.u != null) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.u);
            }
            if (this.v != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(22, this.v);
            }
            if (this.w != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(23, this.w);
            }
            if (this.x != null) {
                size += CodedOutputByteBufferNano.computeStringSize(24, this.x);
            }
            if (this.y != null) {
                size += CodedOutputByteBufferNano.computeStringSize(25, this.y);
            }
            if (this.g_3 != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(26, this.g_3);
            }
            if (this.z != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(28, this.z);
            }
            // Each a_2 element's size includes the full sizes of its nested f messages, so this
            // sum walks that whole subtree.
            if (this.A != null && this.A.length > 0) {
                for (int i = 0; i < this.A.length; i++) {
                    a_2 msg = this.A[i];
                    if (msg != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(29, msg);
                    }
                }
            }
            if (this.B != null) {
                size += CodedOutputByteBufferNano.computeStringSize(30, this.B);
            }
            if (this.C != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(31, this.C);
            }
            if (this.D != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(32, this.D);
            }
            if (this.E != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(33, this.E);
            }
            if (this.F != null) {
                size += CodedOutputByteBufferNano.computeStringSize(34, this.F);
            }
            if (this.G != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(35, this.G);
            }
            if (this.H != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(36, this.H);
            }
            // The total is not stored here; the library's size query saves it into cachedSize.
            return size;
        }

        /**
         * Reads tags until input ends and merges each known field into this instance. Scalars
         * overwrite earlier values, repeated message fields append, and anything else goes to
         * storeUnknownField. Merging the same bytes twice therefore doubles the repeated fields
         * but leaves the scalars unchanged.
         */
        public e mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 when no bytes remain, including at the end of a limit set
                    // by an enclosing readMessage, so a nested message stops at its own boundary.
                    case 0:
                        return this;
                    default:
                        // Unknown tags are saved as raw bytes so writeTo can write them again.
                        // When storeUnknownField returns false, parsing stops and the fields read
                        // so far are kept.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 8 is field 1 with wire type 0 (1 × 8 + 0); the same formula gives every
                    // case label below.
                    case 8:
                        this.a = input.readInt32();
                        break;
                    case 18: {
                        // arrayLength is the count from getRepeatedFieldArrayLength for this run of tag 18 entries, and
                        // the new array is sized from that count plus the elements already
                        // present. The loop fills every slot except the last, and after each
                        // element it calls input.readTag() to consume the following tag. The last
                        // element is read outside the loop, without consuming a tag, so the outer
                        // loop's input.readTag() reads the next tag itself. Moving the final read into
                        // the loop would swallow one tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int currentLength = this.b == null ? 0 : this.b.length;
                        // Worked example: with 2 elements already in b and 3 consecutive tag 18
                        // entries ahead, newArray has length 5. The loop fills slots 2 and 3,
                        // reading the next tag after each, and slot 4 is filled after the loop.
                        b_2[] newArray = new b_2[currentLength + arrayLength];
                        // Copying keeps the earlier elements, so repeated entries from separate
                        // runs or merges accumulate in arrival order.
                        if (currentLength != 0) {
                            System.arraycopy(this.b, 0, newArray, 0, currentLength);
                        }
                        // newArray.length - 1 stops one slot short. arrayLength is at least 1
                        // because the current tag itself is counted, so that final slot exists.
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = new b_2();
                            // readMessage reads a length prefix, limits the input to that many
                            // bytes and runs the element's own mergeFrom inside the limit.
                            input.readMessage(newArray[currentLength]);
                            input.readTag();
                            currentLength++;
                        }
                        newArray[currentLength] = new b_2();
                        input.readMessage(newArray[currentLength]);
                        // The field is replaced only after every element has been parsed, so an
                        // IOException part-way leaves b holding its earlier array.
                        this.b = newArray;
                        break;
                    }
                    // Tag 26 follows the same pattern as tag 18, for the repeated g elements of
                    // field 3.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int currentLength = this.c == null ? 0 : this.c.length;
                        g[] newArray = new g[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.c, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = new g();
                            input.readMessage(newArray[currentLength]);
                            input.readTag();
                            currentLength++;
                        }
                        newArray[currentLength] = new g();
                        input.readMessage(newArray[currentLength]);
                        this.c = newArray;
                        break;
                    }
                    // Int64 values are read as varints. A later entry with the same tag overwrites
                    // the earlier one, so the last value read wins for every scalar field.
                    case 32:
                        this.d = input.readInt64();
                        break;
                    case 40:
                        this.e = input.readInt64();
                        break;
                    case 48:
                        this.f = input.readInt64();
                        break;
                    case 56:
                        this.h = input.readInt64();
                        break;
                    case 66:
                        this.i = input.readString();
                        break;
                    case 74:
                        this.j = input.readString();
                        break;
                    case 82:
                        this.k = input.readString();
                        break;
                    case 90:
                        this.l = input.readString();
                        break;
                    case 96:
                        this.m = input.readInt32();
                        break;
                    case 106:
                        this.n = input.readString();
                        break;
                    case 114:
                        this.o = input.readString();
                        break;
                    // Tag 130 is field 16 (16 × 8 + 2). The tag is read as a whole varint, so the
                    // switch sees 130 even though it arrived as two bytes.
                    case 130:
                        this.p = input.readString();
                        break;
                    case 136:
                        this.q = input.readInt64();
                        break;
                    case 144:
                        this.r = input.readInt64();
                        break;
                    case 154:
                        this.s = input.readString();
                        break;
                    // readBool treats any nonzero varint as true.
                    case 160:
                        this.t = input.readBool();
                        break;
                    case 170:
                        this.u = input.readString();
                        break;
                    case 176:
                        this.v = input.readInt64();
                        break;
                    case 184:
                        this.w = input.readInt32();
                        break;
                    case 194:
                        this.x = input.readString();
                        break;
                    case 202:
                        this.y = input.readString();
                        break;
                    case 208:
                        this.g_3 = input.readInt64();
                        break;
                    case 224:
                        this.z = input.readBool();
                        break;
                    // Tag 234 is field 29 (29 × 8 + 2). Its repeated a_2 messages are appended the
                    // same way as those of fields 2 and 3.
                    case 234: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
                        int currentLength = this.A == null ? 0 : this.A.length;
                        a_2[] newArray = new a_2[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.A, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = new a_2();
                            input.readMessage(newArray[currentLength]);
                            input.readTag();
                            currentLength++;
                        }
                        newArray[currentLength] = new a_2();
                        input.readMessage(newArray[currentLength]);
                        this.A = newArray;
                        break;
                    }
                    case 242:
                        this.B = input.readString();
                        break;
                    case 248:
                        this.C = input.readInt32();
                        break;
                    case 256:
                        this.D = input.readInt32();
                        break;
                    case 264:
                        this.E = input.readInt32();
                        break;
                    case 274:
                        this.F = input.readString();
                        break;
                    case 280:
                        this.G = input.readInt64();
                        break;
                    // Tag 288 is field 36 (36 × 8 + 0), the highest field number this class
                    // handles.
                    case 288:
                        this.H = input.readInt64();
                        break;
                }
            }
        }

        /**
         * Compares every declared field, treating null as equal only to null. Repeated fields are
         * compared with InternalNano.equals.
         */
        @Override
        public boolean equals(Object obj) {
            // This identity check makes equals reflexive without walking the fields.
            if (obj == this) {
                return true;
            }
            // instanceof also rejects null, so equals(null) returns false.
            if (!(obj instanceof e)) {
                return false;
            }
            e other = (e) obj;
            // Long, Integer, Boolean and String compare by value through equals. Two messages that
            // parsed the same values are therefore equal even though their boxed objects differ.
            boolean fieldsEqual = (this.a == null ? other.a == null : this.a.equals(other.a))
                    && InternalNano.equals(this.b, other.b)
                    && InternalNano.equals(this.c, other.c)
                    && (this.d == null ? other.d == null : this.d.equals(other.d))
                    && (this.e == null ? other.e == null : this.e.equals(other.e))
                    && (this.f == null ? other.f == null : this.f.equals(other.f))
                    && (this.g_3 == null ? other.g_3 == null : this.g_3.equals(other.g_3))
                    && (this.h == null ? other.h == null : this.h.equals(other.h))
                    && (this.i == null ? other.i == null : this.i.equals(other.i))
                    && (this.j == null ? other.j == null : this.j.equals(other.j))
                    && (this.k == null ? other.k == null : this.k.equals(other.k))
                    && (this.l == null ? other.l == null : this.l.equals(other.l))
                    && (this.m == null ? other.m == null : this.m.equals(other.m))
                    && (this.n == null ? other.n == null : this.n.equals(other.n))
                    && (this.o == null ? other.o == null : this.o.equals(other.o))
                    && (this.p == null ? other.p == null : this.p.equals(other.p))
                    && (this.q == null ? other.q == null : this.q.equals(other.q))
                    && (this.r == null ? other.r == null : this.r.equals(other.r))
                    && (this.s == null ? other.s == null : this.s.equals(other.s))
                    && (this.t == null ? other.t == null : this.t.equals(other.t))
                    && (this.u == null ? other.u == null : this.u.equals(other.u))
                    && (this.v == null ? other.v == null : this.v.equals(other.v))
                    && (this.w == null ? other.w == null : this.w.equals(other.w))
                    && (this.x == null ? other.x == null : this.x.equals(other.x))
                    && (this.y == null ? other.y == null : this.y.equals(other.y))
                    && (this.z == null ? other.z == null : this.z.equals(other.z))
                    && InternalNano.equals(this.A, other.A)
                    && (this.B == null ? other.B == null : this.B.equals(other.B))
                    && (this.C == null ? other.C == null : this.C.equals(other.C))
                    && (this.D == null ? other.D == null : this.D.equals(other.D))
                    && (this.E == null ? other.E == null : this.E.equals(other.E))
                    && (this.F == null ? other.F == null : this.F.equals(other.F))
                    && (this.G == null ? other.G == null : this.G.equals(other.G))
                    && (this.H == null ? other.H == null : this.H.equals(other.H));
            // Unknown-field data is compared only after all declared fields match.
            if (!fieldsEqual) {
                return false;
            }
            // Absent or empty unknown-field data counts as equal.
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            } else {
                // Non-empty unknown data must match exactly, so a message that holds unknown
                // fields does not equal one without them.
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Combines the class name and each field with the usual multiply-by-31 scheme, using the
         * seed 527 = 17 × 31. Null fields add 0, and repeated fields go through
         * InternalNano.hashCode, which hashes their contents. This keeps the result consistent
         * with equals.
         */
        @Override
        public int hashCode() {
            // result holds the unknown-field hash and stays 0 when that data is null or empty, the
            // same case that equals treats as no data.
            int result = 0;
            int hash = ((getClass().getName().hashCode() + 527) * 31
                    + (this.a == null ? 0 : this.a.hashCode())) * 31;
            // InternalNano.hashCode hashes the array's elements in order, so reordering the
            // elements changes the hash just as it changes equals.
            hash = hash + InternalNano.hashCode(this.b);
            hash = hash * 31;
            hash = hash + InternalNano.hashCode(this.c);
            hash = hash * 31;
            hash = hash + (this.d == null ? 0 : this.d.hashCode());
            hash = hash * 31;
            hash = hash + (this.e == null ? 0 : this.e.hashCode());
            hash = hash * 31;
            hash = hash + (this.f == null ? 0 : this.f.hashCode());
            hash = hash * 31;
            hash = hash + (this.g_3 == null ? 0 : this.g_3.hashCode());
            hash = hash * 31;
            hash = hash + (this.h == null ? 0 : this.h.hashCode());
            hash = hash * 31;
            hash = hash + (this.i == null ? 0 : this.i.hashCode());
            hash = hash * 31;
            hash = hash + (this.j == null ? 0 : this.j.hashCode());
            hash = hash * 31;
            hash = hash + (this.k == null ? 0 : this.k.hashCode());
            hash = hash * 31;
            hash = hash + (this.l == null ? 0 : this.l.hashCode());
            hash = hash * 31;
            hash = hash + (this.m == null ? 0 : this.m.hashCode());
            hash = hash * 31;
            hash = hash + (this.n == null ? 0 : this.n.hashCode());
            hash = hash * 31;
            hash = hash + (this.o == null ? 0 : this.o.hashCode());
            hash = hash * 31;
            hash = hash + (this.p == null ? 0 : this.p.hashCode());
            hash = hash * 31;
            hash = hash + (this.q == null ? 0 : this.q.hashCode());
            hash = hash * 31;
            hash = hash + (this.r == null ? 0 : this.r.hashCode());
            hash = hash * 31;
            hash = hash + (this.s == null ? 0 : this.s.hashCode());
            hash = hash * 31;
            hash = hash + (this.t == null ? 0 : this.t.hashCode());
            hash = hash * 31;
            hash = hash + (this.u == null ? 0 : this.u.hashCode());
            hash = hash * 31;
            hash = hash + (this.v == null ? 0 : this.v.hashCode());
            hash = hash * 31;
            hash = hash + (this.w == null ? 0 : this.w.hashCode());
            hash = hash * 31;
            hash = hash + (this.x == null ? 0 : this.x.hashCode());
            hash = hash * 31;
            hash = hash + (this.y == null ? 0 : this.y.hashCode());
            hash = hash * 31;
            hash = hash + (this.z == null ? 0 : this.z.hashCode());
            hash = hash * 31;
            hash = hash + InternalNano.hashCode(this.A);
            hash = hash * 31;
            hash = hash + (this.B == null ? 0 : this.B.hashCode());
            hash = hash * 31;
            hash = hash + (this.C == null ? 0 : this.C.hashCode());
            hash = hash * 31;
            hash = hash + (this.D == null ? 0 : this.D.hashCode());
            hash = hash * 31;
            hash = hash + (this.E == null ? 0 : this.E.hashCode());
            hash = hash * 31;
            hash = hash + (this.F == null ? 0 : this.F.hashCode());
            hash = hash * 31;
            hash = hash + (this.G == null ? 0 : this.G.hashCode());
            hash = hash * 31;
            hash = hash + (this.H == null ? 0 : this.H.hashCode());
            hash = hash * 31;
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                result = this.unknownFieldData.hashCode();
            }
            return hash + result;
        }

    }

    /**
     * Message with two repeated unsigned 64-bit fields, a as field 1 and b as field 2, held as
     * primitive long arrays. Values at or above 2^63 appear here as negative longs. a_2 uses this
     * class for its fields 2 and 3.
     */
    final class f extends ExtendableMessageNano<f> {

        public long[] a;
        public long[] b;

        /**
         * Construction starts from the same state that a() leaves.
         */
        public f() {
            a();
        }

        /**
         * Clears both lists to the library's empty long array instead of null, so code reading a
         * or b can use length right after a clear without a null check.
         */
        public f a() {
            this.a = WireFormatNano.EMPTY_LONG_ARRAY;
            this.b = WireFormatNano.EMPTY_LONG_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each value as its own unpacked entry, with tag 8 for field 1 and tag 16 for field
         * 2. mergeFrom also accepts the packed form.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; i++) {
                    output.writeUInt64(1, this.a[i]);
                }
            }
            if (this.b != null && this.b.length > 0) {
                for (int i = 0; i < this.b.length; i++) {
                    output.writeUInt64(2, this.b[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Counts one tag byte per element plus each value's varint length. Tags 8 and 16 are both
         * under 128, so every tag costs exactly one byte; that is the 1 * length term.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != null && this.a.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.a.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.a[i]);
                }
                // Example: a = {1, 300} gives a dataSize of 1 + 2 = 3 and adds 3 + 2 = 5 bytes. A
                // negative long, read as unsigned, takes 10 varint bytes.
                size = size + dataSize + 1 * this.a.length;
            }
            if (this.b != null && this.b.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.b.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.b[i]);
                }
                size = size + dataSize + 1 * this.b.length;
            }
            return size;
        }

        /**
         * Accepts each list in both encodings: tags 8 and 16 carry single unpacked values, and
         * tags 10 and 18 carry packed runs of varints under wire type 2. Either way, new values
         * are appended after the existing ones.
         */
        public f mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 8 is field 1 with wire type 0, one unpacked value per entry.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int currentLength = this.a == null ? 0 : this.a.length;
                        long[] newArray = new long[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.a, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            // Values come from input.readUInt64(). input.readTag() consumes the next tag between
                            // elements, but not after the last one, the same as in the
                            // message-array cases.
                            newArray[currentLength] = input.readUInt64();
                            input.readTag();
                            currentLength++;
                        }
                        newArray[currentLength] = input.readUInt64();
                        // As with the message arrays, a is replaced only after all of the values
                        // are read.
                        this.a = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 × 8 + 2).
                    case 10: {
                        // Packed values: count them first, rewind, then read them into the array.
                        int packedLimit = input.pushLimit(input.readRawVarint32());
                        int matchPos = input.getPosition();
                        int count = 0;
                        // Counting needs a full pass because varints have no fixed width. Example:
                        // a payload of bytes 01 02 AC 02 holds three values, 1, 2 and 300, so
                        // count ends at 3.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            count++;
                        }
                        // Rewinding to matchPos, the position just after the length, lets the
                        // second pass read the same bytes again.
                        input.rewindToPosition(matchPos);
                        int currentLength = this.a == null ? 0 : this.a.length;
                        // Packed values are appended after any unpacked ones read earlier, so a
                        // mix of both encodings keeps arrival order.
                        long[] newArray = new long[currentLength + count];
                        if (currentLength != 0) {
                            System.arraycopy(this.a, 0, newArray, 0, currentLength);
                        }
                        // No tag is read between packed values. An empty payload gives a count of
                        // 0, so this loop does not run and a is replaced by a copy of the same
                        // length.
                        while (currentLength < newArray.length) {
                            newArray[currentLength] = input.readUInt64();
                            currentLength++;
                        }
                        this.a = newArray;
                        // popLimit must come after the values are read; popping earlier would let
                        // reads run past the payload into the next field.
                        input.popLimit(packedLimit);
                        break;
                    }
                    // Tag 16 is field 2 unpacked; the steps mirror tag 8 and write into b.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int currentLength = this.b == null ? 0 : this.b.length;
                        long[] newArray = new long[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.b, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = input.readUInt64();
                            input.readTag();
                            currentLength++;
                        }
                        newArray[currentLength] = input.readUInt64();
                        this.b = newArray;
                        break;
                    }
                    // Tag 18 is field 2 packed (2 × 8 + 2), handled like tag 10.
                    case 18: {
                        // Packed values: count them first, rewind, then read them into the array.
                        int packedLimit = input.pushLimit(input.readRawVarint32());
                        int matchPos = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            count++;
                        }
                        input.rewindToPosition(matchPos);
                        int currentLength = this.b == null ? 0 : this.b.length;
                        long[] newArray = new long[currentLength + count];
                        if (currentLength != 0) {
                            System.arraycopy(this.b, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length) {
                            newArray[currentLength] = input.readUInt64();
                            currentLength++;
                        }
                        this.b = newArray;
                        input.popLimit(packedLimit);
                        break;
                    }
                }
            }
        }

        /**
         * The long arrays are compared by content through InternalNano.equals, so two instances
         * with equal values are equal even when their arrays are distinct objects.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof f)) {
                return false;
            }
            f other = (f) obj;
            boolean fieldsEqual = InternalNano.equals(this.a, other.a)
                    && InternalNano.equals(this.b, other.b);
            if (!fieldsEqual) {
                return false;
            }
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            } else {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Uses the same hash scheme as e, with both arrays hashed by content.
         */
        @Override
        public int hashCode() {
            int result = 0;
            int hash = ((getClass().getName().hashCode() + 527) * 31
                    + InternalNano.hashCode(this.a)) * 31;
            hash = hash + InternalNano.hashCode(this.b);
            hash = hash * 31;
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                result = this.unknownFieldData.hashCode();
            }
            return hash + result;
        }
    }

    /**
     * Holds one repeated field 1 of e messages, read from tag 10 (field 1, wire type 2).
     */
    final class d extends ExtendableMessageNano<d> {

        public e[] a;

        public d() {
            a();
        }

        /**
         * Resets a to the shared empty array from e.a() and drops unknown data.
         */
        public d a() {
            this.a = e.a();
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null e as a length-prefixed entry under field number 1. Each element's
         * length comes from its own computeSerializedSize over its 34 members.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; i++) {
                    e msg = this.a[i];
                    if (msg != null) {
                        output.writeMessage(1, msg);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums computeMessageSize over each non-null element, on top of the unknown-data size from
         * super. With an empty list, the result is just that unknown-data size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; i++) {
                    e msg = this.a[i];
                    if (msg != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
                    }
                }
            }
            return size;
        }

        /**
         * Appends parsed e elements to a. Any other tag is stored as unknown data or ends the
         * parse, as in e.mergeFrom.
         */
        public d mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        // Example: with a empty and two consecutive tag 10 entries, arrayLength is
                        // 2. Slot 0 is read inside the loop and followed by a readTag, and slot 1
                        // is read after the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int currentLength = this.a == null ? 0 : this.a.length;
                        e[] newArray = new e[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.a, 0, newArray, 0, currentLength);
                        }
                        // Each element is a full e, parsed with its own mergeFrom inside the limit
                        // set by readMessage.
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = new e();
                            input.readMessage(newArray[currentLength]);
                            input.readTag();
                            currentLength++;
                        }
                        newArray[currentLength] = new e();
                        input.readMessage(newArray[currentLength]);
                        this.a = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Compares the element arrays by content, then the unknown-field data under the same rule
         * that an empty set equals null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof d)) {
                return false;
            }
            d other = (d) obj;
            boolean fieldsEqual = InternalNano.equals(this.a, other.a);
            if (!fieldsEqual) {
                return false;
            }
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            } else {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Hashes the class name and the array contents, then adds the unknown-field hash last.
         */
        @Override
        public int hashCode() {
            int result = 0;
            int hash = ((getClass().getName().hashCode() + 527) * 31
                    + InternalNano.hashCode(this.a)) * 31;
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                result = this.unknownFieldData.hashCode();
            }
            return hash + result;
        }
    }

    /**
     * Message with an int32 field 1, two f sub-messages in fields 2 and 3, and a bool field 4.
     * Instances appear in e's repeated field 29.
     */
    final class a_2 extends ExtendableMessageNano<a_2> {

        /**
         * Zero-length array cache for a(), set once under InternalNano.LAZY_INIT_LOCK.
         */
        private static volatile a_2[] e;

        /**
         * Uses the same double-checked lazy creation as e.a(). e's b() uses the result as the
         * cleared value of field 29.
         */
        public static a_2[] a() {
            if (e == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (e == null) {
                        e = new a_2[0];
                    }
                }
            }
            return e;
        }

        public Integer a;
        public f b;
        public f c;
        public Boolean d;

        public a_2() {
            b();
        }

        /**
         * Sets all four fields to null, so the nested f messages are dropped rather than cleared
         * and are rebuilt on the next merge.
         */
        public a_2 b() {
            this.a = null;
            this.b = null;
            this.c = null;
            this.d = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Field order 1 to 4 matches the tags 8, 18, 26 and 32 in mergeFrom.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null) {
                output.writeInt32(1, this.a);
            }
            if (this.b != null) {
                // writeMessage writes b's size first, taken from f's computeSerializedSize, and
                // then b's entries.
                output.writeMessage(2, this.b);
            }
            if (this.c != null) {
                output.writeMessage(3, this.c);
            }
            if (this.d != null) {
                output.writeBool(4, this.d);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: a = 1 and d = true with nothing else set give 4 bytes, 2 for field 1 and 2
            // for field 4.
            if (this.a != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.a);
            }
            // Nested messages are sized with computeMessageSize and written with writeMessage.
            if (this.b != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.b);
            }
            if (this.c != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.c);
            }
            if (this.d != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.d);
            }
            return size;
        }

        /**
         * Nested f fields merge into an existing instance instead of replacing it. Two tag 18
         * entries therefore combine their lists rather than the second one winning.
         */
        public a_2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.a = input.readInt32();
                        break;
                    case 18:
                        // Creating the f only when it is absent is what makes repeated entries
                        // merge; f's mergeFrom then appends to its arrays.
                        if (this.b == null) {
                            this.b = new f();
                        }
                        input.readMessage(this.b);
                        break;
                    case 26:
                        // Field 3 follows the same merge-into-existing rule.
                        if (this.c == null) {
                            this.c = new f();
                        }
                        input.readMessage(this.c);
                        break;
                    case 32:
                        this.d = input.readBool();
                        break;
                }
            }
        }

        /**
         * The nested f messages compare through f's equals, which compares their arrays by
         * content.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) obj;
            boolean fieldsEqual = (this.a == null ? other.a == null : this.a.equals(other.a))
                    && (this.b == null ? other.b == null : this.b.equals(other.b))
                    && (this.c == null ? other.c == null : this.c.equals(other.c))
                    && (this.d == null ? other.d == null : this.d.equals(other.d));
            if (!fieldsEqual) {
                return false;
            }
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            } else {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Each field is folded in with a multiply by 31. A null field contributes 0, the same as a
         * field whose hash is 0, such as an Integer 0.
         */
        @Override
        public int hashCode() {
            int result = 0;
            int hash = (getClass().getName().hashCode() + 527) * 31;
            hash = (hash + (this.a == null ? 0 : this.a.hashCode())) * 31;
            hash = (hash + (this.b == null ? 0 : this.b.hashCode())) * 31;
            hash = (hash + (this.c == null ? 0 : this.c.hashCode())) * 31;
            hash = (hash + (this.d == null ? 0 : this.d.hashCode())) * 31;
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                result = this.unknownFieldData.hashCode();
            }
            return hash + result;
        }
    }

    /**
     * Message with repeated c messages in field 1, a string in field 2, int64 fields 3 and 4, and
     * an int32 field 5. e holds these in its repeated field 2.
     */
    final class b_2 extends ExtendableMessageNano<b_2> {

        /**
         * Zero-length array cache for a(), created on the first call.
         */
        private static volatile b_2[] f;

        public static b_2[] a() {
            if (f == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (f == null) {
                        f = new b_2[0];
                    }
                }
            }
            return f;
        }

        public c[] a;
        public String b;
        public Long c_3;
        public Long d;
        public Integer e;

        public b_2() {
            b();
        }

        /**
         * Clears a to c's shared empty array and sets every scalar to null.
         */
        public b_2 b() {
            this.a = c.a();
            this.b = null;
            this.c_3 = null;
            this.d = null;
            this.e = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the c elements first under field number 1, skipping null slots, then the scalars
         * in field order, then the unknown data.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; i++) {
                    c msg = this.a[i];
                    if (msg != null) {
                        output.writeMessage(1, msg);
                    }
                }
            }
            if (this.b != null) {
                output.writeString(2, this.b);
            }
            if (this.c_3 != null) {
                output.writeInt64(3, this.c_3);
            }
            if (this.d != null) {
                output.writeInt64(4, this.d);
            }
            if (this.e != null) {
                output.writeInt32(5, this.e);
            }
            super.writeTo(output);
        }

        /**
         * Example: b = "ab" with nothing else set gives 4 bytes: one tag byte, one length byte and
         * two bytes of text.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; i++) {
                    c msg = this.a[i];
                    if (msg != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
                    }
                }
            }
            if (this.b != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
            }
            if (this.c_3 != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.c_3);
            }
            if (this.d != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.d);
            }
            if (this.e != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.e);
            }
            return size;
        }

        /**
         * Tag 10 appends c elements with the same counted-array pattern as e's repeated fields.
         * Scalar tags 18, 24, 32 and 40 overwrite.
         */
        public b_2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        // arrayLength counts only the tag 10 entries that follow in an unbroken
                        // run. Entries split by another tag are handled as two separate passes,
                        // each one extending the array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int currentLength = this.a == null ? 0 : this.a.length;
                        c[] newArray = new c[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.a, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = new c();
                            input.readMessage(newArray[currentLength]);
                            input.readTag();
                            currentLength++;
                        }
                        newArray[currentLength] = new c();
                        input.readMessage(newArray[currentLength]);
                        this.a = newArray;
                        break;
                    }
                    case 18:
                        this.b = input.readString();
                        break;
                    case 24:
                        this.c_3 = input.readInt64();
                        break;
                    case 32:
                        this.d = input.readInt64();
                        break;
                    case 40:
                        this.e = input.readInt32();
                        break;
                }
            }
        }

        /**
         * Element arrays compare by content through InternalNano.equals, and scalars compare by
         * value.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof b_2)) {
                return false;
            }
            b_2 other = (b_2) obj;
            boolean fieldsEqual = InternalNano.equals(this.a, other.a)
                    && (this.b == null ? other.b == null : this.b.equals(other.b))
                    && (this.c_3 == null ? other.c_3 == null : this.c_3.equals(other.c_3))
                    && (this.d == null ? other.d == null : this.d.equals(other.d))
                    && (this.e == null ? other.e == null : this.e.equals(other.e));
            if (!fieldsEqual) {
                return false;
            }
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            } else {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Uses the same 31-based hash chain, starting from the array hash.
         */
        @Override
        public int hashCode() {
            int result = 0;
            int hash = ((getClass().getName().hashCode() + 527) * 31
                    + InternalNano.hashCode(this.a)) * 31;
            hash = (hash + (this.b == null ? 0 : this.b.hashCode())) * 31;
            hash = (hash + (this.c_3 == null ? 0 : this.c_3.hashCode())) * 31;
            hash = (hash + (this.d == null ? 0 : this.d.hashCode())) * 31;
            hash = (hash + (this.e == null ? 0 : this.e.hashCode())) * 31;
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                result = this.unknownFieldData.hashCode();
            }
            return hash + result;
        }
    }

    /**
     * Message with an int64 field 1, strings in fields 2 and 3, an int64 field 4, a float in field
     * 5 and a double in field 6. e holds these in its repeated field 3.
     */
    final class g extends ExtendableMessageNano<g> {

        /**
         * The static field shares its name with the class. Java resolves g[] and new g[0] as the
         * type, and the bare g in the null checks as this field.
         */
        private static volatile g[] g;

        public static g[] a() {
            if (g == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (g == null) {
                        g = new g[0];
                    }
                }
            }
            return g;
        }

        public Long a;
        public String b;
        public String c;
        public Long d;
        public Float e;
        public Double f;

        public g() {
            b();
        }

        /**
         * Clears all six fields to null and drops unknown data.
         */
        public g b() {
            this.a = null;
            this.b = null;
            this.c = null;
            this.d = null;
            this.e = null;
            this.f = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Float and double are written as fixed 4- and 8-byte little-endian values, not as
         * varints.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null) {
                output.writeInt64(1, this.a);
            }
            if (this.b != null) {
                output.writeString(2, this.b);
            }
            if (this.c != null) {
                output.writeString(3, this.c);
            }
            if (this.d != null) {
                output.writeInt64(4, this.d);
            }
            if (this.e != null) {
                output.writeFloat(5, this.e);
            }
            if (this.f != null) {
                output.writeDouble(6, this.f);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.a);
            }
            if (this.b != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
            }
            if (this.c != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.c);
            }
            if (this.d != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.d);
            }
            // computeFloatSize is the tag plus 4 bytes and computeDoubleSize the tag plus 8, so e
            // adds 5 bytes and f adds 9 whatever their values.
            if (this.e != null) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.e);
            }
            if (this.f != null) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.f);
            }
            return size;
        }

        /**
         * Tag 45 is field 5 with wire type 5 (fixed 32-bit, 5 × 8 + 5), read by input.readFloat(). Tag 49
         * is field 6 with wire type 1 (fixed 64-bit, 6 × 8 + 1), read by input.readDouble().
         */
        public g mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Reading stops at tag 0 or when storeUnknownField returns false, as in the other
                // parse loops.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.a = input.readInt64();
                        break;
                    case 18:
                        this.b = input.readString();
                        break;
                    case 26:
                        this.c = input.readString();
                        break;
                    case 32:
                        this.d = input.readInt64();
                        break;
                    case 45:
                        this.e = input.readFloat();
                        break;
                    case 49:
                        this.f = input.readDouble();
                        break;
                }
            }
        }

        /**
         * Float and Double equals compare bit patterns, so NaN equals NaN here and 0.0 differs
         * from -0.0, unlike with the == operator.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof g)) {
                return false;
            }
            g other = (g) obj;
            boolean fieldsEqual = (this.a == null ? other.a == null : this.a.equals(other.a))
                    && (this.b == null ? other.b == null : this.b.equals(other.b))
                    && (this.c == null ? other.c == null : this.c.equals(other.c))
                    && (this.d == null ? other.d == null : this.d.equals(other.d))
                    && (this.e == null ? other.e == null : this.e.equals(other.e))
                    && (this.f == null ? other.f == null : this.f.equals(other.f));
            if (!fieldsEqual) {
                return false;
            }
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            } else {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Uses the same chain as the other classes. Float and Double hash their bit patterns,
         * which is consistent with their equals.
         */
        @Override
        public int hashCode() {
            int result = 0;
            int hash = (getClass().getName().hashCode() + 527) * 31;
            hash = (hash + (this.a == null ? 0 : this.a.hashCode())) * 31;
            hash = (hash + (this.b == null ? 0 : this.b.hashCode())) * 31;
            hash = (hash + (this.c == null ? 0 : this.c.hashCode())) * 31;
            hash = (hash + (this.d == null ? 0 : this.d.hashCode())) * 31;
            hash = (hash + (this.e == null ? 0 : this.e.hashCode())) * 31;
            hash = (hash + (this.f == null ? 0 : this.f.hashCode())) * 31;
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                result = this.unknownFieldData.hashCode();
            }
            return hash + result;
        }
    }

    /**
     * Message with strings in fields 1 and 2, an int64 in field 3, a float in field 4 and a double
     * in field 5. b_2 holds these in its repeated field 1.
     */
    final class c extends ExtendableMessageNano<c> {

        private static volatile c[] f;

        public static c[] a() {
            if (f == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (f == null) {
                        f = new c[0];
                    }
                }
            }
            return f;
        }

        public String a;
        public String b;
        public Long c;
        public Float d;
        public Double e;

        public c() {
            b();
        }

        /**
         * Clears all five fields and drops unknown data.
         */
        public c b() {
            this.a = null;
            this.b = null;
            this.c = null;
            this.d = null;
            this.e = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in order 1 to 5; the float and double use fixed widths.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null) {
                output.writeString(1, this.a);
            }
            if (this.b != null) {
                output.writeString(2, this.b);
            }
            if (this.c != null) {
                output.writeInt64(3, this.c);
            }
            if (this.d != null) {
                output.writeFloat(4, this.d);
            }
            if (this.e != null) {
                output.writeDouble(5, this.e);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.a);
            }
            if (this.b != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
            }
            if (this.c != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.c);
            }
            // As in g, the float and double sizes do not depend on the value: 5 bytes for field 4
            // and 9 bytes for field 5.
            if (this.d != null) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.d);
            }
            if (this.e != null) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5, this.e);
            }
            return size;
        }

        /**
         * Tag 37 is field 4 with wire type 5 (4 × 8 + 5), a fixed 32-bit float, and tag 41 is
         * field 5 with wire type 1 (5 × 8 + 1), a fixed 64-bit double. A float sent with any other
         * wire type gets a different tag and goes to storeUnknownField.
         */
        public c mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        this.a = input.readString();
                        break;
                    case 18:
                        this.b = input.readString();
                        break;
                    case 24:
                        this.c = input.readInt64();
                        break;
                    case 37:
                        this.d = input.readFloat();
                        break;
                    case 41:
                        this.e = input.readDouble();
                        break;
                }
            }
        }

        /**
         * Float and Double fields compare by bit pattern, as in g.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof c)) {
                return false;
            }
            c other = (c) obj;
            boolean fieldsEqual = (this.a == null ? other.a == null : this.a.equals(other.a))
                    && (this.b == null ? other.b == null : this.b.equals(other.b))
                    && (this.c == null ? other.c == null : this.c.equals(other.c))
                    && (this.d == null ? other.d == null : this.d.equals(other.d))
                    && (this.e == null ? other.e == null : this.e.equals(other.e));
            if (!fieldsEqual) {
                return false;
            }
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            } else {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Chains the hashes of the five fields, then adds the unknown-data hash.
         */
        @Override
        public int hashCode() {
            int result = 0;
            int hash = (getClass().getName().hashCode() + 527) * 31;
            hash = (hash + (this.a == null ? 0 : this.a.hashCode())) * 31;
            hash = (hash + (this.b == null ? 0 : this.b.hashCode())) * 31;
            hash = (hash + (this.c == null ? 0 : this.c.hashCode())) * 31;
            hash = (hash + (this.d == null ? 0 : this.d.hashCode())) * 31;
            hash = (hash + (this.e == null ? 0 : this.e.hashCode())) * 31;
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                result = this.unknownFieldData.hashCode();
            }
            return hash + result;
        }
    }
}
