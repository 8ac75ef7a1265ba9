package com.cyrito.waterfallphotoframes.Surya_activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrito.waterfallphotoframes.R;

public class SuryaSplash extends AppCompatActivity {
    private final Handler SuryaSplash_handler = new Handler();
    @Override

    protected void onCreate(Bundle savedInstanceState ) {
        super .onCreate(savedInstanceState );
        setContentView(R.layout.splasher );
        SuryaSplashDelayedHome();


    }

    /**
     * Opens the home screen after 2000 ms on the main thread. finish removes the splash from the
     * back stack, so Back does not return to it.
     */
    private void  SuryaSplashDelayedHome() {
        SuryaSplash_handler.postDelayed( new Runnable() {
            public void run(){
                startHomeAct();
            }
        }, 2000 ); // after 2 seconds (2000 milliseconds), the task will be active.
    }
    @Override
    protected void onDestroy() {
        // Back within the 2 s drops the pending start, so home does not open after the splash left.
        SuryaSplash_handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void startHomeAct(){
        Intent intent = new Intent(SuryaSplash.this, PhotoFrame_Home.class);
        startActivity(intent);
        finish();
    }
}
