/**
 * How a Panel places its children: axis 1 lines them up in a row, any other in a column.
 */
public final class PanelLayout {

    final int axis;

    public PanelLayout(int axis) {
        this.axis = axis;
    }
}
