/*
 * Edits one saved card: the launching intent supplies its name, database key and front and back
 * image URIs, which are shown and can be replaced. Tapping an image stores the side and typed name
 * in static Constant fields and opens the cropper; onActivityResult saves the crop as a JPEG under
 * external storage, and setupUI shows that file and keeps its URI for the side in
 * Constant.isFrontSide. The save menu item writes the name and both URIs to the row with the
 * intent's key. As onCreate runs showIntentData before setupUI(null), non-null URIs or a name left
 * in Constant replace the intent's values.
 */
package com.pelnevia.idcardwalletholder.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelnevia.edmodo.cropper.CropImage;
import com.pelnevia.edmodo.cropper.CropImageView;
import com.pelnevia.idcardwalletholder.DataBaseOne.UserCatDataBase;
import com.pelnevia.idcardwalletholder.DataBaseOne.UserViewModel;
import com.pelnevia.idcardwalletholder.InterfaceDAO.UserDAO;
import com.pelnevia.idcardwalletholder.Model.Constant;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;
import com.pelnevia.idcardwalletholder.R;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class UpdateDataActivity extends AppCompatActivity {
    EditText picname;
    AdView mAdView;
    ImageView mImgFront, mImgBack;
    ImageView imgsetvb, imgsetvf;
    /**
     * The intent's card name and database key; id must be decimal text, as UpdateDataSave passes
     * it to Integer.parseInt.
     */
    String catName, id;
    UserDAO userDAO;
    UserViewModel userViewModel;
    private static final int REQUEST_SELECT_PICTURE = 0x03;
    private static final String TAG = "MainActivity";
    /**
     * URIs that UpdateDataSave stores: set from the intent, then from non-null Constant values,
     * then from each new crop of that side.
     */
    Uri mFrontImage, mBackImage;

    static final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_image);
        picname = findViewById(R.id.picname);
        imgsetvf = findViewById(R.id.imgsetview);
        imgsetvb = findViewById(R.id.imgsetvi);
        mImgFront = findViewById(R.id.imgfront);
        mImgBack = findViewById(R.id.imgback);
        setTitle("Update Data");
        showIntentData();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // With null, setupUI restores from Constant rather than showing a crop, then attaches the
        // tap-to-crop listeners.
        setupUI(null);
    }

    /**
     * Shows the card that the launching intent names.
     */
    void showIntentData() {
        catName = getIntent().getStringExtra(Constant.keyCatName);
        id = getIntent().getStringExtra(Constant.KeyPK);
        // Both image extras are parsed as URI strings, matching the String.valueOf(Uri) text that
        // UpdateDataSave stores.
        mFrontImage = Uri.parse(getIntent().getStringExtra(Constant.KeyImgFrontByte));
        mBackImage = Uri.parse(getIntent().getStringExtra(Constant.KeyImgBackByte));

        imgsetvb.setVisibility(View.GONE);
        imgsetvf.setVisibility(View.GONE);
        picname.setText(catName);
        mImgFront.setImageURI(mFrontImage);
        mImgBack.setImageURI(mBackImage);
    }

    /**
     * The crop result returns to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE; the side it applies to comes from
     * Constant.isFrontSide, which the tap listener sets just before calling this.
     */
    private void StartCrop() {
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle("My Crop")
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setCropMenuCropButtonTitle("Done")
                .setCropMenuCropButtonIcon(R.drawable.ic_done)
                .start(UpdateDataActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, and a result code matching neither branch below leaves
        // everything unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri(); // get cropped image uri
                try {
                    // The whole cropped image is decoded, then createDirectoryAndSaveFile writes
                    // it to a new time-named JPEG and hands that file's URI to setupUI as the
                    // current side's image.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    createDirectoryAndSaveFile(bitmap, getRandomName() + ".jpeg");
                } catch (IOException e) {
                    e.printStackTrace();
                    Toasty.error(this, "Cropping failed: " + e, Toast.LENGTH_LONG).show();
                    // Returning here keeps the success toast from showing after a failed load or
                    // write.
                    return;
                }
                Toasty.success(this, "Cropping successful, Sample: " + result.getSampleSize(), Toast.LENGTH_LONG).show();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toasty.error(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void setupUI(Uri resultUri) {
        // Shows a freshly cropped image, or restores the saved state, then wires the crop listeners
        if (resultUri != null) {
            // Writing into Constant keeps the chosen image through the crop activity; the m
            // fields hold what UpdateDataSave later stores.
            if (Constant.isFrontSide) {
                mImgFront.setImageURI(resultUri);
                Constant.imgFrontUri = resultUri;
                mFrontImage = resultUri;
            } else if (!Constant.isFrontSide) {
                mImgBack.setImageURI(resultUri);
                Constant.imgBackUri = resultUri;
                mBackImage = resultUri;
            }
        } else {
            dFaultUiSetting();
        }
        // Each tap records the side and, if the field is not empty, the typed name, so both
        // outlast the crop activity; setupUI runs again after every crop and replaces these
        // listeners with the same ones.
        mImgFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.isFrontSide = true;
                if (picname.getText().length() != 0) {
                    Constant.mCatName = picname.getText().toString();
                }
                StartCrop();
            }
        });
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.isFrontSide = false;
                if (picname.getText().length() != 0) {
                    Constant.mCatName = picname.getText().toString();
                }
                StartCrop();
            }
        });
    }


    /**
     * Only non-null Constant values are applied: if an earlier crop left imgFrontUri set but
     * imgBackUri null, the front image is replaced and the back keeps the intent's URI.
     */
    private void dFaultUiSetting() {
        if (Constant.imgFrontUri != null) {
            mImgFront.setImageURI(Constant.imgFrontUri);
            mFrontImage = Constant.imgFrontUri;
        }
        if (Constant.imgBackUri != null) {
            mImgBack.setImageURI(Constant.imgBackUri);
            mBackImage = Constant.imgBackUri;
        }
        if (Constant.mCatName != null) {
            picname.setText(Constant.mCatName);
        }
    }

    /**
     * Writes to the Constant.DIRECTORY_NAME folder under external storage, creating it first if
     * missing.
     */
    private void createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) throws IOException {

        File direct = new File(Environment.getExternalStorageDirectory() + File.separator + Constant.DIRECTORY_NAME);

        if (!direct.exists()) {
            // The result of mkdirs is not checked; if it fails, opening the stream throws and is
            // passed on to the caller.
            direct.mkdirs();
        }

        File file = new File(direct, fileName);
        // A same-named file is removed before writing; names from getRandomName differ per
        // millisecond, so this only matters for two saves within one.
        if (file.exists()) {
            file.delete();
        }

        // A failed write throws to the caller, so nothing is shown or stored for it; the stream
        // is closed either way.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; a false return from compress becomes an
            // IOException for onActivityResult to report.
            if (!imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Could not write " + file);
            }
        }
        setupUI(Uri.fromFile(file));
    }

    /**
     * Builds the name from the Date.toString text directly followed by the epoch milliseconds,
     * with no separator, so two calls in the same millisecond give the same name.
     */
    private String getRandomName() {
        Calendar calendar = Calendar.getInstance();
        return "" + calendar.getTime() + calendar.getTimeInMillis();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_imgsave, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item triggers an update; every item still goes on to the superclass.
        if (item.getItemId() == R.id.imgsave) {

            UpdateDataSave();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the update on the calling thread, then opens SaveImageList without finishing this
     * activity; a null or non-numeric id makes Integer.parseInt throw before anything is written.
     */
    void UpdateDataSave() {
        DataUserClas dataUserClas = new DataUserClas();
        // The images shown: the card's own from the intent, or a new crop of that side.
        dataUserClas.setFrontimage(String.valueOf(mFrontImage));
        dataUserClas.setBackimage(String.valueOf(mBackImage));
        UserCatDataBase.getDatabase(getApplicationContext()).dataUserDAO().updateDate(picname.getText().toString(), dataUserClas.getFrontimage(), dataUserClas.getBackimage(), Integer.parseInt(id));
        startActivity(new Intent(this, SaveImageList.class));
        Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();
    }

}
