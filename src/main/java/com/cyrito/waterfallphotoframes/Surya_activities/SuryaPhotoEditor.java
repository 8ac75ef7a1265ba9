/*
 * Runs a one-screen photo editor whose state lives in the kept source bitmap, the frame view, the
 * sticker list and the pending camera URI. One adapter class backs the frame, effect and sticker
 * strips and tells them apart by which static array it was given; a tap sets the frame view,
 * renders an effect from the source bitmap or adds a StickerClip. Replacing the photo runs the
 * gallery or the camera, then the crop screen, then Surya_setPhoto, each step answering through
 * onActivityResult under its own request code. Save draws the whole FrameLayout, so the mirror and
 * the effect end up in the saved file.
 */
package com.cyrito.waterfallphotoframes.Surya_activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;
import com.cyrito.waterfallphotoframes.Surya_Extras.ImageEffectsProcessing;
import com.cyrito.waterfallphotoframes.Surya_Extras.StickerClip;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Photo editor. Shows the cropped photo from the "imageUri" extra with a frame laid over it;
 * effects, stickers and text go on top, Flip mirrors the photo and Add photo replaces it. Save
 * writes what shows into the app's folder and opens SavedImagePreview.
 */
public class SuryaPhotoEditor extends AppCompatActivity implements View.OnClickListener {
    /**
     * onActivityResult dispatches on the request code alone, so these must stay distinct from
     * FishBun.ALBUM_REQUEST_CODE and CropImage's request code.
     */
    private static final int SuryaPhotoEditor_TEXT = 11;
    /**
     * Serves twice: as the permission request code and as the camera activity's request code.
     */
    private static final int SuryaPhotoEditor_CAMERA = 12;

