/**
 * Thread that sets the switcher's mode to 1, or to 2 when alt is true, then calls switchMode; any
 * exception prints its trace, sets fallback mode 1 and resets DataStore.
 */
final class ModeSwitchThread extends Thread {

    private final boolean alternate;

    private final ModeSwitcher owner;

    ModeSwitchThread(ModeSwitcher switcher, boolean alt) {
        owner = switcher;
        alternate = alt;
    }

    public final void run() {
        try {
            if (!alternate) {
                ModeSwitcher.setMode(owner, 1);
            } else {
                ModeSwitcher.setMode(owner, 2);
            }
            ModeSwitcher.switchMode(owner, alternate);
        } catch (Exception e) {
            e.printStackTrace();
            ModeSwitcher.setFallbackMode(owner, 1);

            DataStore.reset();
        }
    }
}
