package comm.cchong.G7Annotation.Network.Http.HttpRequest;

/** Follows one HTTP request: start, progress, then its return or cancellation. */
public interface G7HttpRequestCallback {
    void onRequestStart();

    void onRequestProgress(Integer... values);

    void onRequestReturn(G7HttpResponse response);

    void onRequestCancelled(G7HttpResponse response);
}
