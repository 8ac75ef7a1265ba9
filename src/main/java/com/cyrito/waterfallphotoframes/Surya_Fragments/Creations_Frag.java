/*
 * Shows the images saved in the app's creations folder as a two-column grid, newest first, and
 * lets the user preview, share or delete each one. The grid is rebuilt from disk in onResume.
 * getCreationsData reads the folder through loadImageCreationsList and either installs a fresh
 * CreationAdapter or shows the empty-state view. Each cell's holder wires its own buttons. Delete
 * asks for confirmation, removes the file and reloads the grid; share sends the file as a content
 * URI; tapping the image opens the preview activity with the whole list and the tapped index.
 */
package com.cyrito.waterfallphotoframes.Surya_Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;
import com.cyrito.waterfallphotoframes.Surya_Extras.CreationsGap;
import com.cyrito.waterfallphotoframes.Surya_activities.CreationPhotopreview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class Creations_Frag extends Fragment {
    /**
     * Folder path read once in onCreateView; the listing code asks AppIds for the path again
     * rather than reading this field.
     */
    String Creations_Frag_filepath = "";
    RecyclerView Creations_Frag_recycleImages;
    RelativeLayout Creations_Frag_no_data;
    /**
     * Index of the image last opened in the preview, set by the image click listener.
     */
    int Creations_Frag_Position;
    /**
     * Latest listing of the folder, replaced on every reload; null when the folder is missing or
     * unreadable.
     */
    ArrayList<File> Creations_Frag_PathList;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.creations_fragment,container,false);
        Creations_Frag_recycleImages = view.findViewById(R.id.rcvrecycleImages);
        Creations_Frag_no_data = view.findViewById(R.id.rvno_data);

        // Two equal columns; CreationsGap adds spacing of one sdp unit, converted to pixels for
        // the current screen density.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        Creations_Frag_recycleImages.setLayoutManager(layoutManager);
        Creations_Frag_recycleImages.addItemDecoration(new CreationsGap(getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp)));
        Creations_Frag_filepath = AppIds.Surya_getFilePath(requireActivity());



        return view;
    }


    @Override
    public void onResume ()
    {
        super.onResume();
        // Reloading here, not only in onCreateView, means the grid picks up files added or removed
        // while another screen such as the preview was on top.
        getCreationsData();
    }



    /**
     * A missing folder (null) and an empty folder (size 0) both end in the empty-state view.
     */
    private void getCreationsData() {
        Creations_Frag_PathList = loadImageCreationsList();

        if (Creations_Frag_PathList != null && Creations_Frag_PathList.size() > 0) {
            // A new adapter is built on each reload instead of updating the old one, so the grid
            // always matches the latest listing from disk.
            CreationAdapter adapter = new CreationAdapter(Creations_Frag_PathList);
            Creations_Frag_recycleImages.setAdapter(adapter);
            Creations_Frag_no_data.setVisibility(View.GONE);
        } else {
            // Clearing the adapter keeps stale cells from showing behind the empty-state view
            // after the last image is deleted.
            Creations_Frag_recycleImages.setAdapter(null);
            Creations_Frag_no_data.setVisibility(View.VISIBLE);
        }
    }


    // Saved creations, newest first; null when the folder is missing or unreadable
    private ArrayList<File> loadImageCreationsList() {
        File root = new File(AppIds.Surya_getFilePath(requireActivity()));
        if (root.exists()) {
            // listFiles returns every entry in the folder with no filter on type, and null on an
            // I/O error or when root is not a directory.
            File[] files = root.listFiles();
            if (files != null) {
                // LASTMODIFIED_REVERSE sorts by modification time descending, so a file saved at
                // time 200 comes before one saved at 100 and lands in the top-left cell.
                Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                return new ArrayList<>(Arrays.asList(files));
            }
        }
        return null;
    }


    private class CreationAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
        /**
         * List this adapter was built with; after a reload the fragment's field points to a new
         * list while this adapter keeps its own reference.
         */
        ArrayList<File> filespathlist;

        private CreationAdapter( ArrayList<File> filespathlist) {
            this.filespathlist = filespathlist;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_view,parent, false);
            return new Creations_Image_Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Creations_Image_Holder creations_image_holder = (Creations_Image_Holder) holder;
            // Glide decodes and scales the file off the main thread, so large saved images do not
            // stall scrolling.
            Glide.with(requireActivity()).load(filespathlist.get(position).getAbsolutePath()).into(creations_image_holder.Creations_Image_Holder_img_display);

        }

        @Override
        public int getItemCount() {
            return filespathlist.size();
        }

        private void Share_Img(String imgurl) {
            // FileProvider hands out content URIs only for files under the paths configured for
            // this authority, here the package name, and throws IllegalArgumentException for any
            // other file.
            Uri uri_for_image = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName(), new File(imgurl));

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setDataAndType(uri_for_image, "image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri_for_image);
            // The grant flags let the receiving app open the content URI without storage
            // permission of its own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share image using"));


        }



        private class Creations_Image_Holder extends RecyclerView.ViewHolder {
            ImageView  Creations_Image_Holder_img_display, Creations_Image_Holder_Delete,  Creations_Image_Holder_Share;
            /**
             * Listeners are attached once per holder, not on each bind, so every listener reads
             * getAdapterPosition at click time instead of keeping the position the holder was
             * first bound to.
             */
            private Creations_Image_Holder(@NonNull View itemView) {
                super(itemView);

                Creations_Image_Holder_img_display = itemView.findViewById(R.id.ivimageView);
                Creations_Image_Holder_Delete = itemView.findViewById(R.id.ivdelete);
                Creations_Image_Holder_Share = itemView.findViewById(R.id.ivshare);

                Creations_Image_Holder_Delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final Dialog Creations_Dialog = new Dialog(requireContext(),R.style.AppDialogTheme);
                        Creations_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        Creations_Dialog.setContentView(R.layout.surya_custom_dialog);
                        // Being cancelable lets the back button close the dialog, with the same
                        // effect as tapping No.
                        Creations_Dialog.setCancelable(true);
                        Creations_Dialog.show();

                        TextView textTitle = Creations_Dialog.findViewById(R.id.txttextTitle);
                        TextView textDesc = Creations_Dialog.findViewById(R.id.txttextDesc);
                        CardView cvno = Creations_Dialog.findViewById(R.id.cvno);
                        CardView cvyes = Creations_Dialog.findViewById(R.id.cvyes);
                        TextView txtno = Creations_Dialog.findViewById(R.id.txtno);
                        TextView txtyes = Creations_Dialog.findViewById(R.id.txtyes);

                        textTitle.setText("Delete image");
                        textDesc.setText("Are you sure you want to delete this image?");
                        txtyes.setText("Yes");
                        txtno.setText("No");
                        cvyes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Creations_Dialog.dismiss();
                                // The file is looked up from this holder's adapter position at the
                                // moment Yes is tapped.
                                File file = filespathlist.get(getAdapterPosition());
                                boolean deleted = file.delete();

                                // When delete returns false the dialog simply closes and the image
                                // stays in the grid with no message.
                                if (deleted) {
                                    // getCreationsData installs a new adapter built from the
                                    // folder, so the deleted file disappears; notifyDataSetChanged
                                    // then acts on this older adapter.
                                    getCreationsData();
                                    notifyDataSetChanged();
                                    Toast.makeText(requireContext(), "Image deleted susccessfully..", Toast.LENGTH_SHORT).show();

                                    // Scanning the now-missing path lets the system media index
                                    // drop its entry, so gallery apps stop listing the image; the
                                    // completion callback does nothing.
                                    MediaScannerConnection.scanFile(requireContext(),
                                            new String[]{file.getAbsolutePath()},
                                            null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                }
                                            });
                                }
                            }
                        });

                        cvno.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Creations_Dialog.dismiss();
                            }
                        });

                    }
                });


                Creations_Image_Holder_Share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The absolute path goes to Share_Img, which wraps it in a FileProvider
                        // content URI before sending.
                        String ShareUrl = filespathlist.get(getAdapterPosition()).getAbsolutePath();
                        Share_Img(ShareUrl);
                    }
                });


                Creations_Image_Holder_img_display.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Creations_Frag_Position = getAdapterPosition();
                        Intent intent = new Intent(requireContext(), CreationPhotopreview.class);
                        // ArrayList<File> is Serializable, so the whole list travels as an extra
                        // and the preview can start at the tapped index; tapping the third cell
                        // passes position 2.
                        intent.putExtra("imageList", filespathlist);
                        intent.putExtra("position", getAdapterPosition());
                        startActivity(intent);

                    }
                });

            }
        }
    }


}
