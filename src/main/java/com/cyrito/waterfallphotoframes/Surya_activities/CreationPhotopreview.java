/*
 * Shows the image files passed in by the launching intent as a swipeable pager, starting at a
 * given page, with delete and share actions for the page in view. onCreate sets up ads only when
 * the network check passes, reads the file list and start index from the intent extras, builds the
 * pager, and wires up the buttons. The file list is shared by the adapter and by the delete and
 * share handlers, and its indexes match the pager pages. Deleting removes the file from disk and
 * from the list, then notifies the adapter, which rebuilds every page. Pressing back may show a
 * loaded interstitial before the screen finishes. The banner view follows the activity's pause,
 * resume and destroy calls.
 */
package com.cyrito.waterfallphotoframes.Surya_activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.hisham.jazzyviewpagerlib.JazzyViewPager;
import com.hisham.jazzyviewpagerlib.OutlineContainer;
import com.sangcomz.fishbun.util.TouchImageView;
import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;

import java.io.File;
import java.util.ArrayList;

public class CreationPhotopreview extends Surya_NativeAdScreen {
    ImageView qurekaad,back_img;
    CardView delete,share;
    JazzyViewPager Jazzviewpager;
    CreationPhotoPreview_MainAdapter CreationPhotoAdapter;
    String CreationPhotopreview_filepath;
    /**
     * Holds the files shown by the pager, filled from the "imageList" extra; the adapter, delete
     * and share handlers all index it by the pager's current item.
     */
    ArrayList<File> CreationPhotopreview_imageList;
    /**
     * Page to open first, read from the "position" extra; it falls back to 0 when the extra is
     * absent.
     */
    int CreationPhotopreview_pos;
    RelativeLayout CreationPhotopreview_notfound;
    AdView CreationPhotopreviewAdView;
    FrameLayout creationpreviewbanner;
    /**
     * Stays null until a load succeeds, and is set back to null on a failed load or once the ad
     * has shown.
     */
    InterstitialAd CreationPhotopreview_Interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_preview);
        CreationPhotopreview_notfound=findViewById(R.id.rvno_data);
        creationpreviewbanner=findViewById(R.id.lvlinearAdsBanner);
        if (AppIds.SuryaNetworkConnection(this)) {
            // The three ad setups share one try, so an exception in an earlier one skips the ones
            // after it.
            try {
                Native_Custom_Dialog();
                InterstitialAds();
                CreationPhotopreview_banner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CreationPhotopreview_filepath=AppIds.Surya_getFilePath(getApplicationContext());
        Intent intent=getIntent();
        if (intent!=null){
            // The extra is cast straight to a list of File, so the sender must put a serializable
            // ArrayList<File> under this key.
            CreationPhotopreview_imageList=(ArrayList<File>)intent.getSerializableExtra("imageList");
            CreationPhotopreview_pos=intent.getIntExtra("position",0);
        }
        back_img=findViewById(R.id.ivimageBack);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        qurekaad=findViewById(R.id.qurekaad);
        qurekaad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed web address and first targets one browser package directly.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://284.set.qureka.com/"));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");

                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // Chrome is not installed
                    i.setPackage(null);
                    // If no activity in that package can handle the intent, the package
                    // restriction is cleared and the user picks a browser instead.
                    startActivity(Intent.createChooser(i, "Select Browser"));
                }
            }
        });
        delete=findViewById(R.id.cvdelete);
        share=findViewById(R.id.cvShare);
        Jazzviewpager = findViewById(R.id.jvpviewpager);
        // Must run after the list and position are read from the intent, because the adapter's
        // count and the starting page both come from those fields.
        CreationPhotopreview_Jazziness();
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards an empty list, so the dialog never opens when there is nothing to delete.
                if (CreationPhotopreview_imageList.size()>0) {
                    final Dialog deleteDialog=new Dialog(CreationPhotopreview.this,R.style.AppDialogTheme);
                    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    deleteDialog.setContentView(R.layout.surya_custom_dialog);
                    deleteDialog.setCancelable(true);
                    deleteDialog.show();
                    final TextView textTitle=deleteDialog.findViewById(R.id.txttextTitle);
                    final TextView textDesc=deleteDialog.findViewById(R.id.txttextDesc);
                    final TextView noTxt=deleteDialog.findViewById(R.id.txtno);
                    final TextView yesTxt=deleteDialog.findViewById(R.id.txtyes);
                    final CardView yesBtn=deleteDialog.findViewById(R.id.cvyes);
                    final CardView noBtn=deleteDialog.findViewById(R.id.cvno);
                    final LinearLayout NativeLayout=deleteDialog.findViewById(R.id.lvlinearAdsBanner);
                    // Fills the dialog's banner layout with a native ad through the inherited
                    // loader.
                    Surya_loadNativeAds(NativeLayout,CreationPhotopreview.this);


                    textTitle.setText("Delete image");
                    textDesc.setText("Are you sure you want to delete this image?");
                    yesTxt.setText("Yes");
                    noTxt.setText("No");
                    yesBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                            // The pager's current item selects the file, so the deletion targets
                            // the page the user is looking at.
                            File file = CreationPhotopreview_imageList.get(Jazzviewpager.getCurrentItem());
                            // The list and the UI change only when the file is really removed from
                            // disk; if the delete fails, the dialog just closes and nothing else
                            // happens.
                            if (file.delete()) {
                                CreationPhotopreview_imageList.remove(Jazzviewpager.getCurrentItem());
                                Toast.makeText(CreationPhotopreview.this, "Image deleted susccessfully", Toast.LENGTH_SHORT).show();
                                // Asks the media scanner to rescan the removed path so gallery
                                // indexes drop it; no work is done on completion.
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {

                                    }
                                });
                                // Because getItemPosition returns POSITION_NONE, this rebuilds
                                // every page, so the files after the removed one shift down one
                                // index.
                                CreationPhotoAdapter.notifyDataSetChanged();
                                // Shows the "not found" panel once the last image is gone and
                                // hides it otherwise.
                                if (CreationPhotopreview_imageList.size()==0){
                                    CreationPhotopreview_notfound.setVisibility(View.VISIBLE);
                                }else {
                                    CreationPhotopreview_notfound.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    noBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                        }
                    });
                }else {
                    Toast.makeText(CreationPhotopreview.this, "Image not found!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CreationPhotopreview_imageList.size()>0){
                    // Shares the absolute path of the file on the current page.
                    Creation_Photo_shareImg(CreationPhotopreview_imageList.get(Jazzviewpager.getCurrentItem()).getAbsolutePath());
                }else {
                    Toast.makeText(CreationPhotopreview.this, "No image found to share", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    void InterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the callback stores the result in the field that onBackPressed
        // reads later.
        InterstitialAd.load(CreationPhotopreview.this, AppIds.Surya_Creation_FULLSCREEN_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The CreationPhotopreview_Interstitial reference will be null until
                // an ad is loaded.
                CreationPhotopreview_Interstitial = interstitialAd;

            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                CreationPhotopreview_Interstitial = null;
            }
        });
    }
    private void Creation_Photo_shareImg(String file) {
        // Uses the package name as the FileProvider authority, so a provider with exactly that
        // authority must be declared, and the file must lie under one of its configured paths, or
        // this call throws.
        Uri payload = FileProvider.getUriForFile(this, getPackageName(), new File(file));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setDataAndType(payload, "image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, payload);
        // Grants the receiving app temporary access to the content URI; the raw file path is never
        // exposed.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }
    void CreationPhotopreview_banner() {
        // Checks the network again, so a call from any other place also skips the banner when
        // offline.
        if (AppIds.SuryaNetworkConnection(CreationPhotopreview.this)) {
            CreationPhotopreviewAdView = new AdView(CreationPhotopreview.this);
            CreationPhotopreviewAdView.setAdSize(Banner_AdSize());
            CreationPhotopreviewAdView.setAdUnitId(AppIds.Surya_BANNER_ID);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // The view is attached to the container before the request is started.
            creationpreviewbanner.addView(CreationPhotopreviewAdView);
            CreationPhotopreviewAdView.loadAd(adRequest);
        }
    }
    /**
     * Converts the screen width from pixels to density-independent units for an adaptive banner,
     * for example 1080 px at density 2.75 gives 392.7, which truncates to 392.
     */
    private AdSize Banner_AdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(CreationPhotopreview.this, adWidth);
    }
    @Override
    public void onPause() {
        // Pauses the banner's activity while the screen is in the background; onResume below
        // starts it again.
        if (CreationPhotopreviewAdView != null) {
            CreationPhotopreviewAdView.pause();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (CreationPhotopreviewAdView != null) {
            CreationPhotopreviewAdView.resume();
        }
    }
    @Override
    public void onBackPressed() {
        // The interstitial is tried only when there is a network connection and the global ads
        // flag is on; otherwise the screen finishes at once.
        if (AppIds.SuryaNetworkConnection(CreationPhotopreview.this) && AppIds.Surya_ads_status) {
                if (CreationPhotopreview_Interstitial != null) {
                    // The callback is attached right after show and finishes the activity when the
                    // ad is dismissed, so the screen closes only after the ad goes away.
                    CreationPhotopreview_Interstitial.show(CreationPhotopreview.this);

                    CreationPhotopreview_Interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set the ad reference to null so you don't show the ad a second time.
                            CreationPhotopreview_Interstitial = null;

                        }
                    });
                } else {
                    // No ad has loaded (or it was already used), so the screen closes without one.
                    finish();
                }

        } else {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (CreationPhotopreviewAdView != null) {
            CreationPhotopreviewAdView.destroy();
        }
        super.onDestroy();
    }
    private void CreationPhotopreview_Jazziness() {
        Jazzviewpager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        CreationPhotoAdapter = new CreationPhotoPreview_MainAdapter();
        Jazzviewpager.setAdapter(CreationPhotoAdapter);
        // Leaves a 30-pixel gap between neighbouring pages.
        Jazzviewpager.setPageMargin(30);
        // Jumps to the page that matches the image the user tapped.
        Jazzviewpager.setCurrentItem(CreationPhotopreview_pos);
    }
    /**
     * Builds one view per file and registers each view with the JazzyViewPager, which needs the
     * views for its transitions and for removing pages.
     */
    private class CreationPhotoPreview_MainAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return CreationPhotopreview_imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View convertView = LayoutInflater.from(CreationPhotopreview.this).inflate(R.layout.saved_photo_view, null);
            final TouchImageView iv_photo = convertView.findViewById(R.id.tivtouchImageView);
            final ProgressBar progressBar = convertView.findViewById(R.id.pbprogressBar);
            // The spinner stays visible until Glide reports either success or failure, and both
            // listener methods hide it.
            progressBar.setVisibility(View.VISIBLE);
            Glide.with(CreationPhotopreview.this)
                    .load(CreationPhotopreview_imageList.get(position).getAbsolutePath())
                    .apply(new RequestOptions()
                            .placeholder(R.color.black)
                    .error(R.color.black))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide go on and show the black error drawable
                            // in the image view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide put the loaded image into the view
                            // itself.
                            return false;
                        }
                    })
                    .into(iv_photo);
            container.addView(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Registers the page with the pager by position; destroyItem later uses this same
            // mapping to find the view to remove.
            Jazzviewpager.setObjectForPosition(convertView, position);
            return convertView;
        }
        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // JazzyViewPager may wrap pages in an OutlineContainer
            if (view instanceof OutlineContainer) {
                // When a page is wrapped, its first child is the view that instantiateItem
                // returned.
                return ((OutlineContainer) view).getChildAt(0) == obj;
            } else {
                return view == obj;
            }

        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Looks up the view registered for this position instead of using the object that was
            // passed in, which matters when the page is wrapped.
            container.removeView(Jazzviewpager.findViewFromObject(position));
        }

        @Override
        public int getItemPosition(Object object){
            // Reports every page as gone, so each call to notifyDataSetChanged destroys and
            // re-creates all pages from the current list.
            return POSITION_NONE;
        }
    }
}
