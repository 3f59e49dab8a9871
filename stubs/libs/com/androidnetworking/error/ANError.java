// Stand-in for Fast Android Networking's com.androidnetworking.error.ANError (library not served by Maven
// Central): the error an Rx2ANRequest observable emits, with the HTTP code, body and a detail word.
package com.androidnetworking.error;

public class ANError extends Exception {

    /** Detail of an error answer (HTTP status outside 2xx) from the server. */
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    /** Detail of a failed connection (no answer at all); the code is then 0. */
    public static final String CONNECTION_ERROR = "connectionError";
    /** Detail of a 2xx answer whose body could not be parsed into the asked class. */
    public static final String PARSE_ERROR = "parseError";

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    /** An HTTP error answer: its status code and body. */
    public ANError(int errorCode, String errorBody) {
        super(RESPONSE_FROM_SERVER_ERROR + " " + errorCode);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = RESPONSE_FROM_SERVER_ERROR;
    }

    /** A failure without an error answer (connection or parse), caused by {@code cause}. */
    public ANError(String errorDetail, Throwable cause) {
        super(cause);
        this.errorCode = 0;
        this.errorBody = null;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
