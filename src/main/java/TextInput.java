import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The text box that edits a TextBlock.
 */
final class TextInput extends TextBox {

    private final TextBlock block;

    TextInput(TextBlock block) {
        super(null, block.text, Math.max(1000, block.text.length()), TextField.ANY);
        this.block = block;
    }

    /**
     * Puts the text in the TextBlock that the box edits.
     */
    static void commit(TextBox box, String text) {
        ((TextInput) box).block.setText(text);
    }
}
