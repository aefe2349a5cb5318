import java.util.Vector;

/**
 * The "Categories" page: loads the messages in the background, then lists a button per category;
 * a category's button shows a page of its messages.
 */
public final class CategoriesScreen extends Page implements LoadCallback, CommandHandler {

    private final inspirationSms app;

    private final SoftCommand homeButton = new SoftCommand("Home");

    private final SoftCommand backButton = new SoftCommand("Back");

    private final TaskRunner runner;

    private Result result;

    public CategoriesScreen(inspirationSms app) {
        this.app = app;
        setTitle("Categories");
        app.currentScreen = "categories";
        addCommand(homeButton);
        setCommandHandler(this);
        runner = new TaskRunner(this);
        runner.schedule(1, -1L);
    }

    /**
     * Lists a button per category, or says that the messages could not be loaded.
     */
    public final void onResult(Result instructions) {
        result = instructions;
        if (instructions == null) {
            TextBlock error = new TextBlock();
            error.setText("The messages could not be loaded.");
            add(error);
        } else {
            for (int i = 0; i < instructions.categories.size(); i++) {
                String category = (String) instructions.categories.elementAt(i);
                IconButton button = new IconButton(category);
                button.setAlignment(4);
                button.setHandler(this);
                add(button);
            }
        }
        Backend.instance.repaint();
    }

    /**
     * Nothing to do: this screen only parses.
     */
    public final void onFinished() {
    }

    /**
     * Shows a page of the category's messages; its Back comes here.
     */
    final void showMessages(String category) {
        Page page = new Page();
        page.setTitle(category);
        Vector messages = (Vector) result.messages.get(category);
        for (int i = 0; i < messages.size(); i++) {
            TextBlock message = new TextBlock();
            message.setText((String) messages.elementAt(i));
            page.add(message);
        }
        page.addCommand(backButton);
        page.setCommandHandler(this);
        page.setExitTransition(Transitions.slide(0, false, 500));
        setExitTransition(Transitions.slide(0, true, 500));
        page.show();
    }

    /**
     * A category's button (no command; it is the focused widget) shows its messages, Home stops
     * the loading and opens a new HomeScreen, and Back shows the categories again.
     */
    public final void onCommand(CommandEvent command) {
        if (command.getCommand() == null) {
            showMessages(((IconButton) focused).text);
        } else if (command.getCommand() == homeButton) {
            runner.stop();
            setExitTransition(Transitions.slide(0, false, 500));
            new HomeScreen(app).show();
        } else if (command.getCommand() == backButton) {
            show();
        }
    }
}
