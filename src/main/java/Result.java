import java.util.Hashtable;
import java.util.Vector;

/**
 * The messages parsed from "Category=message" lines, by category in the order they first come.
 */
final class Result {

    /** The category names, in their first order. */
    final Vector categories = new Vector();

    /** For each category, the Vector of its messages. */
    final Hashtable messages = new Hashtable();

    /**
     * Parses the data; null data or a line without "=" throws IllegalArgumentException, and blank
     * lines are skipped.
     */
    Result(String data) {
        if (data == null) {
            throw new IllegalArgumentException("No data");
        }
        int start = 0;
        while (start < data.length()) {
            int end = data.indexOf('\n', start);
            if (end < 0) {
                end = data.length();
            }
            String line = data.substring(start, end).trim();
            start = end + 1;
            if (line.length() == 0) {
                continue;
            }
            int equals = line.indexOf('=');
            if (equals < 0) {
                throw new IllegalArgumentException(line);
            }
            String category = line.substring(0, equals);
            Vector list = (Vector) messages.get(category);
            if (list == null) {
                list = new Vector();
                messages.put(category, list);
                categories.addElement(category);
            }
            list.addElement(line.substring(equals + 1));
        }
    }
}
