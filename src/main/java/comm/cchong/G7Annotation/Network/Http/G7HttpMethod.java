package comm.cchong.G7Annotation.Network.Http;

/** The HTTP method a request is sent with. */
public enum G7HttpMethod {
    GET, POST
}
