package comm.cchong.G7Annotation.Network.Http.HttpRequest;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * The app's cookie store, installed as CookieHandler.getDefault()'s store; it keeps the cookies in
 * the JDK's in-memory store.
 */
public class G7CookieStore implements CookieStore {
    private final CookieStore mStore = new CookieManager().getCookieStore();

    /** Copies the cookies that the default store holds for from so that they are also sent to to. */
    public static void syncFromURIs(URI from, URI to) {
        CookieHandler handler = CookieHandler.getDefault();
        if (!(handler instanceof CookieManager)) return;
        CookieStore store = ((CookieManager) handler).getCookieStore();
        for (HttpCookie cookie : store.get(from)) {
            HttpCookie copy = (HttpCookie) cookie.clone();
            copy.setDomain(to.getHost());
            copy.setPath("/");
            store.add(to, copy);
        }
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        mStore.add(uri, cookie);
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return mStore.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return mStore.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return mStore.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        return mStore.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        return mStore.removeAll();
    }
}
