/**
 * Help page with read-only help text, a privacy policy button, a Facebook button, a started Banner
 * and a Home soft command, and it handles its own commands. showPrivacyPolicy builds a separate
 * page whose Back command also routes to this object's onCommand. onCommand builds fresh
 * HomeScreen or HelpScreen instances instead of reusing pages.
 */
public final class HelpScreen extends Page implements CommandHandler {

    private inspirationSms app;

    /**
     * Kept as a field so onCommand can match the incoming command by identity.
     */
    private SoftCommand homeButton;

    /**
     * Stays null until showPrivacyPolicy runs, so before that only homeButton can match.
     */
    private SoftCommand backButton;

    private Banner privacyScroll;

    private Banner aboutScroll;

    public HelpScreen(inspirationSms inspirationSms
    ) {
        app = inspirationSms;

        setTitle("Help and About");
        // Records the active screen on the shared app object.
        inspirationSms.currentScreen = "help";

        TextBlock helpText = new TextBlock();

        helpText.setText("Have inspirational messages daily to brighten your day." +
                "Share the messages with your friends and inspire their day :).\n\n" +
                "Welcome and enjoy!\n\n" +
                "To send an sms to a contact on your phonebook,click the 'to' textfield on the send page," +
                "then click the T9 command on the bottom of the form then search your phonebook.\n\n" +
                "Like us on Facebook and follow us on Twiitter for updates and quick response to your questions.\n\n" +
                "Make sure you have internet connection for the application to load the latest content.\n\n" +
                "For more info,contact our support website www.inspire-support.example\n\n" +
                "Inspirational Messages Version 1.0 by Sample Labs \n");
        helpText.setEditable(false);
        // Half the page's content height, e.g. 160 when the content height is 320.
        helpText.setPreferredHeight(getContentHeight() / 2);

        IconButton facebookButton = new IconButton("Find us on Facebook");
        facebookButton.setPreferredWidth(getWidth());
        facebookButton.setAlignment(4);
        facebookButton.setHandler(new FacebookButtonHandler(this, inspirationSms));

		IconButton privacyBtn = new IconButton("Privacy Policy");
        privacyBtn.setPreferredWidth(getWidth());
        privacyBtn.setAlignment(4);
        privacyBtn.setHandler(new PrivacyButtonHandler(this));        

                
        aboutScroll = new Banner(inspirationSms);
        aboutScroll.start();
        // The banner height is derived from the screen width, e.g. 34 for a width of 240.
        aboutScroll.setPreferredHeight(getWidth() / 7);

        homeButton = new SoftCommand("Home");

        add(privacyBtn);
        add(helpText);
        add(facebookButton);
        add(aboutScroll);
        addCommand(homeButton);
        setCommandHandler(this);
    }


	final void showPrivacyPolicy() {
        Page privacyPolicy = new Page();
        privacyPolicy.setTitle("Privacy Policy");
		privacyPolicy.setScrollable(false);
        TextBlock privacyText = new TextBlock();
        privacyText.setText("Thanks for downloading our application." +
                "This privacy policy tells you how we use personal information collected from this app." +
                "By using the app,you are accepting the practices described in this privacy policy.\n\n" +
                "We collect personal data ie Mobile numbers submitted by the app users." +
                "The data you provide is only used to fulfill your request to send an sms to a friend." +
				"This information is only used to fulfill your request only and is not used anywhere else.\n\n" +
                "Welcome\n");
        privacyText.setEditable(false);
        // Dividing by 1.8 gives about 55% of the content height, truncated, e.g. 177 for 320.
        privacyText.setPreferredHeight((int)(getContentHeight() / 1.8));

        privacyScroll = new Banner(app);
        privacyScroll.start();

        // Each call creates a new Back command, so onCommand matches only the button of the most
        // recent policy page.
        backButton = new SoftCommand("Back");

		privacyPolicy.addCommand(backButton);
        privacyPolicy.add(privacyText);
        privacyPolicy.add(privacyScroll);
        privacyPolicy.setCommandHandler(this);
        privacyPolicy.show();
    }


    public final void onCommand(CommandEvent command) {
        // Both branches set a slide exit transition on this page before showing the next one; any
        // other command is ignored.
        if (command.getCommand() == homeButton) {
            setExitTransition(Transitions.slide(0, false, 500));
            HomeScreen homeScreen = new HomeScreen(app);
            homeScreen.show();
        }else if (command.getCommand() == backButton) {
             setExitTransition(Transitions.slide(0, false, 500));
            // Back rebuilds the help page from scratch, which also sets app.currentScreen to
            // "help" again.
            HelpScreen helpScreen = new HelpScreen(app);
            helpScreen.show();
        }
    }
}
