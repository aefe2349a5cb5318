import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a UTF-8 stream one char at a time.
 */
public final class StreamReader {

    private final InputStream in;

    StreamReader(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("Nothing to read");
        }
        this.in = in;
    }

    /**
     * The next char, or -1 at the end of the stream.
     */
    public int read() throws IOException {
        int first = in.read();
        if (first < 0x80) {
            return first;
        }
        if ((first & 0xe0) == 0xc0) {
            return (first & 0x1f) << 6 | in.read() & 0x3f;
        }
        return (first & 0x0f) << 12 | (in.read() & 0x3f) << 6 | in.read() & 0x3f;
    }

    /**
     * Writes a message to the log.
     */
    static void log(String message) {
        System.out.println(message);
    }
}
