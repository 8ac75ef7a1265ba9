package com.cyrito.waterfallphotoframes.Surya_activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrito.waterfallphotoframes.R;

/**
 * Home screen. SKELETON: completed under issue 3.
 */
public class PhotoFrame_Home extends AppCompatActivity {
    public static boolean PhotoFrame_Home_isselectedport = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoframe_home);
    }
}
