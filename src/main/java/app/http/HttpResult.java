/*
 * Mutable holder for the outcome of an HTTP call: a response string, a status code, a body and an
 * exception text, each set on its own through its setter. The four string constants are labels for
 * callers to use; this class never assigns them to any field.
 */
package app.http;

public class HttpResult {
    public static final String NULL_RESULT = "null";
    public static final String EXCEPTION_RESULT = "xception";
    public static final String SUCCESS_RESULT = "success";
    public static final String FAIL_RESULT = "fail";


    private String response;
    /**
     * Stays 0 until setResponseCode is called, so a 0 can mean that no code was recorded.
     */
    private int responseCode;
    private String responseBody;
    private String exception;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }


    @Override
    public String toString() {
        // Null fields print as the word null inside quotes, e.g. response='null'. A field that
        // holds NULL_RESULT therefore prints the same as one never set.
        return "HttpResult{" +
                "response='" + response + '\'' +
                ", responseCode=" + responseCode +
                ", responseBody='" + responseBody + '\'' +
                ", exception='" + exception + '\'' +
                '}';
    }
}
