import javax.microedition.lcdui.Graphics;

/**
 * A focusable button with a text and an optional icon; firing it calls its handler.
 */
public final class IconButton extends Widget {

    private static final int GAP = 4;

    final String text;

    Picture icon;

    private int textPosition;

    private int alignment;

    private CommandHandler handler;

    public IconButton(String text) {
        this.text = text;
    }

    /**
     * Sets the icon shown with the text.
     */
    public void setIcon(Picture icon) {
        this.icon = icon;
    }

    /**
     * Sets where the text goes: 3 to the right of the icon, otherwise under it.
     */
    public void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
    }

    /**
     * Sets the alignment of icon and text: 4 centres them, otherwise they keep to the left.
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Sets who is told when the button is fired.
     */
    public void setHandler(CommandHandler handler) {
        this.handler = handler;
    }

    /**
     * Buttons take the focus.
     */
    boolean isFocusable() {
        return true;
    }

    /**
     * Tells the handler, with no command.
     */
    void fire() {
        if (handler != null) {
            handler.onCommand(new CommandEvent(null));
        }
    }

    /**
     * The width (index 0) and height (index 1) of the icon and text together.
     */
    private int[] contentSize() {
        int iconWidth = icon == null ? 0 : icon.image.getWidth();
        int iconHeight = icon == null ? 0 : icon.image.getHeight();
        int textWidth = FONT.stringWidth(text);
        if (textPosition == 3) {
            return new int[] {iconWidth + GAP + textWidth, Math.max(iconHeight, FONT.getHeight())};
        }
        return new int[] {Math.max(iconWidth, textWidth), iconHeight + FONT.getHeight()};
    }

    /**
     * The icon and text with a margin round them.
     */
    int naturalHeight(int width) {
        return contentSize()[1] + 2 * GAP;
    }

    /**
     * Paints the icon and the text, centred in height.
     */
    void paintContent(Graphics g) {
        int[] size = contentSize();
        int left = alignment == 4 ? x + (width - size[0]) / 2 : x + GAP;
        int top = y + (height - size[1]) / 2;
        int iconWidth = icon == null ? 0 : icon.image.getWidth();
        int iconHeight = icon == null ? 0 : icon.image.getHeight();
        boolean beside = textPosition == 3;
        if (icon != null) {
            g.drawImage(icon.image, beside ? left : left + (size[0] - iconWidth) / 2,
                    beside ? top + (size[1] - iconHeight) / 2 : top, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(0x000000);
        g.drawString(text, beside ? left + iconWidth + GAP : left + size[0] / 2,
                beside ? top + (size[1] - FONT.getHeight()) / 2 : top + iconHeight,
                Graphics.TOP | (beside ? Graphics.LEFT : Graphics.HCENTER));
    }
}
