/*
 * Declares a command with one operation, run by calling execute.
 */
package com.nordabex.android.core.account;

public interface Action {

    /**
     * 执行一个操作
     */
    void execute();
}
