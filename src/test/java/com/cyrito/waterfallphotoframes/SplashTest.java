/*
 * Checks with Robolectric that the splash screen waits about two seconds on the main looper, then
 * starts the home screen and finishes itself.
 */
package com.cyrito.waterfallphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyrito.waterfallphotoframes.Surya_activities.PhotoFrame_Home;
import com.cyrito.waterfallphotoframes.Surya_activities.SuryaSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashOpensHomeAfterTwoSecondsAndFinishes() {
        SuryaSplash splash = Robolectric.buildActivity(SuryaSplash.class).setup().get();
        // Advancing the main looper by 1900 ms runs only the tasks due by then, so the delayed
        // start must not have happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The extra 100 ms reaches the 2000 ms mark, where both the start of the home screen and
        // the finish must have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PhotoFrame_Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
