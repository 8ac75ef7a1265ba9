// Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper, not served).
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
