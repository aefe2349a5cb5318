import java.io.IOException;

/**
 * Chooses where TaskRunner loads from: the default path in mode 1, the alternate path in mode 2.
 */
final class ModeSwitcher {

    private final String defaultPath;

    private final String alternatePath;

    int mode = 1;

    /**
     * Points TaskRunner at the default path at once.
     */
    ModeSwitcher(String defaultPath, String alternatePath) {
        this.defaultPath = defaultPath;
        this.alternatePath = alternatePath;
        TaskRunner.source = defaultPath;
    }

    /**
     * Switches to the alternate path, or back to the default one, on a ModeSwitchThread.
     */
    void switchTo(boolean alternate) {
        new ModeSwitchThread(this, alternate).start();
    }

    /**
     * Sets the mode.
     */
    static void setMode(ModeSwitcher switcher, int mode) {
        switcher.mode = mode;
    }

    /**
     * Loads the chosen path, throwing when it can't be read, and makes it the source.
     */
    static void switchMode(ModeSwitcher switcher, boolean alternate) throws IOException {
        String path = alternate ? switcher.alternatePath : switcher.defaultPath;
        new HttpLoader().load(path, null);
        TaskRunner.source = path;
    }

    /**
     * Puts the mode and the source back on the default path.
     */
    static void setFallbackMode(ModeSwitcher switcher, int mode) {
        switcher.mode = mode;
        TaskRunner.source = switcher.defaultPath;
    }
}
