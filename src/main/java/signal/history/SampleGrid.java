/*
 * Fixed-size grid of floats stored as one FloatRow per row, addressed by row, then column.
 */
package signal.history;

final class SampleGrid {
    private final FloatRow[] cells;

    public SampleGrid(int rows, int cols) {
        FloatRow[] cellsArray = new FloatRow[rows];
        for (int index = 0; index < rows; index++) {
            // Every row is created up front, so an in-range row index never reaches a null row.
            cellsArray[index] = new FloatRow(cols);
        }
        this.cells = cellsArray;
    }

    public final float valueAt(int row, int col) {
        return this.cells[row].get(col);
    }

    /**
     * Returns the stored row object itself, so writes through it change this grid.
     */
    public final FloatRow row(int r) {
        return this.cells[r];
    }

    public final void setValue(int row, int col, float value) {
        this.cells[row].set(col, value);
    }
}
