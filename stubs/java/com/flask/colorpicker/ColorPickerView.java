// Stand-in for the QuadFlask colour picker (com.flask.colorpicker, not served on Maven Central).
// SKELETON: completed under issue 7.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE;

        public static WHEEL_TYPE indexOf(int index) {
            return index == 1 ? CIRCLE : FLOWER;
        }
    }
}
