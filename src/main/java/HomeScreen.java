/*
 * Main menu page with three full-width icon buttons (inspiration, help, exit) stacked in
 * single-column panels, plus a started Banner. Each button has its own handler, which receives
 * this page and the app. When the app's midAdEnabled is "true" in any letter case, constructing
 * the page also schedules a MidAdTask.
 */
import java.util.Timer;

public final class HomeScreen extends Page implements CommandHandler {


    /**
     * One static Timer serves every HomeScreen, so each construction adds another task to the same
     * background thread.
     */
    private static final Timer MID_AD_TIMER = new Timer();
    private Banner scroll;
    private IconButton inspirationButton;
    private IconButton helpButton;
    private IconButton exitButton;

    public HomeScreen(inspirationSms app
    ) {
        setTitle("Motivate and Inspire");
        app.currentScreen = "home";

        if(app.midAdEnabled.equalsIgnoreCase("true")){
           // The delay is in milliseconds, parsed from midAdDelay; non-numeric text throws
           // NumberFormatException and aborts the constructor.
           MID_AD_TIMER.schedule(new MidAdTask(this, app),
                   Integer.parseInt(app.midAdDelay));
        }


        Panel parent = new Panel();
        Panel row1 = new Panel(new PanelLayout(1));

        inspirationButton = new IconButton("Inspirational Messages");
        inspirationButton.setTextPosition(3);
        inspirationButton.setAlignment(4);
        inspirationButton.setPreferredWidth(getWidth());
        // Buttons are a third of the screen width tall and icons are a seventh of it square, e.g.
        // 80 and 34 for a width of 240.
        inspirationButton.setPreferredHeight(getWidth() / 3);
        // If the icon fails to load or scale, the exception is swallowed before setIcon, and the
        // button keeps only its text.
        try {
            inspirationButton.setIcon(Picture.load("/res/icon.png")
                    .scaled(getWidth() / 7, getWidth() / 7));
        } catch (Exception e) {
        }

        inspirationButton.getAppearance()
                .setBackgroundColor(0xc0c0c0);
        inspirationButton.setHandler(new InspirationButtonListener(this, app));

        row1.add(inspirationButton);

        Panel row2 = new Panel(new PanelLayout(1));

        helpButton = new IconButton("Help & About");
        helpButton.setTextPosition(3);
        helpButton.setAlignment(4);
        helpButton.setPreferredWidth(getWidth());
        helpButton.setPreferredHeight(getWidth() / 3);
        try {
            helpButton.setIcon(Picture.load("/res/help.png")
                    .scaled(getWidth() / 7, getWidth() / 7));
        } catch (Exception e) {
        }

        helpButton.getAppearance()
                .setBackgroundColor(0xc0c0c0);
        helpButton.setHandler(new HelpButtonListener(this, app));

        row2.add(helpButton);

        Panel row3 = new Panel(new PanelLayout(1));

        exitButton = new IconButton("Exit App");
        exitButton.setTextPosition(3);
        exitButton.setAlignment(4);
        exitButton.setPreferredWidth(getWidth());
        exitButton.setPreferredHeight(getWidth() / 3);
        try {
            exitButton.setIcon(Picture.load("/res/exit.png")
                    .scaled(getWidth() / 7, getWidth() / 7));
        } catch (Exception e) {
        }

        exitButton.getAppearance()
                .setBackgroundColor(0xc0c0c0);
        exitButton.setHandler(new ExitAdListener(this, app));

        row3.add(exitButton);

        parent.add(row1);
        parent.add(row2);
        parent.add(row3);

        scroll = new Banner(app);
        scroll.start();
        // The banner height uses the screen height, unlike the buttons, e.g. 45 for a height of
        // 320.
        scroll.setPreferredHeight(getHeight() / 7);
        parent.add(scroll);


        add(parent);
        setCommandHandler(this);
    }

    /**
     * Page-level commands do nothing; the buttons act through their own handlers.
     */
    public final void onCommand(CommandEvent command) {

    }
}
