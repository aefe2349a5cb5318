/**
 * Handles a page's soft-key commands and a button's presses.
 */
public interface CommandHandler {

    /**
     * Called when a command is sent or a button is fired.
     */
    public abstract void onCommand(CommandEvent command);
}
