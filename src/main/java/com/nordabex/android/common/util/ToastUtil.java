package com.nordabex.android.common.util;

/**
 * Older name of {@link ToastUtils}, kept for the callers that use it.
 */
public class ToastUtil extends ToastUtils {
}
