package com.cyrito.waterfallphotoframes.Surya_activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrito.waterfallphotoframes.R;

/**
 * Photo editor. SKELETON: completed under issue 4.
 */
public class SuryaPhotoEditor extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surya_portrait_editor);
    }
}
