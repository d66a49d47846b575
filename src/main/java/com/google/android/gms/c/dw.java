package com.google.android.gms.c;

import java.io.IOException;

public interface dw {

    /**
     * Message with fields numbered 1 to 36. Field numbers 15 and 27 have no member here, so
     * entries with those numbers reach only the superclass handler in the parse loop. Each member
     * maps to one field number, which appears both in a(ey) and in the tag constants of a(ex);
     * change both together.
     */
    final class e extends ez<e> {

        /**
         * Volatile is required by the double-checked locking in a(). Without it, another thread
         * could see the field as non-null before the array is fully published.
         */
        private static volatile e[] K;

        /**
         * Returns one shared zero-length array, used as the "no elements" value for repeated
         * fields of this type. Nothing can be stored in a zero-length array, so every message can
         * share the same instance.
         */
        public static e[] a() {
            if (K == null) {
                // Locks on fd.c, the same object used by every other empty-array accessor in this
                // file. The inner null check stops two threads from both assigning.
                synchronized (fd.c) {
                    if (K == null) {
                        K = new e[0];
                    }
                }
            }
            return K;
        }

        public Integer a;
        public b_2[] b;
        public g[] c;
        public Long d;
        public Long e;
        public Long f;
        public Long h;
        public String i;
        public String j;
        public String k;
        public String l;
        public Integer m;
        public String n;
        public String o;
        public String p;
        public Long q;
        public Long r;
        public String s;
        public Boolean t;
        public String u;
        public Long v;
        public Integer w;
        public String x;
        public String y;
        public Long g_3;
        public Boolean z;
        public a_2[] A;
        public String B;
        public Integer C;
        public Integer D;
        public Integer E;
        public String F;
        public Long G;
        public Long H;

        public e() {
            b();
        }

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
            I = null;
            J = -1;
            return this;
        }

