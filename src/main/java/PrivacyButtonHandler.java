/**
 * Shows the help screen's privacy page.
 */
final class PrivacyButtonHandler implements CommandHandler {

    private final HelpScreen helpScreen;

    PrivacyButtonHandler(HelpScreen helpScreen) {
        this.helpScreen = helpScreen;
    }

    /**
     * Shows the privacy policy.
     */
    public final void onCommand(CommandEvent command) {
        helpScreen.showPrivacyPolicy();
    }
}
