/*
 * Stand-in for the obfuscated protobuf-nano internals of Play services: the lock for lazily made
 * empty arrays, and array equals and hash codes, taken from javanano's InternalNano (null and
 * empty arrays count as equal, null elements are skipped).
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.InternalNano;

public final class fd {

    public static final Object c = InternalNano.LAZY_INIT_LOCK;

    public static boolean a(Object[] field1, Object[] field2) {
        return InternalNano.equals(field1, field2);
    }

    public static boolean a(long[] field1, long[] field2) {
        return InternalNano.equals(field1, field2);
    }

    public static int a(Object[] field) {
        return InternalNano.hashCode(field);
    }

    public static int a(long[] field) {
        return InternalNano.hashCode(field);
    }
}
