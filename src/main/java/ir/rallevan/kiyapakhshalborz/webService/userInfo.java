package ir.rallevan.kiyapakhshalborz.webService;

/**
 * Where the shop's server is; images are loaded from getBaseUrl() plus their path.
 */
public class userInfo {
    /** A setting: the server that serves the images, here a static file server on this machine. */
    public static String baseUrl = "http://localhost:8080/";

    public static String getBaseUrl() {
        // Image paths are appended with no separator, so baseUrl must end with a slash.
        return baseUrl;
    }
}
