/*
 * Writes du and dw nano protobuf messages with MessageNano.toByteArray, merges the bytes into
 * fresh instances and compares them with equals; it also checks that a() on a du.f or du.d gives
 * back a message equal to a new one.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MessageRoundTripTest {

    /** Du and dw messages with every kind of field are read back as written; a reset message is a new one again. */
    @Test
    public void messagesAreReadBackAsWritten() throws Exception {
        dw.e message = new dw.e();
        message.a = 42;
        message.d = 123456789012L;
        message.i = "Köln";
        message.t = true;
        dw.g nested = new dw.g();
        nested.a = 7L;
        nested.e = 1.5f;
        nested.f = 2.25;
        // The second element is a default dw.g, so an element with no fields set must also survive
        // the round trip.
        message.c = new dw.g[]{nested, new dw.g()};
        dw.a_2 group = new dw.a_2();
        group.b = new dw.f();
        group.b.a = new long[]{1, 2, 3};
        message.A = new dw.a_2[]{group};
        byte[] bytes = MessageNano.toByteArray(message);
        assertEquals(message, MessageNano.mergeFrom(new dw.e(), bytes));

        du.b_2 other = new du.b_2();
        other.a = 3;
        other.b = "x";
        other.d = false;
        assertEquals(other, MessageNano.mergeFrom(new du.b_2(), MessageNano.toByteArray(other)));

        du.f reusedF = new du.f();
        reusedF.a = 5;
        assertEquals(new du.f(), reusedF.a());
        du.d reusedD = new du.d();
        reusedD.a = 5;
        assertEquals(new du.d(), reusedD.a());
    }
}
