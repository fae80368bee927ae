/*
 * Linear layout manager whose child layout catches IndexOutOfBoundsException and logs its stack
 * trace. A RecyclerView in that state then skips the layout pass rather than ending the app.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives a list changed without notify: RecyclerView's
 * "Inconsistency detected" IndexOutOfBoundsException during layout is caught instead of crashing.
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Layout stops where the exception was thrown; nothing here retries it.
            e.printStackTrace();
        }
    }
}
