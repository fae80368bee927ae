/*
 * Wraps a grid cell click as an Android click listener. The constructor captures the grid, its
 * cell listener and three int indexes, and each click passes them, with the clicked view, to
 * EasyGrid._lambda$render$0.
 */
package cn.com.obnoro.personal_center;

import android.view.View;

public final class EasyGridCellClickListener implements View.OnClickListener {
    private final EasyGrid grid;
    private final EasyGrid.CellClickListener listener;
    private final int firstIndex;
    private final int secondIndex;
    private final int thirdIndex;

    public EasyGridCellClickListener(EasyGrid easyGrid, EasyGrid.CellClickListener cellClickListener, int firstIndex, int secondIndex, int thirdIndex) {
        this.grid = easyGrid;
        this.listener = cellClickListener;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
    }

    @Override
    public final void onClick(View view) {
        // All five fields are final, so every click of this instance forwards the same values.
        EasyGrid._lambda$render$0(this.grid, this.listener, this.firstIndex, this.secondIndex, this.thirdIndex, view);
    }
}
