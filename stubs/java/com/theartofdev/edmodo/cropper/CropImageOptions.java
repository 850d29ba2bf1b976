// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo.cropper, not served):
// the options the caller hands to CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only allowRotation and guidelines are carried and parcelled; the library's options hold many
 * more crop settings.
 */
public class CropImageOptions implements Parcelable {

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.allowRotation = in.readInt() != 0;
            int guidelines = in.readInt();
            options.guidelines = guidelines < 0 ? null : CropImageView.Guidelines.values()[guidelines];
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    public boolean allowRotation;
    public CropImageView.Guidelines guidelines;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(allowRotation ? 1 : 0);
        dest.writeInt(guidelines == null ? -1 : guidelines.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
