/**
 * A page-change animation, played by the backend when the page that keeps it leaves.
 */
public final class Transitions {

    final boolean forward;

    final int duration;

    private Transitions(boolean forward, int duration) {
        this.forward = forward;
        this.duration = duration;
    }

    /**
     * A slide lasting ms; type 0, the only one, slides sideways, and forward false moves the pages
     * rightwards.
     */
    public static Transitions slide(int type, boolean forward, int ms) {
        return new Transitions(forward, ms);
    }
}
