/*
 * Lets the user type up to three lines of text, style it with a font from the font_types array, a
 * size, a color, bold or italic and an alignment, and returns it as a PNG image. Each control
 * changes the EditText directly. On Done, rvimglayout is drawn to a bitmap, compressed, and put in
 * the result intent under "overlay" with RESULT_OK, while Cancel returns RESULT_CANCELED with no
 * data. A native ad is loaded into the banner container in onCreate.
 */
package com.cyrito.waterfallphotoframes.Surya_activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class SuryaAddText extends Surya_NativeAdScreen implements View.OnClickListener {
    /**
     * Typeface of the font last picked in the spinner; the style buttons pass it again with a
     * style, so bold or italic keeps the chosen font.
     */
    EditText edit_text;
    Typeface font_typeface;
    Spinner spinner_fonts;
    TextView done;
    DiscreteSeekBar seekbar_size;
    RelativeLayout rvclose;
    RelativeLayout rvimglayout;
    LinearLayout SuryaAddText_linearAdsBanner;
    ImageView colorpalette, bold, italic, normal, bolditalic, left, center, right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surya_text);
        final List<String> fontNames = Arrays.asList(getResources().getStringArray(R.array.font_types));
        rvimglayout = findViewById(R.id.rvimglayout);
        done = findViewById(R.id.txtllokbutton);
        edit_text = findViewById(R.id.ettatootext);

        edit_text.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // setRawInputType changes only the input type given to the keyboard, not the view's own
        // key handling.
        edit_text.setRawInputType(InputType.TYPE_CLASS_TEXT);

        SuryaAddText_linearAdsBanner = findViewById(R.id.lvlinearAdsBanner);
        Surya_loadNativeAds(SuryaAddText_linearAdsBanner, SuryaAddText.this);
        edit_text.addTextChangedListener(new TextWatcher() {
            /** Keeps the text to at most three lines */
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable s) {
                // getLayout is null before the first layout pass, so the check is skipped until
                // then. Past three lines, the final character of the whole text is removed,
                // wherever the edit was made.
                if(edit_text.getLayout() != null && edit_text.getLayout().getLineCount() > 3){
                    edit_text.getText().delete(edit_text.getText().length() - 1, edit_text.getText().length());
                }
            }
        });

        colorpalette = findViewById(R.id.ivimgtextcolor);
        rvclose = findViewById(R.id.rvllcancelbutton);
        bold = findViewById(R.id.ivtextstypebold);
        italic = findViewById(R.id.ivtextstypeitalik);
        bolditalic = findViewById(R.id.ivtextstypebolditalik);
        normal = findViewById(R.id.ivtextstypenormal);
        left = findViewById(R.id.ivalignleft);
        center = findViewById(R.id.ivacenter);
        right = findViewById(R.id.ivaright);
        spinner_fonts = findViewById(R.id.spbuttonchange);
        Text_SpinnerAdapter adapter = new Text_SpinnerAdapter(this,fontNames);
        spinner_fonts.setAdapter(adapter);

        spinner_fonts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The font file is loaded from assets/fonts on each selection; a name in
                // font_types with no matching asset makes createFromAsset throw.
                font_typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontNames.get(position));
                edit_text.setTypeface(font_typeface);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });


        right.setOnClickListener(this);
        left.setOnClickListener(this);
        center.setOnClickListener(this);
        done.setOnClickListener(this);
        rvclose.setOnClickListener(this);
        colorpalette.setOnClickListener(this);
        bold.setOnClickListener(this);
        italic.setOnClickListener(this);
        bolditalic.setOnClickListener(this);
        normal.setOnClickListener(this);

        seekbar_size = findViewById(R.id.seekbarbrightness);
        // The progress is set before the listener is attached, so the text keeps its layout size
        // until the bar moves; from then on each value is applied as a size in sp.
        seekbar_size.setProgress(25);
        seekbar_size.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                edit_text.setTextSize(value);
            }
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {}
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ivaright){
            edit_text.setGravity(Gravity.RIGHT);
        } else if(v.getId() == R.id.ivalignleft){
            edit_text.setGravity(Gravity.LEFT);
        } else if(v.getId() == R.id.ivacenter){
            edit_text.setGravity(Gravity.CENTER);
        } else if(v.getId() == R.id.txtllokbutton){
            // Empty text shows a snackbar and keeps the screen open; any other text, even only
            // spaces, is rendered.
            if(!edit_text.getText().toString().equals("")){
                // The composing text and the cursor are cleared first so that neither shows in the
                // drawn bitmap.
                edit_text.clearComposingText();
                edit_text.setCursorVisible(false);

                Bitmap bitmap = text2Bitmap();

                //Pressed "Done" - put bitmap into extra

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG keeps the alpha of the ARGB_8888 bitmap; PNG is lossless, so the quality
                // value of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG,100,bos);
                byte [] b = bos.toByteArray();

                Intent intent = new Intent();
                intent.putExtra("overlay", b);

                //and of course result code
                setResult(RESULT_OK, intent);
                finish();
            }else{
                AppIds.Surya_SnackBar("Please Type Something...",this);

            }
        } else if(v.getId() == R.id.rvllcancelbutton){
            setResult(RESULT_CANCELED);
            finish();
        } else if(v.getId() == R.id.ivimgtextcolor){
            ColorPalette_Dialog();
        } else if(v.getId() == R.id.ivtextstypebold){
            // Before any font is picked font_typeface is null, and setTypeface with a null family
            // falls back to the default typeface in the requested style.
            edit_text.setTypeface(font_typeface, Typeface.BOLD);
        } else if(v.getId() == R.id.ivtextstypeitalik){
            edit_text.setTypeface(font_typeface, Typeface.ITALIC);
        } else if(v.getId() == R.id.ivtextstypebolditalik){
            edit_text.setTypeface(font_typeface, Typeface.BOLD_ITALIC);
        } else if(v.getId() == R.id.ivtextstypenormal){
            edit_text.setTypeface(font_typeface, Typeface.NORMAL);
        }
    }

    /**
     * Draws rvimglayout at its current on-screen size, background included, into a new ARGB_8888
     * bitmap. The layout has to be measured, since a zero width or height makes createBitmap
     * throw.
     */
    public Bitmap text2Bitmap(){
        Bitmap bmp = Bitmap.createBitmap(rvimglayout.getWidth(), rvimglayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        rvimglayout.draw(canvas);

        return bmp;
    }

    /**
     * Opens a color wheel that starts at white; the color is applied only on Apply, while the live
     * selection listener and Cancel do nothing.
     */
    public void ColorPalette_Dialog(){
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Select Your Favourite Color ?")
                .initialColor(Color.WHITE)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {}
                })
                .setPositiveButton("Apply", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        EditTextColor(selectedColor);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                })
                .build()
                .show();
    }

    private void EditTextColor(int selectedColor) {
        edit_text.setTextColor(selectedColor);
    }

    /**
     * Each spinner row is inflated anew with no view reuse and shows the same sample text, loaded
     * from assets in that row's own font so the user sees how each font looks.
     */
    private class Text_SpinnerAdapter extends BaseAdapter {
        SuryaAddText Act_addText;
        List<String> list;

        private Text_SpinnerAdapter(SuryaAddText act_addText, List<String> list) {
            this.Act_addText=act_addText;
            this.list=list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater =LayoutInflater.from(Act_addText);
            View rowView =inflater.inflate(R.layout.textspinner,null);
            TextView name = rowView.findViewById(R.id.txttxttype);

            name.setText("Photo Frame");

            Typeface typefacestyle = Typeface.createFromAsset(getAssets(), "fonts/" + list.get(position));
            name.setTypeface(typefacestyle);

            return rowView;
        }
    }
}
