import java.io.IOException;

/**
 * Keeps the last text loaded, to give when the source can't be read.
 */
final class DataStore {

    private static String kept;

    /**
     * Reads and keeps the text at the source; when it can't be read, gives the kept text (null
     * before any).
     */
    static String load(String source) {
        try {
            kept = new HttpLoader().load(source, null);
        } catch (IOException e) {
        }
        return kept;
    }

    /**
     * Drops the kept text.
     */
    static void reset() {
        kept = null;
    }
}
