// Stand-in for the QuadFlask colour picker (com.flask.colorpicker, not served on Maven Central).
// Only the members that the app calls. Here the picker is a palette: a row of greys and three rows
// of hues (full, pale, dark), density colours to a row; a tap selects a colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    /**
     * Only FLOWER exists here, while the library's enum also has CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private static final int ROWS = 4;
    private final Paint paint = new Paint();
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    private int colorAt(int column, int row) {
        if (row == 0) {
            int grey = 255 - 255 * column / (density - 1);
            return Color.rgb(grey, grey, grey);
        }
        float hue = 360f * column / density;
        return Color.HSVToColor(new float[]{hue, row == 2 ? 0.4f : 1f, row == 3 ? 0.6f : 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * ROWS / density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) density;
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < density; column++) {
                int color = colorAt(column, row);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawRect(column * cell, row * cell, (column + 1) * cell, (row + 1) * cell, paint);
                if (color == selectedColor) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(cell / 10);
                    paint.setColor(row == 0 && column < density / 2 ? Color.BLACK : Color.WHITE);
                    canvas.drawRect(column * cell + cell / 10, row * cell + cell / 10,
                            (column + 1) * cell - cell / 10, (row + 1) * cell - cell / 10, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float cell = getWidth() / (float) density;
            int column = Math.min(density - 1, (int) (event.getX() / cell));
            int row = Math.min(ROWS - 1, (int) (event.getY() / cell));
            setSelectedColor(colorAt(column, row));
            if (listener != null) listener.onColorSelected(selectedColor);
        }
        return true;
    }
}
