import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A block of text wrapped to its width; an editable one is focusable and firing it edits it.
 */
public final class TextBlock extends Widget {

    String text = "";

    private boolean editable;

    /**
     * Sets the text; "\n" starts a new line.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets whether firing the block edits it.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Only an editable block takes the focus.
     */
    boolean isFocusable() {
        return editable;
    }

    /**
     * Edits the text in the backend's text box.
     */
    void fire() {
        Backend.instance.edit(this);
    }

    /**
     * Splits the text into lines that fit the width, at "\n" and between words; a word wider
     * than the width is cut.
     */
    Vector lines(int width) {
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            int cut = end;
            while (cut > start + 1 && FONT.substringWidth(text, start, cut - start) > width - 4) {
                int space = text.lastIndexOf(' ', cut - 1);
                cut = space > start ? space : cut - 1;
            }
            lines.addElement(text.substring(start, cut));
            start = cut == end || text.charAt(cut) == ' ' ? cut + 1 : cut;
        }
        return lines;
    }

    /**
     * The height of the wrapped lines.
     */
    int naturalHeight(int width) {
        return lines(width).size() * FONT.getHeight() + 4;
    }

    /**
     * Paints the wrapped lines within the bounds.
     */
    void paintContent(Graphics g) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, width, height);
        g.setColor(0x000000);
        Vector lines = lines(width);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x + 2, y + 2 + i * FONT.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
