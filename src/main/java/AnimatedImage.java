import java.util.Timer;

import javax.microedition.lcdui.Image;

/**
 * An animation of ImageFrames; once started, a FrameTickTask moves frame on every period.
 */
final class AnimatedImage {

    /** The index of the frame shown. */
    int frame;

    /** The index of the last frame, after which the animation wraps. */
    int lastFrame;

    private final ImageFrame[] frames;

    AnimatedImage(ImageFrame[] frames) {
        this.frames = frames;
        lastFrame = frames.length - 1;
    }

    /**
     * Moves the frames on with a Timer, every first frame's duration.
     */
    void start() {
        new Timer().schedule(new FrameTickTask(this), frames[0].duration, frames[0].duration);
    }

    /**
     * The image of the current frame.
     */
    Image getImage() {
        return frames[frame].image;
    }
}
