/**
 * What a CommandHandler is told: the soft command sent, or null for a button.
 */
public final class CommandEvent {

    private final SoftCommand command;

    CommandEvent(SoftCommand command) {
        this.command = command;
    }

    /**
     * The SoftCommand of a soft key, or null when a button was fired.
     */
    public final SoftCommand getCommand() {
        return command;
    }
}
