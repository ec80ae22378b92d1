/*
 * Fills the two hooks UpdateDataActivity calls. showIntentData keeps the category name and key
 * from the intent, and UpdateDataSave builds a new card from the name field, those two values and
 * Constant's cropped image URIs, inserts it on the calling thread and opens that category's list.
 */
package com.pelnevia.idcardwalletholder.Activities;

import android.content.Intent;
import android.widget.Toast;

import com.pelnevia.idcardwalletholder.DataBaseOne.UserCatDataBase;
import com.pelnevia.idcardwalletholder.Model.Constant;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;

/**
 * Adds a card to the category named by the launching intent; the screen, the crops and the
 * Constant state are UpdateDataActivity's, and saving inserts a new row.
 */
public class MainActivity extends UpdateDataActivity {
    String mCatgryName;
    int catId;

    @Override
    void showIntentData() {
        setTitle("Add Card");
        mCatgryName = getIntent().getStringExtra(Constant.mCatgryName);
        // Without the extra the key is 0.
        catId = getIntent().getIntExtra(Constant.KeyPK, 0);
    }

    @Override
    void UpdateDataSave() {
        DataUserClas dataUserClas = new DataUserClas();
        dataUserClas.setUserName(picname.getText().toString());
        dataUserClas.setCatagyName(mCatgryName);
        dataUserClas.setC_ID(catId);
        // A side that was never cropped has a null Uri, which String.valueOf stores as the text
        // "null".
        dataUserClas.setFrontimage(String.valueOf(Constant.imgFrontUri));
        dataUserClas.setBackimage(String.valueOf(Constant.imgBackUri));
        UserCatDataBase.getDatabase(getApplicationContext()).dataUserDAO().insert(dataUserClas);
        Intent intent = new Intent(this, SaveImageList.class);
        intent.putExtra(Constant.mCatgryName, mCatgryName);
        intent.putExtra(Constant.KeyPK, catId);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();
    }
}
