/*
 * Mutable holder for one request's outcome, filled through setters; nothing links the success flag
 * to the status code, so each is set separately.
 */
package comm.cchong.G7Annotation.Network.Http.HttpRequest;

/** The outcome of an HTTP request: success flag, status code and body. */
public class G7HttpResponse {
    private boolean mIsSuccess;
    private String mContent;
    /**
     * Stays 0 until setHttpCode is called.
     */
    private int mHttpCode;

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        mIsSuccess = isSuccess;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public int getHttpCode() {
        return mHttpCode;
    }

    public void setHttpCode(int httpCode) {
        mHttpCode = httpCode;
    }
}
