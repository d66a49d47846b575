package com.aldavik.android.validation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    /** Rules: each validator accepts its edge cases and refuses what lies just beyond them. */
    @Test
    public void validatorsAcceptTheirEdgesAndRefuseBeyond() {
        assertTrue(Validators.isPostalCode("50667"));
        assertTrue(Validators.isPostalCode("01067"));
        assertFalse(Validators.isPostalCode("5066"));
        assertFalse(Validators.isPostalCode("506671"));
        assertFalse(Validators.isPostalCode("5066a"));
        assertFalse(Validators.isPostalCode(" 50667"));

        assertTrue(Validators.isTime("00:00"));
        assertTrue(Validators.isTime("23:59"));
        assertFalse(Validators.isTime("9:30"));
        assertFalse(Validators.isTime("24:00"));
        assertFalse(Validators.isTime("12:60"));

        assertTrue(Validators.isAddress("bäckerei, brot"));
        assertTrue(Validators.isAddress("Main Street 5 , Berlin,Mitte"));
        assertFalse(Validators.isAddress("bäckerei brot"));
        assertFalse(Validators.isAddress("bäckerei,"));
        assertFalse(Validators.isAddress("bäckerei; brot"));

        assertTrue(Validators.isPhoneNumber("0221 123456"));
        assertTrue(Validators.isPhoneNumber("+49 (221) 123-456"));
        assertFalse(Validators.isPhoneNumber("call me"));

        assertTrue(Validators.isWebUrl("www.testhaus.example"));
        assertTrue(Validators.isWebUrl("https://testhaus.example/laden?id=1"));
        assertFalse(Validators.isWebUrl("testhaus"));
        assertFalse(Validators.isWebUrl("siehe www.testhaus.example"));
    }
}
