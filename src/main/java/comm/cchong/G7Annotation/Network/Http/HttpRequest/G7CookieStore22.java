package comm.cchong.G7Annotation.Network.Http.HttpRequest;

/** The cookie store that LoginRequest expects below API 9; it works as G7CookieStore does. */
public class G7CookieStore22 extends G7CookieStore {
}
