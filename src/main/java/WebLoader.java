import java.io.IOException;

/**
 * Loads the text at an address; the session cookie and the Basic credentials are shared by all
 * loads.
 */
public abstract class WebLoader {

    /** The name=value pair the server set last, sent back on later requests. */
    static String cookie;

    /** The user for Basic authorization; none when empty. */
    static String user = "";

    /** The password for Basic authorization. */
    static String password;

    /**
     * Returns the text at the address, or hands the stream to the handler and returns "".
     */
    public abstract String load(String url, StreamHandler handler) throws IOException;
}
