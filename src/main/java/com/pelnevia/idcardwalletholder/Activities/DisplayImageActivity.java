/*
 * Opens one saved card read-only. onCreate reads the name and both image URI strings from the
 * launching intent's extras into fields, shows them in the add screen's layout with its two extra
 * views hidden, and turns the name field off. The edit action then reuses those same fields: it
 * copies them into Constant's shared fields and forwards the whole intent to UpdateDataActivity.
 */
package com.pelnevia.idcardwalletholder.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnevia.idcardwalletholder.Model.Constant;
import com.pelnevia.idcardwalletholder.R;

/**
 * Shows one saved card, its name and both images, from the extras SaveImageListAdapter puts; the
 * edit action hands them on to UpdateDataActivity.
 */
public class DisplayImageActivity extends AppCompatActivity {
    EditText picname;
    ImageView mImgFront, mImgBack;
    /**
     * Kept after onCreate so the edit action can pass the same values on without reading the
     * intent again.
     */
    String catName, frontImage, backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_image);
        picname = findViewById(R.id.picname);
        mImgFront = findViewById(R.id.imgfront);
        mImgBack = findViewById(R.id.imgback);
        findViewById(R.id.imgsetview).setVisibility(View.GONE);
        findViewById(R.id.imgsetvi).setVisibility(View.GONE);
        catName = getIntent().getStringExtra(Constant.keyCatName);
        frontImage = getIntent().getStringExtra(Constant.KeyImgFrontByte);
        backImage = getIntent().getStringExtra(Constant.KeyImgBackByte);
        setTitle(catName);
        picname.setText(catName);
        // Only the edit action changes the card, so the name can't be typed here.
        picname.setEnabled(false);
        mImgFront.setImageURI(Uri.parse(frontImage));
        mImgBack.setImageURI(Uri.parse(backImage));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.edit) {
            // UpdateDataActivity shows and saves what Constant holds, so it is set to this card.
            Constant.imgFrontUri = Uri.parse(frontImage);
            Constant.imgBackUri = Uri.parse(backImage);
            Constant.mCatName = catName;
            Intent intent = new Intent(this, UpdateDataActivity.class);
            // Copying every extra gives the edit screen all the keys this screen got, not only the
            // three read here.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
