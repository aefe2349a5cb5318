/*
 * Holds an id, a data array and a sparse set of byte rows keyed by row number, with minValue and
 * maxValue set to the smallest and largest row numbers. Rows come from parallel Vectors, from
 * nothing, or from nearest-neighbour rescaling of another TileImage. findRow looks up a row by its
 * number.
 */
import java.util.Vector;

final class TileImage {


    private int id;

    private byte[] data;

    private byte[][] rows;

    private int[] rowIds;

    int minValue;

    int maxValue;

    public TileImage(int id, byte data[], Vector rowIds, Vector rows, boolean flag) {
        this.id = id;
        this.data = data;
        build(rowIds, rows);
    }

    /**
     * rowIds must hold Integers and rows must hold byte arrays in matching order, and rows needs
     * at least as many elements as rowIds.
     */
    private void build(Vector rowIds, Vector rows) {
        this.rowIds = new int[rowIds.size()];
        this.rows = new byte[this.rowIds.length][];
        for (int i = 0; i < this.rows.length; i++) {
            this.rowIds[i] = ((Integer) rowIds.elementAt(i)).intValue();
            this.rows[i] = (byte[]) rows.elementAt(i);
        }

        // With no rows, minValue and maxValue stay 0.
        if (this.rowIds.length == 0) {
            return;
        }
        minValue = this.rowIds[0];
        maxValue = this.rowIds[0];
        for (int i = 1; i < this.rowIds.length; i++) {
            minValue = Math.min(minValue, this.rowIds[i]);
            maxValue = Math.max(maxValue, this.rowIds[i]);
        }

    }

    public TileImage(int id, byte data[]) {
        this.id = id;
        this.data = data;
        rowIds = new int[0];
    }


    public TileImage(int id,
                     byte data[],
                     TileImage image,
                     int xStep,
                     int yStep,
                     int width,
                     int height) {
        this.id = id;
        this.data = data;
        // An empty source shares its zero-length rowIds and leaves rows null, which findRow never
        // touches because its loop doesn't run.
        if (image.rowIds.length == 0) {
            this.rowIds = image.rowIds;
            return;
        }
        Vector rowIds = new Vector();
        Vector rows = new Vector();
        // steps are 16.16 fixed point, sampled from the middle of each step
        for (int yy = 0, ys = yStep / 2; yy < height; yy++) {
            int srcYy = ys >> 0x10;
            int index = -1;
            // Destination rows whose source row number is absent are skipped, so the result is
            // sparse as well.
            for (int i = 0; i < image.rowIds.length; i++) {
                if (image.rowIds[i] == srcYy) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                byte row[] = new byte[width];
                // Example: xStep 0x20000 (2.0) starts xs at 0x10000 and samples source columns 1,
                // 3, 5 and so on; the source row must be wide enough for the last one.
                for (int xx = 0, xs = xStep / 2; xx < width; xx++) {
                    row[xx] = image.rows[index][xs >> 0x10];
                    xs += xStep;
                }

                rowIds.addElement(new Integer(yy));
                rows.addElement(row);
            }
            ys += yStep;

        }

        build(rowIds, rows);
    }

    public final int getId() {
        return id;
    }

    static byte[] getData(TileImage image) {
        return image.data;
    }

    static byte[] findRow(TileImage image, int y) {
        for (int i = 0; i < image.rowIds.length; i++) {
            if (image.rowIds[i] == y) {
                return image.rows[i];
            }
        }

        // null means the row number isn't stored.
        return null;
    }

}
