/**
 * A page command shown on a soft key.
 */
public final class SoftCommand {

    final String label;

    public SoftCommand(String label) {
        this.label = label;
    }
}
