/**
 * Button handler that sets a slide exit transition on the home screen, then creates and shows a
 * new CategoriesScreen for the app.
 */
final class InspirationButtonListener implements CommandHandler {

    private final inspirationSms app;

    private final HomeScreen homeScreen;

    InspirationButtonListener(HomeScreen homeScreen,
                              inspirationSms app) {
        this.homeScreen = homeScreen;
        this.app = app;
    }

    public final void onCommand(CommandEvent command) {
        homeScreen.setExitTransition(Transitions.slide(0, false, 500));
        CategoriesScreen categoriesScreen = new CategoriesScreen(app);
        categoriesScreen.show();
    }
}
