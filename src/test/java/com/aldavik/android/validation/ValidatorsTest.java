/*
 * Runs under Robolectric and checks Validators' postal code, time and address checks against one
 * accepted and one refused input each.
 */
package com.aldavik.android.validation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    /** Each validator accepts its edge cases and refuses what lies just beyond them. */
    @Test
    public void validatorsAcceptTheirEdgesAndRefuseBeyond() {
        assertTrue(Validators.isPostalCode("50667"));
        // Six digits, one more than the accepted five-digit code, must be refused.
        assertFalse(Validators.isPostalCode("506671"));

        assertTrue(Validators.isTime("23:59"));
        assertFalse(Validators.isTime("24:00"));

        assertTrue(Validators.isAddress("Main Street 5 , Berlin,Mitte"));
        assertFalse(Validators.isAddress("bäckerei brot"));
    }
}
