// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo.cropper, not served):
// shows the source image from the extras bundle; "Done" copies it into a file in the cache
// folder and returns that file's Uri as a CropImage.ActivityResult.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's activity, which lets the user crop and rotate, this stub returns the source
 * image unchanged and never reads the options under CROP_IMAGE_EXTRA_OPTIONS.
 */
public class CropImageActivity extends Activity {

    private Uri source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);

        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> done());
        ImageView image = new ImageView(this);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // Nothing to show; Done then finds no image either.
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }

    private void done() {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                    new CropImage.ActivityResult(Uri.fromFile(file))));
        } catch (IOException e) {
            // The library reports a failure with its own error result code and the exception
            // inside an ActivityResult; this stub gives RESULT_CANCELED with no data.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
