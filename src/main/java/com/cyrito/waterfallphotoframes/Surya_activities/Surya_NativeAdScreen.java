package com.cyrito.waterfallphotoframes.Surya_activities;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that show a native ad. SKELETON: completed under issue 6.
 */
public class Surya_NativeAdScreen extends AppCompatActivity {
    public void Native_Custom_Dialog() {
    }

    public void Surya_loadNativeAds(LinearLayout layout, Activity activity) {
    }
}
