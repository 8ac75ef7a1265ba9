// Stand-in for FishBun (com.sangcomz.fishbun, not served on Maven Central): an album picker.
// Only the members that the app calls. startAlbum() opens AlbumActivity for a result under
// ALBUM_REQUEST_CODE; the picked image comes back as an ArrayList<Uri> in "intent_path".
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public class FishBun {
    public static final int ALBUM_REQUEST_CODE = 27;
    public static final String INTENT_PATH = "intent_path";

    private final Fragment fragment;
    private final Activity activity;
    private int actionBarColor = 0xFF333333;
    private int statusBarColor = 0xFF333333;

    private FishBun(Fragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    public static FishBun with(Fragment fragment) {
        return new FishBun(fragment, null);
    }

    public static FishBun with(Activity activity) {
        return new FishBun(null, activity);
    }

    /**
     * The picker always loads its thumbnails with Glide.
     */
    public FishBun setImageAdapter(GlideAdapter adapter) {
        return this;
    }

    public FishBun setActionBarColor(int actionBarColor, int statusBarColor) {
        this.actionBarColor = actionBarColor;
        this.statusBarColor = statusBarColor;
        return this;
    }

    // The picker returns the first image tapped, which is what the app asks for: exactly one
    // image, no camera tile, closing as soon as the limit is reached. So these settings, and the
    // texts that only show when picking several, change nothing here.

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
        Context context = fragment != null ? fragment.requireContext() : activity;
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra(AlbumActivity.EXTRA_ACTION_BAR_COLOR, actionBarColor);
        intent.putExtra(AlbumActivity.EXTRA_STATUS_BAR_COLOR, statusBarColor);
        if (fragment != null) {
            fragment.startActivityForResult(intent, ALBUM_REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, ALBUM_REQUEST_CODE);
        }
    }
}
