// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo.cropper, not served):
// holds the guidelines setting of CropImageOptions.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}
