/**
 * Help button handler: sets a slide exit transition on the home screen, then builds and shows a
 * new HelpScreen for the app.
 */
final class HelpButtonListener
        implements CommandHandler
{

    private final HomeScreen homeScreen;

    private final inspirationSms app;

    HelpButtonListener(HomeScreen homeScreen,
                       inspirationSms app)
    {
        this.homeScreen = homeScreen;
        this.app = app;
    }

    public final void onCommand(CommandEvent command)
    {
        homeScreen.setExitTransition(Transitions.slide(0, false, 500));
        HelpScreen helpScreen = new HelpScreen(app);
        helpScreen.show();
    }
}
