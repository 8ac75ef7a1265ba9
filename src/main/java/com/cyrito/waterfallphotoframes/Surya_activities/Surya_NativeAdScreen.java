package com.cyrito.waterfallphotoframes.Surya_activities;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Base of the screens that show a native ad. The ad is kept in AppIds.Surya_Native, so one loaded
 * here can be shown by any later screen, e.g. in a dialog.
 */
public class Surya_NativeAdScreen extends AppCompatActivity {
    public void Native_Custom_Dialog() {
        AdLoader adLoader = new AdLoader.Builder(this, AppIds.Surya_NATIVE_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        AppIds.Surya_Native = nativeAd;
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills layout native_ad from the loaded ad and puts it into the given layout. Without a
     * loaded ad the layout is left as it is, with no ad in it.
     */
    public void Surya_loadNativeAds(LinearLayout layout, Activity activity) {
        NativeAd nativeAd = AppIds.Surya_Native;
        if (nativeAd == null) {
            return;
        }
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, layout, false);
        ((TextView) adView.findViewById(R.id.txtad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.txtad_body)).setText(nativeAd.getBody());
        ((TextView) adView.findViewById(R.id.txtad_advertiser)).setText(nativeAd.getAdvertiser());
        ((TextView) adView.findViewById(R.id.txtad_price)).setText(nativeAd.getPrice());
        ((TextView) adView.findViewById(R.id.txtad_store)).setText(nativeAd.getStore());
        ((Button) adView.findViewById(R.id.btnad_call_to_action)).setText(nativeAd.getCallToAction());
        // Icon and rating are optional parts of a native ad.
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.findViewById(R.id.ivad_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.findViewById(R.id.rbad_stars)).setRating(nativeAd.getStarRating().floatValue());
        }
        adView.setMediaView(adView.findViewById(R.id.mvad_media));
        adView.setNativeAd(nativeAd);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
