/*
 * Checks the helpers on their own, outside any screen: Base64 output, the date string, sparse
 * TileImage rows under scaling, and AnimatedImage frame cycling.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Calendar;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The helpers no screen calls.
 */
public class HelpersTest extends TestApp {

    /**
     * Three input bytes give four characters, and shorter input is padded with '='. 45 zero bytes
     * make 15 groups, so 60 characters plus CRLF give a length of 62.
     */
    @Test
    public void base64PadsAndBreaksTheLineAfterFifteenGroups() {
        assertEquals("TWFu", Base64Encoder.encode("Man".getBytes()));
        assertEquals("TWE=", Base64Encoder.encode("Ma".getBytes()));
        assertEquals("TQ==", Base64Encoder.encode("M".getBytes()));
        String line = Base64Encoder.encode(new byte[45]);
        assertEquals(62, line.length());
        assertEquals("\r\n", line.substring(60));
    }

    /**
     * Calendar months start at 0, hence the +1, and the year keeps two digits, giving MM.DD.YY.
     */
    @Test
    public void dateIsTodayAsMonthDayYear() {
        Calendar now = Calendar.getInstance();
        String expected = String.format("%02d.%02d.%02d", now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.YEAR) % 100);
        assertEquals(expected, DateFormatter.formatDate());
    }

    /**
     * Rows exist only for ids 5 and 1, so the min and max values come from those ids and id 3 has
     * no row. The scaled image keeps every second byte: {5,6,7,8} becomes {6,8} at row 0 and
     * {1,2,3,4} becomes {2,4} at row 2, while row 1 stays empty. Scaling again with a last
     * argument of 1, or scaling an image that has no rows, leaves row 0 empty.
     */
    @Test
    public void tileImageKeepsSparseRowsAndScalesThem() {
        Vector ids = new Vector();
        Vector rows = new Vector();
        ids.addElement(new Integer(5));
        rows.addElement(new byte[] {1, 2, 3, 4});
        ids.addElement(new Integer(1));
        rows.addElement(new byte[] {5, 6, 7, 8});
        TileImage image = new TileImage(7, null, ids, rows, false);
        assertEquals(1, image.minValue);
        assertEquals(5, image.maxValue);
        assertNull(TileImage.findRow(image, 3));
        TileImage half = new TileImage(8, null, image, 0x20000, 0x20000, 2, 3);
        assertArrayEquals(new byte[] {6, 8}, TileImage.findRow(half, 0));
        assertArrayEquals(new byte[] {2, 4}, TileImage.findRow(half, 2));
        assertNull(TileImage.findRow(half, 1));
        assertNull(TileImage.findRow(new TileImage(10, null, half, 0x20000, 0x20000, 2, 1), 0));
        TileImage empty = new TileImage(9, null, new TileImage(1, null), 0x20000, 0x20000, 2, 2);
        assertNull(TileImage.findRow(empty, 0));
    }

    /**
     * With two 30 ms frames, the test waits for frame 1 and its image, then for frame 0 again,
     * showing that the index wraps.
     */
    @Test
    public void animationAdvancesEveryPeriodAndWraps() throws Exception {
        ImageFrame[] frames = {new ImageFrame(Image.createImage(1, 1), 30), new ImageFrame(Image.createImage(2, 2), 30)};
        AnimatedImage animation = new AnimatedImage(frames);
        animation.start();
        waitFor(() -> animation.frame == 1);
        assertSame(frames[1].image, animation.getImage());
        waitFor(() -> animation.frame == 0);
    }
}
