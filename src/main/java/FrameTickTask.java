/*
 * Timer task that advances an AnimatedImage's frame by one, so with lastFrame 3 the sequence runs
 * 0, 1, 2, 3, 0.
 */
import java.util.TimerTask;

final class FrameTickTask extends TimerTask {

    private final AnimatedImage target;

    FrameTickTask(AnimatedImage animation) {
        super();
        target = animation;
    }

    public final void run() {
        target.frame = (target.frame + 1) % (target.lastFrame + 1);
    }
}
