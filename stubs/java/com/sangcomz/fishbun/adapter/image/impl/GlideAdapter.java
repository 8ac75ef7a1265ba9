// Stand-in for FishBun's Glide image adapter (com.sangcomz.fishbun, not served): loads the
// picker's thumbnails with Glide.
package com.sangcomz.fishbun.adapter.image.impl;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideAdapter {
    public void loadImage(ImageView target, Uri uri) {
        Glide.with(target).load(uri).centerCrop().into(target);
    }
}
