/*
 * Item decoration that puts an equal gap around every RecyclerView item.
 */
package com.cyrito.waterfallphotoframes.Surya_Extras;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CreationsGap extends RecyclerView.ItemDecoration {
    int Creation_gap;

    public CreationsGap(int creations_gap) {
        this.Creation_gap = creations_gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap applies to all four sides, so neighbours sit twice the gap apart: 8 px gives 16
        // px between items.
        outRect.set(Creation_gap, Creation_gap, Creation_gap, Creation_gap);
    }
}
