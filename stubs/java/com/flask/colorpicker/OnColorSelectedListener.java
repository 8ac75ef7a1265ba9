// Stand-in for the QuadFlask colour picker (com.flask.colorpicker, not served on Maven Central).
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
