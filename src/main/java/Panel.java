import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A widget that holds others, in a column or, with PanelLayout(1), in a row.
 */
public class Panel extends Widget {

    final Vector children = new Vector();

    private final boolean row;

    /** The height the children took at the last layout. */
    int contentHeight;

    public Panel() {
        this(null);
    }

    public Panel(PanelLayout layout) {
        row = layout != null && layout.axis == 1;
    }

    /**
     * Adds a child after the others.
     */
    public void add(Widget widget) {
        children.addElement(widget);
    }

    /**
     * Places the children from (x, y) within the width, when place is set, and returns the height
     * they take: their sum in a column, the tallest in a row.
     */
    private int arrange(int x, int y, int width, boolean place) {
        int used = 0;
        int height = 0;
        for (int i = 0; i < children.size(); i++) {
            Widget child = (Widget) children.elementAt(i);
            int childWidth = child.widthIn(row ? width - used : width);
            int childHeight = child.heightAt(childWidth);
            if (place) {
                child.layout(row ? x + used : x, row ? y : y + height, childWidth, childHeight);
            }
            if (row) {
                used += childWidth;
                height = Math.max(height, childHeight);
            } else {
                height += childHeight;
            }
        }
        return height;
    }

    /**
     * The height the children need at the given width.
     */
    int naturalHeight(int width) {
        return arrange(0, 0, width, false);
    }

    /**
     * Sets the bounds and places the children inside them.
     */
    void layout(int x, int y, int width, int height) {
        super.layout(x, y, width, height);
        contentHeight = arrange(x, y, width, true);
    }

    /**
     * Paints each child.
     */
    void paintContent(Graphics g) {
        for (int i = 0; i < children.size(); i++) {
            ((Widget) children.elementAt(i)).paint(g);
        }
    }

    /**
     * Adds the focusable children, in order.
     */
    void collectFocusable(Vector focusable) {
        for (int i = 0; i < children.size(); i++) {
            ((Widget) children.elementAt(i)).collectFocusable(focusable);
        }
    }
}
