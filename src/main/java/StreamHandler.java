import java.io.IOException;

/**
 * Reads a loaded stream itself, instead of having the loader buffer it.
 */
public interface StreamHandler {

    /**
     * Called with the open stream of a load.
     */
    public abstract void handle(StreamReader reader) throws IOException;
}
