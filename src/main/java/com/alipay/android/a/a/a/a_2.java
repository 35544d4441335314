/*
 * Transport-level exception that carries an integer error code and a message, both also folded
 * into the exception text.
 */
package com.alipay.android.a.a.a;

public final class a_2 extends Exception {
    private static final long serialVersionUID = -6320569206365033676L;
    private int a;
    private String a_5;

    public a_2(Integer code, String message) {
        // Example: code 3 and message "timeout" give "Http Transport error[3] : timeout"; a null
        // message leaves nothing after the colon.
        super("Http Transport error" + (code != null ? "[" + code + "]" : "") + " : " + (message != null ? message : ""));
        this.a = code.intValue();
        this.a_5 = message;
    }

    public final int a() {
        return this.a;
    }

    public final String a_5() {
        return this.a_5;
    }
}
