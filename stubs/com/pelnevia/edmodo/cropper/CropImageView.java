// Stand-in for the image cropper library (not served here): the options its callers pass. The
// replacement has no crop frame, so these are taken and change nothing.
package com.pelnevia.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }

    public enum CropShape {
        RECTANGLE
    }
}
