/*
 * Response envelope: head carries an integer status, with 200 and 500 named as success and
 * failure, and body keeps the payload as a plain string.
 */
package pelberex.epay.app.android.http;

/**
 * <p>接口格式 : { 'head' : { 'status' : 200 }, body : { } }
 */

@SuppressWarnings({ "unused" })
public class RestApiResponse {
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_FAILURE = 500;

    public Head head;
    public String body;

    public static class Head {
        public int status;
    }
}
