package com.nordabex.android.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public final class ThreadPools {

    public static ExecutorService newFixedThreadPool(int threads) {
        return Executors.newFixedThreadPool(threads);
    }
}
