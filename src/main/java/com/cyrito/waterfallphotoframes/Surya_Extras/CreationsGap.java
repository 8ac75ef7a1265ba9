package com.cyrito.waterfallphotoframes.Surya_Extras;

import androidx.recyclerview.widget.RecyclerView;

public class CreationsGap extends RecyclerView.ItemDecoration {
    int Creation_gap;

    /**
     * The gap is stored exactly as given, with no unit conversion.
     */
    public CreationsGap(int creations_gap) {
        this.Creation_gap = creations_gap;
    }
}