    /**
     * Fifteen frames; index 0 is laid over the photo in onCreate. The adapter recognises this
     * strip by reference to this exact array.
     */
    private static final int[] SuryaPhotoEditor_frames = {R.drawable.waterfall1, R.drawable.waterfall2, R.drawable.waterfall3,
            R.drawable.waterfall4, R.drawable.waterfall5, R.drawable.waterfall6, R.drawable.waterfall7, R.drawable.waterfall8,
            R.drawable.waterfall9, R.drawable.waterfall10, R.drawable.waterfall11, R.drawable.waterfall12, R.drawable.waterfall13,
            R.drawable.waterfall14, R.drawable.waterfall15};
    // In the order of ImageEffectsProcessing's list: the thumbnail at position p is effect p.
    private static final int[] SuryaPhotoEditor_effects = {R.drawable.fx1, R.drawable.fx2, R.drawable.fx3, R.drawable.fx4,
            R.drawable.fx5, R.drawable.fx6, R.drawable.fx7, R.drawable.fx8, R.drawable.fx9, R.drawable.fx10, R.drawable.fx11,
            R.drawable.fx12, R.drawable.fx13, R.drawable.fx14, R.drawable.fx15, R.drawable.fx16, R.drawable.fx17, R.drawable.fx18,
            R.drawable.fx19, R.drawable.fx20, R.drawable.fx21, R.drawable.fx22, R.drawable.fx23, R.drawable.fx24, R.drawable.fx25,
            R.drawable.fx26};
    /**
     * Forty stickers; each tap adds a new StickerClip, so the same sticker can be placed more than
     * once.
     */
    private static final int[] SuryaPhotoEditor_stickers = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8,
            R.drawable.sticker9, R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12, R.drawable.sticker13,
            R.drawable.sticker14, R.drawable.sticker15, R.drawable.sticker16, R.drawable.sticker17, R.drawable.sticker18,
            R.drawable.sticker19, R.drawable.sticker20, R.drawable.sticker21, R.drawable.sticker22, R.drawable.sticker23,
            R.drawable.sticker24, R.drawable.sticker25, R.drawable.sticker26, R.drawable.sticker27, R.drawable.sticker28,
            R.drawable.sticker29, R.drawable.sticker30, R.drawable.sticker31, R.drawable.sticker32, R.drawable.sticker33,
            R.drawable.sticker34, R.drawable.sticker35, R.drawable.sticker36, R.drawable.sticker37, R.drawable.sticker38,
            R.drawable.sticker39, R.drawable.sticker40};

    /**
     * Holds the photo, the frame and every clip, and is the view Save draws.
     */
    FrameLayout SuryaPhotoEditor_frameLayout;
    ImageView SuryaPhotoEditor_photo, SuryaPhotoEditor_frame;
    RecyclerView SuryaPhotoEditor_frameList, SuryaPhotoEditor_effectList, SuryaPhotoEditor_stickerList;
    Dialog SuryaPhotoEditor_chooseDialog;

    /**
     * The photo as loaded; effects are rendered from it, never from an earlier effect's result.
     */
    private Bitmap SuryaPhotoEditor_bitmap;
    /**
     * Stacking order: clips are appended as they are added, and Top moves a clip to the end, so
     * the last entry is the front-most one.
     */
    private final List<StickerClip> SuryaPhotoEditor_clips = new ArrayList<>();
    /**
     * Where the camera writes its picture. Kept across a restart, as the camera app may push this
     * screen out of memory.
     */
    private Uri SuryaPhotoEditor_cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surya_portrait_editor);
        if (savedInstanceState != null) {
            // getParcelable gives null when no camera shot was pending before the restart.
            SuryaPhotoEditor_cameraUri = savedInstanceState.getParcelable("cameraUri");
        }

        SuryaPhotoEditor_frameLayout = findViewById(R.id.rvframeLayout);
        SuryaPhotoEditor_photo = findViewById(R.id.ivmainImgview);
        SuryaPhotoEditor_frame = findViewById(R.id.ivimageView);
        SuryaPhotoEditor_frameList = findViewById(R.id.rcvframe_RecyclerView);
        SuryaPhotoEditor_effectList = findViewById(R.id.rcvfilter_RecyclerView);
        SuryaPhotoEditor_stickerList = findViewById(R.id.rcvsticker_RecyclerView);

        SuryaPhotoEditor_frameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each strip gets its own static array; the click handler compares against these
        // references to decide what a tap does.
        SuryaPhotoEditor_frameList.setAdapter(new SuryaListAdapter(SuryaPhotoEditor_frames, R.layout.frame_port_item, R.id.ivimage));
        SuryaPhotoEditor_effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        SuryaPhotoEditor_effectList.setAdapter(new SuryaListAdapter(SuryaPhotoEditor_effects, R.layout.effect_view, R.id.ivfilter_image));
        SuryaPhotoEditor_stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        SuryaPhotoEditor_stickerList.setAdapter(new SuryaListAdapter(SuryaPhotoEditor_stickers, R.layout.sticker_view, R.id.ivsticker_image));

        findViewById(R.id.ivbtn_frame).setOnClickListener(this);
        findViewById(R.id.ivbtn_filter).setOnClickListener(this);
        findViewById(R.id.ivbtn_sticker).setOnClickListener(this);
        findViewById(R.id.ivbtn_text).setOnClickListener(this);
        findViewById(R.id.ivbtn_flip_image).setOnClickListener(this);
        findViewById(R.id.ivbtn_add_photo).setOnClickListener(this);
        findViewById(R.id.ivbtn_save).setOnClickListener(this);

        // The first frame is laid over the photo from the start.
        SuryaPhotoEditor_frame.setImageResource(SuryaPhotoEditor_frames[0]);
        // The frame strip starts open, so the first tap on the frame button hides it through the
        // toggle in Surya_showList.
        SuryaPhotoEditor_frameList.setVisibility(View.VISIBLE);
        // On a failed load the editor closes, and nothing after this in onCreate uses the missing
        // bitmap.
        if (!Surya_setPhoto(Uri.parse(getIntent().getStringExtra("imageUri")))) {
            Toast.makeText(this, "Image not found!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on every save; it stays null until the camera has been opened once.
        outState.putParcelable("cameraUri", SuryaPhotoEditor_cameraUri);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivbtn_frame) {
            Surya_showList(SuryaPhotoEditor_frameList);
        } else if (v.getId() == R.id.ivbtn_filter) {
            Surya_showList(SuryaPhotoEditor_effectList);
        } else if (v.getId() == R.id.ivbtn_sticker) {
            Surya_showList(SuryaPhotoEditor_stickerList);
        } else if (v.getId() == R.id.ivbtn_text) {
            // SuryaAddText answers with encoded image bytes under "overlay", which
            // onActivityResult turns into a sticker.
            startActivityForResult(new Intent(this, SuryaAddText.class), SuryaPhotoEditor_TEXT);
        } else if (v.getId() == R.id.ivbtn_flip_image) {
            // Mirrored as a view, so effects and Save keep the mirror.
            SuryaPhotoEditor_photo.setScaleX(-SuryaPhotoEditor_photo.getScaleX());
        } else if (v.getId() == R.id.ivbtn_add_photo) {
            // Opens the gallery-or-camera chooser; the new photo arrives later, after cropping, in
            // onActivityResult.
            Surya_ChooseDialog();
        } else if (v.getId() == R.id.ivbtn_save) {
            Surya_Save();
        }
    }

    /**
     * Shows the list and hides the others; a second tap on its button hides it.
     */
    private void Surya_showList(RecyclerView list) {
        // Read before everything is hidden, or the tapped list would always look hidden. With the
        // effect strip open, tapping its button gives show false and all three strips end up gone.
        boolean show = list.getVisibility() != View.VISIBLE;
        SuryaPhotoEditor_frameList.setVisibility(View.GONE);
        SuryaPhotoEditor_effectList.setVisibility(View.GONE);
        SuryaPhotoEditor_stickerList.setVisibility(View.GONE);
        list.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Decodes the picture at uri into the photo view. False when it can't be read.
     */
    private boolean Surya_setPhoto(Uri uri) {
        Bitmap bitmap = null;
        // try-with-resources closes the stream. A missing file throws FileNotFoundException, an
        // IOException; a denied grant throws a SecurityException, a RuntimeException. Undecodable
        // data makes decodeStream return null.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return false;
        }
        // The old photo and bitmap are replaced only once decoding has worked, so a failed load
        // leaves the editor as it was.
        SuryaPhotoEditor_bitmap = bitmap;
        SuryaPhotoEditor_photo.setImageBitmap(bitmap);
        // A new photo starts unmirrored, whatever the flip state was.
        SuryaPhotoEditor_photo.setScaleX(1);
        return true;
    }

    /**
     * Renders the photo through effect position with GPUImage. The GPUImage is made here, on the
     * tap, as it needs OpenGL ES 2.0.
     */
    private void Surya_applyEffect(int position) {
        // The filter is looked up by the tapped strip position, the same index as the thumbnail
        // array.
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(SuryaPhotoEditor_bitmap);
        gpuImage.setFilter(ImageEffectsProcessing.getFilter(this, position));
        // Only the view gets the rendered result; SuryaPhotoEditor_bitmap stays the loaded photo,
        // and loading a new photo drops the effect.
        SuryaPhotoEditor_photo.setImageBitmap(gpuImage.getBitmapWithFilterApplied(SuryaPhotoEditor_bitmap));
    }

    /**
     * Lays the clip over the photo and frame, as the only one in edit mode.
     */
    private void Surya_addSticker(final StickerClip clip) {
        // The listener keeps hold of clip, so DeleteClick removes this clip even though it gets no
        // argument.
        clip.setOperationListener(new StickerClip.OperationListener() {
            @Override
            public void Top(StickerClip bmpeditor) {
                // The clip has brought itself to the front; the list keeps the same order.
                SuryaPhotoEditor_clips.remove(bmpeditor);
                SuryaPhotoEditor_clips.add(bmpeditor);
            }

            @Override
            public void Edit(StickerClip bmpeditor) {
                for (StickerClip other : SuryaPhotoEditor_clips) {
                    // Leaves exactly one clip in edit mode: the one being edited.
                    other.setInEdit(other == bmpeditor);
                }
            }

            @Override
            public void DeleteClick() {
                // Removed from both the layout and the list, so Save and the edit loops no longer
                // touch it.
                SuryaPhotoEditor_frameLayout.removeView(clip);
                SuryaPhotoEditor_clips.remove(clip);
            }
        });
        // Added last, so it draws above the photo, the frame and earlier clips.
        SuryaPhotoEditor_frameLayout.addView(clip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the clips already placed are switched out of edit mode; the new clip's own edit
        // state is left as StickerClip sets it.
        for (StickerClip other : SuryaPhotoEditor_clips) {
            other.setInEdit(false);
        }
        SuryaPhotoEditor_clips.add(clip);
    }

    private void Surya_ChooseDialog() {
        SuryaPhotoEditor_chooseDialog = new Dialog(this);
        SuryaPhotoEditor_chooseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SuryaPhotoEditor_chooseDialog.setContentView(R.layout.choosefrom);
        SuryaPhotoEditor_chooseDialog.findViewById(R.id.ivclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuryaPhotoEditor_chooseDialog.dismiss();
            }
        });
        SuryaPhotoEditor_chooseDialog.findViewById(R.id.lvgallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is gone when the picker returns.
                SuryaPhotoEditor_chooseDialog.dismiss();
                // Answers under FishBun's request code, 27, as on the home tab.
                FishBun.with(SuryaPhotoEditor.this).setImageAdapter(new GlideAdapter()).setActionBarColor(ContextCompat.getColor(SuryaPhotoEditor.this, R.color.colorPrimary),
                        ContextCompat.getColor(SuryaPhotoEditor.this, R.color.colorPrimary)).setMaxCount(1).setMinCount(1).setCamera(false).startAlbum();
            }
        });
        SuryaPhotoEditor_chooseDialog.findViewById(R.id.lvcamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuryaPhotoEditor_chooseDialog.dismiss();
                // The manifest asks for CAMERA, so the camera intent needs it granted.
                if (ContextCompat.checkSelfPermission(SuryaPhotoEditor.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // The camera opens from onRequestPermissionsResult once the user grants it.
                    ActivityCompat.requestPermissions(SuryaPhotoEditor.this, new String[]{Manifest.permission.CAMERA}, SuryaPhotoEditor_CAMERA);
                } else {
                    Surya_openCamera();
                }
            }
        });
        SuryaPhotoEditor_chooseDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result, as when the request is interrupted, does nothing.
        if (requestCode == SuryaPhotoEditor_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Surya_openCamera();
        }
    }

    /**
     * The camera writes into a cache file shared through the FileProvider.
     */
    private void Surya_openCamera() {
        try {
            // createTempFile adds a unique part to the name, so each shot gets its own file in the
            // cache directory.
            File file = File.createTempFile("camera", ".jpg", getCacheDir());
            // The authority passed is the package name, so the FileProvider must be declared under
            // that authority.
            SuryaPhotoEditor_cameraUri = FileProvider.getUriForFile(this, getPackageName(), file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, SuryaPhotoEditor_cameraUri);
            // The grants let the camera app write to this app's file through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, SuryaPhotoEditor_CAMERA);
        } catch (IOException | ActivityNotFoundException e) {
            Toast.makeText(this, "No camera available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the framed photo with its stickers, out of edit mode, into a JPEG in the app's folder.
     */
    private void Surya_Save() {
        // Leaving edit mode first keeps the edit controls out of the saved picture.
        for (StickerClip clip : SuryaPhotoEditor_clips) {
            clip.setInEdit(false);
        }
        // One pixel per layout pixel, with alpha, sized to the editing area as it is laid out now.
        Bitmap bitmap = Bitmap.createBitmap(SuryaPhotoEditor_frameLayout.getWidth(), SuryaPhotoEditor_frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the children in order (photo, frame, then clips) with their view
        // transforms, which is how the flip's scaleX reaches the file.
        SuryaPhotoEditor_frameLayout.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each save its own name in the folder.
        File file = new File(AppIds.Surya_getFilePath(this), "Frame_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100, the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // Makes the new file known to the media store, so gallery apps list it.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        Intent intent = new Intent(this, SavedImagePreview.class);
        // The extra is named imageUri but carries a plain absolute file path.
        intent.putExtra("imageUri", file.getAbsolutePath());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SuryaPhotoEditor_TEXT) {
            if (resultCode == RESULT_OK) {
                // The bytes are an encoded image, decoded straight into a new clip.
                byte[] overlay = data.getByteArrayExtra("overlay");
                StickerClip clip = new StickerClip(this);
                clip.setBmp(BitmapFactory.decodeByteArray(overlay, 0, overlay.length));
                Surya_addSticker(clip);
            }
        } else if (requestCode == FishBun.ALBUM_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // FishBun's result list; with max and min count both 1 it holds exactly one pick.
                List<Uri> path = data.getParcelableArrayListExtra("intent_path");
                CropImage.activity(path.get(0)).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Crop Tool").start(this);
            }
        } else if (requestCode == SuryaPhotoEditor_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The URI comes from the field, restored in onCreate if this screen was recreated
                // while the camera ran.
                CropImage.activity(SuryaPhotoEditor_cameraUri).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Crop Tool").start(this);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read from the result intent before checking the code; a cancelled crop matches
            // neither branch and changes nothing.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The return value is ignored here, so an unreadable crop leaves the previous
                // photo in place.
                Surya_setPhoto(result.getUri());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, result.getError().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * One picture per row. A tap lays a frame, renders an effect or adds a sticker, by list.
     */
    private class SuryaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The array reference, not its contents, decides what a tap does, so one of the three
         * static arrays must be passed as is.
         */
        private final int[] pictures;
        private final int layout;
        private final int imageId;

        private SuryaListAdapter(int[] pictures, int layout, int imageId) {
            this.pictures = pictures;
            this.layout = layout;
            this.imageId = imageId;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass stands in; the image is found
            // by id on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView.findViewById(imageId)).setImageResource(pictures[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the action matches the item the row shows when it is
                    // tapped.
                    int position = holder.getAdapterPosition();
                    // A reference comparison, so the frame strip is known only by being handed
                    // SuryaPhotoEditor_frames itself.
                    if (pictures == SuryaPhotoEditor_frames) {
                        SuryaPhotoEditor_frame.setImageResource(pictures[position]);
                    } else if (pictures == SuryaPhotoEditor_effects) {
                        Surya_applyEffect(position);
                    } else {
                        StickerClip clip = new StickerClip(SuryaPhotoEditor.this);
                        clip.setImageResource(pictures[position]);
                        Surya_addSticker(clip);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per picture in the array.
            return pictures.length;
        }
    }
}
