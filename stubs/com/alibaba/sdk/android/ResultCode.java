// Stand-in for the Alibaba (Taobao) trade SDK: its result codes.
package com.alibaba.sdk.android;

public class ResultCode {
    public static final ResultCode SUCCESS = new ResultCode(100, "SUCCESS");
    public static final ResultCode USER_CANCEL = new ResultCode(10003, "USER_CANCEL");
    public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(10010, "QUERY_ORDER_RESULT_EXCEPTION");

    public final int code;
    public final String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
