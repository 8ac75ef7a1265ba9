// Stand-in for Android Image Cropper's screen (com.theartofdev.edmodo.cropper, not served): shows
// the picture under the title set by the caller; its Crop item writes the crop window as a JPEG
// in the app's cache and returns its uri. A picture that can't be read returns the error.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {
    static final int CROP_MENU_ITEM = Menu.FIRST;

    private Bitmap picture;
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        CharSequence title = intent.getCharSequenceExtra(CropImage.CROP_IMAGE_EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        Uri source = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            picture = BitmapFactory.decodeStream(in);
            if (picture == null) {
                throw new IOException("Failed to load the picture: " + source);
            }
        } catch (Exception e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
            return;
        }
        cropImageView = new CropImageView(this);
        cropImageView.setGuidelines((CropImageView.Guidelines) intent.getSerializableExtra(CropImage.CROP_IMAGE_EXTRA_GUIDELINES));
        cropImageView.setImageBitmap(picture);
        setContentView(cropImageView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, CROP_MENU_ITEM, Menu.NONE, "Crop").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != CROP_MENU_ITEM) {
            return super.onOptionsItemSelected(item);
        }
        Rect window = cropImageView.getCropRect();
        // The crop window from this stub's view is always the whole picture, so the answer is the
        // full picture re-encoded as JPEG at quality 90; the library's screen lets the user move
        // and resize the window and offers rotate and flip items, which are absent here.
        Bitmap cropped = Bitmap.createBitmap(picture, window.left, window.top, window.width(), window.height());
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            finishWith(RESULT_OK, Uri.fromFile(file), null);
        } catch (IOException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
        }
        return true;
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        setResult(resultCode, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(uri, error)));
        finish();
    }
}
