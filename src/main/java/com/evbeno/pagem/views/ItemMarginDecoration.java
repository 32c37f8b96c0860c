/*
 * Gives every RecyclerView item the same margin on all four sides, converted once from dp to
 * pixels.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemMarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public ItemMarginDecoration(Context context, int dp) {
        // Density scales dp to pixels, and the cast truncates: 5 dp at density 1.5 gives 7.5,
        // which is stored as 7.
        margin = (int)(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(margin, margin, margin, margin);
    }
}
