/**
 * How a widget looks: the colour painted behind it, or -1 for none.
 */
public final class Appearance {

    int backgroundColor = -1;

    /**
     * Sets the colour painted behind the widget, as 0xRRGGBB.
     */
    public final void setBackgroundColor(int color) {
        backgroundColor = color;
    }
}
