import java.util.TimerTask;

final class FrameTickTask extends TimerTask {

    private final AnimatedImage target;

    FrameTickTask(AnimatedImage animation) {
        super();
        target = animation;
    }

    public final void run() {
        AnimatedImage animation = target;
        // Wraps after lastFrame. For example, lastFrame 3 steps 0, 1, 2, 3, 0.
        animation.frame = (animation.frame + 1) % (animation.lastFrame + 1);
    }
}
