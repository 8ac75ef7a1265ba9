// Stand-in for FishBun's picker screen (com.sangcomz.fishbun, not served): a grid of the image
// files in the public Pictures and DCIM folders, newest first. A tap returns that image; Back
// returns RESULT_CANCELED. Its views are built in code, as a library's screen can't use the
// app's resources.
package com.sangcomz.fishbun;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AlbumActivity extends AppCompatActivity {
    static final String EXTRA_ACTION_BAR_COLOR = "fishbun_action_bar_color";
    static final String EXTRA_STATUS_BAR_COLOR = "fishbun_status_bar_color";
    private static final int COLUMNS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getIntent().getIntExtra(EXTRA_STATUS_BAR_COLOR, 0xFF333333));

        List<File> files = new ArrayList<>();
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        final List<Uri> images = new ArrayList<>();
        for (File file : files) {
            images.add(Uri.fromFile(file));
        }

        float density = getResources().getDisplayMetrics().density;
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? "No images found" : "Select an image");
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(20);
        title.setPadding((int) (16 * density), (int) (14 * density), 0, (int) (14 * density));
        title.setBackgroundColor(getIntent().getIntExtra(EXTRA_ACTION_BAR_COLOR, 0xFF333333));

        final int side = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        final GlideAdapter glide = new GlideAdapter();
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView thumb = new ImageView(parent.getContext());
                thumb.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                thumb.setPadding(2, 2, 2, 2);
                return new RecyclerView.ViewHolder(thumb) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                glide.loadImage((ImageView) holder.itemView, images.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<Uri> picked = new ArrayList<>();
                        picked.add(images.get(holder.getAdapterPosition()));
                        // This stub always returns exactly one image, as soon as it is tapped,
                        // unlike FishBun, whose picker can collect several images, up to its set
                        // maximum, before it returns them.
                        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FishBun.INTENT_PATH, picked));
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * Walks the folder and its subfolders for files with an image extension, leaving out hidden
     * ones such as DCIM/.thumbnails.
     */
    private static void addImages(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                addImages(child, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                out.add(child);
            }
        }
    }
}
