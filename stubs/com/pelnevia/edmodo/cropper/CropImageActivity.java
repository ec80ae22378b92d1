// Stand-in for the image cropper library (not served here): lets the user pick an image and
// answers with the whole of it as the crop.
package com.pelnevia.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getCharSequenceExtra(Intent.EXTRA_TITLE));
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent().setData(data.getData());
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                if (BitmapFactory.decodeStream(in) == null) {
                    throw new IOException("Not an image: " + data.getData());
                }
                // The sample size is fixed at 1 here because the image is not downsampled; the
                // library reports the factor it used to load the bitmap.
                setResult(RESULT_OK, result.putExtra(CropImage.EXTRA_SAMPLE_SIZE, 1));
            } catch (Exception e) {
                setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result.putExtra(CropImage.EXTRA_ERROR, e));
            }
        }
        finish();
    }
}
