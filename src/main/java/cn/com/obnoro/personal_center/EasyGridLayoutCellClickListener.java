/*
 * Wraps a grid layout cell click as an Android click listener. The constructor captures the
 * layout, its cell listener and three int indexes, and each click passes them, with the clicked
 * view, to EasyGridLayout._lambda$render$0.
 */
package cn.com.obnoro.personal_center;

import android.view.View;

public final class EasyGridLayoutCellClickListener implements View.OnClickListener {
    private final EasyGridLayout layout;
    private final EasyGridLayout.CellClickListener listener;
    private final int firstIndex;
    private final int secondIndex;
    private final int thirdIndex;

    public EasyGridLayoutCellClickListener(EasyGridLayout easyGridLayout, EasyGridLayout.CellClickListener cellClickListener, int firstIndex, int secondIndex, int thirdIndex) {
        this.layout = easyGridLayout;
        this.listener = cellClickListener;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
    }

    @Override
    public final void onClick(View view) {
        // All five fields are final, so every click of this instance forwards the same captured
        // values; only the view argument changes between calls.
        EasyGridLayout._lambda$render$0(this.layout, this.listener, this.firstIndex, this.secondIndex, this.thirdIndex, view);
    }
}
