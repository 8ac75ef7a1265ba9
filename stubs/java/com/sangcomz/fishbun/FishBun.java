// Stand-in for FishBun (com.sangcomz.fishbun, not served on Maven Central): an album picker.
// Only the members that the app calls. SKELETON: the picker is written under issue 4.
package com.sangcomz.fishbun;

import androidx.fragment.app.Fragment;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public class FishBun {
    private final Fragment fragment;

    private FishBun(Fragment fragment) {
        this.fragment = fragment;
    }

    public static FishBun with(Fragment fragment) {
        return new FishBun(fragment);
    }

    public FishBun setImageAdapter(GlideAdapter adapter) {
        return this;
    }

    public FishBun setActionBarColor(int actionBarColor, int statusBarColor) {
        return this;
    }

    public FishBun setAlbumThumbnailSize(int size) {
        return this;
    }

    public FishBun setMaxCount(int count) {
        return this;
    }

    public FishBun setMinCount(int count) {
        return this;
    }

    public FishBun setCamera(boolean camera) {
        return this;
    }

    public FishBun textOnImagesSelectionLimitReached(String text) {
        return this;
    }

    public FishBun textOnNothingSelected(String text) {
        return this;
    }

    public FishBun setReachLimitAutomaticClose(boolean close) {
        return this;
    }

    public void startAlbum() {
    }
}
