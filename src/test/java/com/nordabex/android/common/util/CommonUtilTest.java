package com.nordabex.android.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A second click within 500 ms counts as a fast click; a later one does not. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    @Test
    public void clickWithinHalfASecondIsFast() {
        assertFalse(CommonUtil.isFastClick());
        SystemClock.sleep(200);
        assertTrue(CommonUtil.isFastClick());
        SystemClock.sleep(400);
        assertFalse(CommonUtil.isFastClick());
    }
}
