package com.nordabex.android.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone numbers shown masked; short ones as they are. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void maskPhoneHidesTheMiddleDigits() {
        assertEquals("138****5678", Logger.maskPhone("13812345678"));
        assertEquals("1234567", Logger.maskPhone("1234567"));
    }
}