        @Override
        public void a(ey output) throws IOException {
            if (this.a != null) {
                output.a(1, this.a);
            }
            // A repeated field writes one entry per non-null element, all with the same field
            // number. A null or empty array writes nothing, and null elements are skipped without
            // error.
            if (this.b != null && this.b.length > 0) {
                for (int i = 0; i < this.b.length; i++) {
                    b_2 msg = this.b[i];
                    if (msg != null) {
                        output.a(2, msg);
                    }
                }
            }
            if (this.c != null && this.c.length > 0) {
                for (int i = 0; i < this.c.length; i++) {
                    g msg = this.c[i];
                    if (msg != null) {
                        output.a(3, msg);
                    }
                }
            }
            if (this.d != null) {
                // The Long fields go through output.b while the Integer, String and Boolean fields
                // go through output.a. c() must use the matching ey.c and ey.b size methods for
                // the same fields.
                output.b(4, this.d);
            }
            if (this.e != null) {
                output.b(5, this.e);
            }
            if (this.f != null) {
                output.b(6, this.f);
            }
            if (this.h != null) {
                output.b(7, this.h);
            }
            if (this.i != null) {
                output.a(8, this.i);
            }
            if (this.j != null) {
                output.a(9, this.j);
            }
            if (this.k != null) {
                output.a(10, this.k);
            }
            if (this.l != null) {
                output.a(11, this.l);
            }
            if (this.m != null) {
                output.a(12, this.m);
            }
            if (this.n != null) {
                output.a(13, this.n);
            }
            if (this.o != null) {
                output.a(14, this.o);
            }
            if (this.p != null) {
                output.a(16, this.p);
            }
            if (this.q != null) {
                output.b(17, this.q);
            }
            if (this.r != null) {
                output.b(18, this.r);
            }
            if (this.s != null) {
                output.a(19, this.s);
            }
            if (this.t != null) {
                output.a(20, this.t);
            }
            if (this.u != null) {
                output.a(21, this.u);
            }
            if (this.v != null) {
                output.b(22, this.v);
            }
            if (this.w != null) {
                output.a(23, this.w);
            }
            if (this.x != null) {
                output.a(24, this.x);
            }
            if (this.y != null) {
                output.a(25, this.y);
            }
            if (this.g_3 != null) {
                output.b(26, this.g_3);
            }
            if (this.z != null) {
                output.a(28, this.z);
            }
            if (this.A != null && this.A.length > 0) {
                for (int i = 0; i < this.A.length; i++) {
                    a_2 msg = this.A[i];
                    if (msg != null) {
                        output.a(29, msg);
                    }
                }
            }
            if (this.B != null) {
                output.a(30, this.B);
            }
            if (this.C != null) {
                output.a(31, this.C);
            }
            if (this.D != null) {
                output.a(32, this.D);
            }
            if (this.E != null) {
                output.a(33, this.E);
            }
            if (this.F != null) {
                output.a(34, this.F);
            }
            if (this.G != null) {
                output.b(35, this.G);
            }
            if (this.H != null) {
                output.b(36, this.H);
            }
            // Unknown data held by the superclass is written last, after all declared fields.
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.a != null) {
                size += ey.b(1, this.a);
            }
            // Null elements add nothing here, matching the write loop that skips them.
            if (this.b != null && this.b.length > 0) {
                for (int i = 0; i < this.b.length; i++) {
                    b_2 msg = this.b[i];
                    if (msg != null) {
                        size += ey.c(2, msg);
                    }
                }
            }
            if (this.c != null && this.c.length > 0) {
                for (int i = 0; i < this.c.length; i++) {
                    g msg = this.c[i];
                    if (msg != null) {
                        size += ey.c(3, msg);
                    }
                }
            }
            if (this.d != null) {
                size += ey.c(4, this.d);
            }
            if (this.e != null) {
                size += ey.c(5, this.e);
            }
            if (this.f != null) {
                size += ey.c(6, this.f);
            }
            if (this.h != null) {
                size += ey.c(7, this.h);
            }
            if (this.i != null) {
                size += ey.b(8, this.i);
            }
            if (this.j != null) {
                size += ey.b(9, this.j);
            }
            if (this.k != null) {
                size += ey.b(10, this.k);
            }
            if (this.l != null) {
                size += ey.b(11, this.l);
            }
            if (this.m != null) {
                size += ey.b(12, this.m);
            }
            if (this.n != null) {
                size += ey.b(13, this.n);
            }
            if (this.o != null) {
                size += ey.b(14, this.o);
            }
            if (this.p != null) {
                size += ey.b(16, this.p);
            }
            if (this.q != null) {
                size += ey.c(17, this.q);
            }
            if (this.r != null) {
                size += ey.c(18, this.r);
            }
            if (this.s != null) {
                size += ey.b(19, this.s);
            }
            if (this.t != null) {
                size += ey.b(20, this.t);
            }
            if (this.u != null) {
                size += ey.b(21, this.u);
            }
            if (this.v != null) {
                size += ey.c(22, this.v);
            }
            if (this.w != null) {
                size += ey.b(23, this.w);
            }
            if (this.x != null) {
                size += ey.b(24, this.x);
            }
            if (this.y != null) {
                size += ey.b(25, this.y);
            }
            if (this.g_3 != null) {
                size += ey.c(26, this.g_3);
            }
            if (this.z != null) {
                size += ey.b(28, this.z);
            }
            if (this.A != null && this.A.length > 0) {
                for (int i = 0; i < this.A.length; i++) {
                    a_2 msg = this.A[i];
                    if (msg != null) {
                        size += ey.c(29, msg);
                    }
                }
            }
            if (this.B != null) {
                size += ey.b(30, this.B);
            }
            if (this.C != null) {
                size += ey.b(31, this.C);
            }
            if (this.D != null) {
                size += ey.b(32, this.D);
            }
            if (this.E != null) {
                size += ey.b(33, this.E);
            }
            if (this.F != null) {
                size += ey.b(34, this.F);
            }
            if (this.G != null) {
                size += ey.c(35, this.G);
            }
            if (this.H != null) {
                size += ey.c(36, this.H);
            }
            return size;
        }

        /**
         * Reads entries until the tag is 0 or the superclass declines a tag, then returns this.
         * Each case constant is a protobuf tag, (field number << 3) | wire type. For example, 18
         * is field 2 with wire type 2 (length-delimited), 130 is field 16 with type 2, and 234 is
         * field 29 with type 2 (29 × 8 + 2). Scalar cases overwrite the current value. Repeated
         * cases append to the existing array rather than replacing it, so merging twice
         * concatenates the elements.
         */
        public e a(ex input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    // A tag of 0 ends the message.
                    case 0:
                        return this;
                    default:
                        // The superclass handles any tag not listed here. When it returns false,
                        // parsing stops and the fields read so far stay in place.
                        if (!super.a(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.a = input.g();
                        break;
                    case 18: {
                        // arrayLength is the count from fi.a for this run of tag 18 entries, and
                        // the new array is sized from that count plus the elements already
                        // present. The loop fills every slot except the last, and after each
                        // element it calls input.a() to consume the following tag. The last
                        // element is read outside the loop, without consuming a tag, so the outer
                        // loop's input.a() reads the next tag itself. Moving the final read into
                        // the loop would swallow one tag.
                        int arrayLength = fi.a(input, 18);
                        int currentLength = this.b == null ? 0 : this.b.length;
                        b_2[] newArray = new b_2[currentLength + arrayLength];
                        if (currentLength != 0) {
                            // Existing elements are copied first, which keeps earlier entries
                            // ahead of the new ones.
                            System.arraycopy(this.b, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = new b_2();
                            input.a(newArray[currentLength]);
                            input.a();
                            currentLength++;
                        }
                        newArray[currentLength] = new b_2();
                        input.a(newArray[currentLength]);
                        this.b = newArray;
                        break;
                    }
                    case 26: {
                        // Same append pattern as field 2, for field 3 with tag 26 (3 × 8 + 2).
                        int arrayLength = fi.a(input, 26);
                        int currentLength = this.c == null ? 0 : this.c.length;
                        g[] newArray = new g[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.c, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = new g();
                            input.a(newArray[currentLength]);
                            input.a();
                            currentLength++;
                        }
                        newArray[currentLength] = new g();
                        input.a(newArray[currentLength]);
                        this.c = newArray;
                        break;
                    }
                    case 32:
                        this.d = input.f();
                        break;
                    case 40:
                        this.e = input.f();
                        break;
                    case 48:
                        this.f = input.f();
                        break;
                    case 56:
                        this.h = input.f();
                        break;
                    case 66:
                        this.i = input.i();
                        break;
                    case 74:
                        this.j = input.i();
                        break;
                    case 82:
                        this.k = input.i();
                        break;
                    case 90:
                        this.l = input.i();
                        break;
                    case 96:
                        this.m = input.g();
                        break;
                    case 106:
                        this.n = input.i();
                        break;
                    case 114:
                        this.o = input.i();
                        break;
                    case 130:
                        this.p = input.i();
                        break;
                    case 136:
                        this.q = input.f();
                        break;
                    case 144:
                        this.r = input.f();
                        break;
                    case 154:
                        this.s = input.i();
                        break;
                    case 160:
                        this.t = input.h();
                        break;
                    case 170:
                        this.u = input.i();
                        break;
                    case 176:
                        this.v = input.f();
                        break;
                    case 184:
                        this.w = input.g();
                        break;
                    case 194:
                        this.x = input.i();
                        break;
                    case 202:
                        this.y = input.i();
                        break;
                    case 208:
                        this.g_3 = input.f();
                        break;
                    case 224:
                        this.z = input.h();
                        break;
                    case 234: {
                        // Same append pattern, for field 29 with tag 234.
                        int arrayLength = fi.a(input, 234);
                        int currentLength = this.A == null ? 0 : this.A.length;
                        a_2[] newArray = new a_2[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.A, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = new a_2();
                            input.a(newArray[currentLength]);
                            input.a();
                            currentLength++;
                        }
                        newArray[currentLength] = new a_2();
                        input.a(newArray[currentLength]);
                        this.A = newArray;
                        break;
                    }
                    case 242:
                        this.B = input.i();
                        break;
                    case 248:
                        this.C = input.g();
                        break;
                    case 256:
                        this.D = input.g();
                        break;
                    case 264:
                        this.E = input.g();
                        break;
                    case 274:
                        this.F = input.i();
                        break;
                    case 280:
                        this.G = input.f();
                        break;
                    case 288:
                        this.H = input.f();
                        break;
                }
            }
        }

        /**
         * Compares every declared field, treating null as equal only to null. Repeated fields are
         * compared with fd.a.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof e)) {
                return false;
            }
            e other = (e) obj;
            // The field order here differs from the write order (g_3 comes right after f), but
            // that has no effect on the result of an AND chain.
            boolean fieldsEqual = (this.a == null ? other.a == null : this.a.equals(other.a))
                    && fd.a(this.b, other.b)
                    && fd.a(this.c, other.c)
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
                    && fd.a(this.A, other.A)
                    && (this.B == null ? other.B == null : this.B.equals(other.B))
                    && (this.C == null ? other.C == null : this.C.equals(other.C))
                    && (this.D == null ? other.D == null : this.D.equals(other.D))
                    && (this.E == null ? other.E == null : this.E.equals(other.E))
                    && (this.F == null ? other.F == null : this.F.equals(other.F))
                    && (this.G == null ? other.G == null : this.G.equals(other.G))
                    && (this.H == null ? other.H == null : this.H.equals(other.H));
            if (!fieldsEqual) {
                return false;
            }
            // Absent or empty unknown-field data counts as equal.
            if (this.I == null || this.I.b()) {
                return other.I == null || other.I.b();
            } else {
                return this.I.equals(other.I);
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            int hash = ((getClass().getName().hashCode() + 527) * 31
                    + (this.a == null ? 0 : this.a.hashCode())) * 31;
            hash = hash + fd.a(this.b);
            hash = hash * 31;
            hash = hash + fd.a(this.c);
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
            hash = hash + fd.a(this.A);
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
            // Unknown data adds to the hash only when it is present and non-empty. This matches
            // equals, which treats null and empty as equal.
            if (this.I != null && !this.I.b()) {
                result = this.I.hashCode();
            }
            return hash + result;
        }

        /**
         * Overrides the base parse entry point by delegating to the typed a(ex).
         */
        @Override
        public ff b(ex input) throws IOException {
            return a(input);
        }
    }

    /**
     * Message with two repeated long fields, 1 and 2. Each field accepts both the
     * one-entry-per-value form and the packed form when parsing.
     */
    final class f extends ez<f> {

        public long[] a;
        public long[] b;

        public f() {
            a();
        }

        public f a() {
            this.a = fi.f;
            this.b = fi.f;
            this.I = null;
            this.J = -1;
            return this;
        }

        @Override
        public void a(ey output) throws IOException {
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; i++) {
                    output.a(1, this.a[i]);
                }
            }
            if (this.b != null && this.b.length > 0) {
                for (int i = 0; i < this.b.length; i++) {
                    output.a(2, this.b[i]);
                }
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.a != null && this.a.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.a.length; i++) {
                    dataSize += ey.c(this.a[i]);
                }
                // Example: three values of 1 byte each add 3 + 1 × 3 = 6 bytes.
                size = size + dataSize + 1 * this.a.length;
            }
            if (this.b != null && this.b.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.b.length; i++) {
                    dataSize += ey.c(this.b[i]);
                }
                size = size + dataSize + 1 * this.b.length;
            }
            return size;
        }

        /**
         * Parses fields 1 and 2 in either encoding. Tag 8 or 16 is the unpacked varint form, and
         * tag 10 or 18 is the packed form with wire type 2. All forms append to the existing
         * array.
         */
        public f a(ex input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.a(input, tag)) {
                            return this;
                        }
                        break;
                    case 8: {
                        int arrayLength = fi.a(input, 8);
                        int currentLength = this.a == null ? 0 : this.a.length;
                        long[] newArray = new long[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.a, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            // Values come from input.e(). input.a() consumes the next tag between
                            // elements, but not after the last one, the same as in the
                            // message-array cases.
                            newArray[currentLength] = input.e();
                            input.a();
                            currentLength++;
                        }
                        newArray[currentLength] = input.e();
                        this.a = newArray;
                        break;
                    }
                    case 10: {
                        // Packed values: count them first, rewind, then read them into the array.
                        int packedLimit = input.c(input.j());
                        int matchPos = input.p();
                        int count = 0;
                        while (input.n() > 0) {
                            input.e();
                            count++;
                        }
                        // Rewinds to the start of the block so the counted values can be read
                        // again, this time into the array.
                        input.e(matchPos);
                        int currentLength = this.a == null ? 0 : this.a.length;
                        long[] newArray = new long[currentLength + count];
                        if (currentLength != 0) {
                            System.arraycopy(this.a, 0, newArray, 0, currentLength);
                        }
                        // Unlike the unpacked case, this loop fills every slot, because no tag
                        // sits between packed values.
                        while (currentLength < newArray.length) {
                            newArray[currentLength] = input.e();
                            currentLength++;
                        }
                        this.a = newArray;
                        // If the limit were not restored here, the rest of the message would be
                        // cut off at the end of this block.
                        input.d(packedLimit);
                        break;
                    }
                    case 16: {
                        int arrayLength = fi.a(input, 16);
                        int currentLength = this.b == null ? 0 : this.b.length;
                        long[] newArray = new long[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.b, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = input.e();
                            input.a();
                            currentLength++;
                        }
                        newArray[currentLength] = input.e();
                        this.b = newArray;
                        break;
                    }
                    case 18: {
                        // Packed values: count them first, rewind, then read them into the array.
                        int packedLimit = input.c(input.j());
                        int matchPos = input.p();
                        int count = 0;
                        while (input.n() > 0) {
                            input.e();
                            count++;
                        }
                        input.e(matchPos);
                        int currentLength = this.b == null ? 0 : this.b.length;
                        long[] newArray = new long[currentLength + count];
                        if (currentLength != 0) {
                            System.arraycopy(this.b, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length) {
                            newArray[currentLength] = input.e();
                            currentLength++;
                        }
                        this.b = newArray;
                        input.d(packedLimit);
                        break;
                    }
                }
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof f)) {
                return false;
            }
            f other = (f) obj;
            boolean fieldsEqual = fd.a(this.a, other.a)
                    && fd.a(this.b, other.b);
            if (!fieldsEqual) {
                return false;
            }
            if (this.I == null || this.I.b()) {
                return other.I == null || other.I.b();
            } else {
                return this.I.equals(other.I);
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            int hash = ((getClass().getName().hashCode() + 527) * 31
                    + fd.a(this.a)) * 31;
            hash = hash + fd.a(this.b);
            hash = hash * 31;
            if (this.I != null && !this.I.b()) {
                result = this.I.hashCode();
            }
            return hash + result;
        }

        @Override
        public ff b(ex input) throws IOException {
            return a(input);
        }
    }

    /**
     * Message with one repeated field 1, holding e messages.
     */
    final class d extends ez<d> {

        public e[] a;

        public d() {
            a();
        }

        public d a() {
            // Starts from e's shared empty array.
            this.a = e.a();
            this.I = null;
            this.J = -1;
            return this;
        }

        @Override
        public void a(ey output) throws IOException {
            // Null elements are skipped. A null or empty array writes nothing.
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; i++) {
                    e msg = this.a[i];
                    if (msg != null) {
                        output.a(1, msg);
                    }
                }
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; i++) {
                    e msg = this.a[i];
                    if (msg != null) {
                        size += ey.c(1, msg);
                    }
                }
            }
            return size;
        }

        public d a(ex input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.a(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        // Same append pattern as e's repeated fields, with tag 10 (field 1,
                        // length-delimited).
                        int arrayLength = fi.a(input, 10);
                        int currentLength = this.a == null ? 0 : this.a.length;
                        e[] newArray = new e[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.a, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = new e();
                            input.a(newArray[currentLength]);
                            input.a();
                            currentLength++;
                        }
                        newArray[currentLength] = new e();
                        input.a(newArray[currentLength]);
                        this.a = newArray;
                        break;
                    }
                }
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof d)) {
                return false;
            }
            d other = (d) obj;
            boolean fieldsEqual = fd.a(this.a, other.a);
            if (!fieldsEqual) {
                return false;
            }
            if (this.I == null || this.I.b()) {
                return other.I == null || other.I.b();
            } else {
                return this.I.equals(other.I);
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            int hash = ((getClass().getName().hashCode() + 527) * 31
                    + fd.a(this.a)) * 31;
            if (this.I != null && !this.I.b()) {
                result = this.I.hashCode();
            }
            return hash + result;
        }

        @Override
        public ff b(ex input) throws IOException {
            return a(input);
        }
    }

    /**
     * Message with an Integer field 1, two nested f messages in fields 2 and 3, and a Boolean
     * field 4.
     */
    final class a_2 extends ez<a_2> {

        private static volatile a_2[] e;

        public static a_2[] a() {
            if (e == null) {
                synchronized (fd.c) {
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
         * All fields start as null, which means unset, and the nested messages are not created in
         * advance.
         */
        public a_2 b() {
            this.a = null;
            this.b = null;
            this.c = null;
            this.d = null;
            this.I = null;
            this.J = -1;
            return this;
        }

        @Override
        public void a(ey output) throws IOException {
            if (this.a != null) {
                output.a(1, this.a);
            }
            if (this.b != null) {
                output.a(2, this.b);
            }
            if (this.c != null) {
                output.a(3, this.c);
            }
            if (this.d != null) {
                output.a(4, this.d);
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.a != null) {
                size += ey.b(1, this.a);
            }
            // Nested messages are sized with ey.c and written with output.a.
            if (this.b != null) {
                size += ey.c(2, this.b);
            }
            if (this.c != null) {
                size += ey.c(3, this.c);
            }
            if (this.d != null) {
                size += ey.b(4, this.d);
            }
            return size;
        }

        public a_2 a(ex input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.a(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.a = input.g();
                        break;
                    // If b is already set, the new data merges into the existing f instead of
                    // replacing it. This matches the append behaviour of f's own repeated fields.
                    case 18:
                        if (this.b == null) {
                            this.b = new f();
                        }
                        input.a(this.b);
                        break;
                    case 26:
                        if (this.c == null) {
                            this.c = new f();
                        }
                        input.a(this.c);
                        break;
                    case 32:
                        this.d = input.h();
                        break;
                }
            }
        }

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
            if (this.I == null || this.I.b()) {
                return other.I == null || other.I.b();
            } else {
                return this.I.equals(other.I);
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Each step adds one field and then multiplies by 31, which gives the same shape as
            // the combined expression used in e.
            int hash = (getClass().getName().hashCode() + 527) * 31;
            hash = (hash + (this.a == null ? 0 : this.a.hashCode())) * 31;
            hash = (hash + (this.b == null ? 0 : this.b.hashCode())) * 31;
            hash = (hash + (this.c == null ? 0 : this.c.hashCode())) * 31;
            hash = (hash + (this.d == null ? 0 : this.d.hashCode())) * 31;
            if (this.I != null && !this.I.b()) {
                result = this.I.hashCode();
            }
            return hash + result;
        }

        @Override
        public ff b(ex input) throws IOException {
            return a(input);
        }
    }

    /**
     * Message with a repeated field 1 of c messages, a String field 2, Long fields 3 and 4, and an
     * Integer field 5.
     */
    final class b_2 extends ez<b_2> {

        private static volatile b_2[] f;

        public static b_2[] a() {
            if (f == null) {
                synchronized (fd.c) {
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
         * a starts as c's shared empty array, and the other fields start as null.
         */
        public b_2 b() {
            this.a = c.a();
            this.b = null;
            this.c_3 = null;
            this.d = null;
            this.e = null;
            this.I = null;
            this.J = -1;
            return this;
        }

        @Override
        public void a(ey output) throws IOException {
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; i++) {
                    c msg = this.a[i];
                    if (msg != null) {
                        output.a(1, msg);
                    }
                }
            }
            if (this.b != null) {
                output.a(2, this.b);
            }
            if (this.c_3 != null) {
                output.b(3, this.c_3);
            }
            if (this.d != null) {
                output.b(4, this.d);
            }
            if (this.e != null) {
                output.a(5, this.e);
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; i++) {
                    c msg = this.a[i];
                    if (msg != null) {
                        size += ey.c(1, msg);
                    }
                }
            }
            if (this.b != null) {
                size += ey.b(2, this.b);
            }
            if (this.c_3 != null) {
                size += ey.c(3, this.c_3);
            }
            if (this.d != null) {
                size += ey.c(4, this.d);
            }
            if (this.e != null) {
                size += ey.b(5, this.e);
            }
            return size;
        }

        public b_2 a(ex input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.a(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        // Tag 10 is field 1, length-delimited. Elements are appended using the
                        // same pattern as in e.
                        int arrayLength = fi.a(input, 10);
                        int currentLength = this.a == null ? 0 : this.a.length;
                        c[] newArray = new c[currentLength + arrayLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.a, 0, newArray, 0, currentLength);
                        }
                        while (currentLength < newArray.length - 1) {
                            newArray[currentLength] = new c();
                            input.a(newArray[currentLength]);
                            input.a();
                            currentLength++;
                        }
                        newArray[currentLength] = new c();
                        input.a(newArray[currentLength]);
                        this.a = newArray;
                        break;
                    }
                    case 18:
                        this.b = input.i();
                        break;
                    case 24:
                        this.c_3 = input.f();
                        break;
                    case 32:
                        this.d = input.f();
                        break;
                    case 40:
                        this.e = input.g();
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof b_2)) {
                return false;
            }
            b_2 other = (b_2) obj;
            boolean fieldsEqual = fd.a(this.a, other.a)
                    && (this.b == null ? other.b == null : this.b.equals(other.b))
                    && (this.c_3 == null ? other.c_3 == null : this.c_3.equals(other.c_3))
                    && (this.d == null ? other.d == null : this.d.equals(other.d))
                    && (this.e == null ? other.e == null : this.e.equals(other.e));
            if (!fieldsEqual) {
                return false;
            }
            if (this.I == null || this.I.b()) {
                return other.I == null || other.I.b();
            } else {
                return this.I.equals(other.I);
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            int hash = ((getClass().getName().hashCode() + 527) * 31
                    + fd.a(this.a)) * 31;
            hash = (hash + (this.b == null ? 0 : this.b.hashCode())) * 31;
            hash = (hash + (this.c_3 == null ? 0 : this.c_3.hashCode())) * 31;
            hash = (hash + (this.d == null ? 0 : this.d.hashCode())) * 31;
            hash = (hash + (this.e == null ? 0 : this.e.hashCode())) * 31;
            if (this.I != null && !this.I.b()) {
                result = this.I.hashCode();
            }
            return hash + result;
        }

        @Override
        public ff b(ex input) throws IOException {
            return a(input);
        }
    }

    /**
     * Message with Long fields 1 and 4, String fields 2 and 3, a Float field 5 and a Double field
     * 6.
     */
    final class g extends ez<g> {

        private static volatile g[] g;

        public static g[] a() {
            if (g == null) {
                synchronized (fd.c) {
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

        public g b() {
            this.a = null;
            this.b = null;
            this.c = null;
            this.d = null;
            this.e = null;
            this.f = null;
            this.I = null;
            this.J = -1;
            return this;
        }

        @Override
        public void a(ey output) throws IOException {
            if (this.a != null) {
                output.b(1, this.a);
            }
            if (this.b != null) {
                output.a(2, this.b);
            }
            if (this.c != null) {
                output.a(3, this.c);
            }
            if (this.d != null) {
                output.b(4, this.d);
            }
            if (this.e != null) {
                output.a(5, this.e);
            }
            if (this.f != null) {
                output.a(6, this.f);
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.a != null) {
                size += ey.c(1, this.a);
            }
            if (this.b != null) {
                size += ey.b(2, this.b);
            }
            if (this.c != null) {
                size += ey.b(3, this.c);
            }
            if (this.d != null) {
                size += ey.c(4, this.d);
            }
            if (this.e != null) {
                size += ey.b(5, this.e);
            }
            if (this.f != null) {
                size += ey.b(6, this.f);
            }
            return size;
        }

        /**
         * Tag 45 is field 5 with wire type 5 (fixed 32-bit, 5 × 8 + 5), read by input.d(). Tag 49
         * is field 6 with wire type 1 (fixed 64-bit, 6 × 8 + 1), read by input.c().
         */
        public g a(ex input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.a(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.a = input.f();
                        break;
                    case 18:
                        this.b = input.i();
                        break;
                    case 26:
                        this.c = input.i();
                        break;
                    case 32:
                        this.d = input.f();
                        break;
                    case 45:
                        this.e = input.d();
                        break;
                    case 49:
                        this.f = input.c();
                        break;
                }
            }
        }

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
            if (this.I == null || this.I.b()) {
                return other.I == null || other.I.b();
            } else {
                return this.I.equals(other.I);
            }
        }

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
            if (this.I != null && !this.I.b()) {
                result = this.I.hashCode();
            }
            return hash + result;
        }

        @Override
        public ff b(ex input) throws IOException {
            return a(input);
        }
    }

    /**
     * Message with String fields 1 and 2, a Long field 3, a Float field 4 and a Double field 5.
     */
    final class c extends ez<c> {

        private static volatile c[] f;

        public static c[] a() {
            if (f == null) {
                synchronized (fd.c) {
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

        public c b() {
            this.a = null;
            this.b = null;
            this.c = null;
            this.d = null;
            this.e = null;
            this.I = null;
            this.J = -1;
            return this;
        }

        @Override
        public void a(ey output) throws IOException {
            if (this.a != null) {
                output.a(1, this.a);
            }
            if (this.b != null) {
                output.a(2, this.b);
            }
            if (this.c != null) {
                output.b(3, this.c);
            }
            if (this.d != null) {
                output.a(4, this.d);
            }
            if (this.e != null) {
                output.a(5, this.e);
            }
            super.a(output);
        }

        @Override
        protected int c() {
            int size = super.c();
            if (this.a != null) {
                size += ey.b(1, this.a);
            }
            if (this.b != null) {
                size += ey.b(2, this.b);
            }
            if (this.c != null) {
                size += ey.c(3, this.c);
            }
            if (this.d != null) {
                size += ey.b(4, this.d);
            }
            if (this.e != null) {
                size += ey.b(5, this.e);
            }
            return size;
        }

        /**
         * Tag 37 is field 4 with wire type 5 (4 × 8 + 5), and tag 41 is field 5 with wire type 1
         * (5 × 8 + 1). A value arriving for field 4 or 5 with any other wire type does not match
         * these cases and goes to the superclass.
         */
        public c a(ex input) throws IOException {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!super.a(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        this.a = input.i();
                        break;
                    case 18:
                        this.b = input.i();
                        break;
                    case 24:
                        this.c = input.f();
                        break;
                    case 37:
                        this.d = input.d();
                        break;
                    case 41:
                        this.e = input.c();
                        break;
                }
            }
        }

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
            if (this.I == null || this.I.b()) {
                return other.I == null || other.I.b();
            } else {
                return this.I.equals(other.I);
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            int hash = (getClass().getName().hashCode() + 527) * 31;
            hash = (hash + (this.a == null ? 0 : this.a.hashCode())) * 31;
            hash = (hash + (this.b == null ? 0 : this.b.hashCode())) * 31;
            hash = (hash + (this.c == null ? 0 : this.c.hashCode())) * 31;
            hash = (hash + (this.d == null ? 0 : this.d.hashCode())) * 31;
            hash = (hash + (this.e == null ? 0 : this.e.hashCode())) * 31;
            if (this.I != null && !this.I.b()) {
                result = this.I.hashCode();
            }
            return hash + result;
        }

        @Override
        public ff b(ex input) throws IOException {
            return a(input);
        }
    }
}
