package com.pelnevia.idcardwalletholder.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevia.idcardwalletholder.Adapter.SaveImageListAdapter;
import com.pelnevia.idcardwalletholder.DataBaseOne.UserCatDataBase;
import com.pelnevia.idcardwalletholder.Model.Constant;
import com.pelnevia.idcardwalletholder.R;

/**
 * Lists the saved cards of one category. Started without a category (as UpdateDataActivity does
 * after saving), it shows the category it showed last.
 */
public class SaveImageList extends AppCompatActivity {
    /**
     * These are static so that an instance started without extras shows the last category. After
     * the process restarts they are null and 0.
     */
    static String catName;
    static int catId;
    RecyclerView recyclerView;
    SaveImageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recy_list);
        // Only an intent that carries a category replaces the remembered one.
        if (getIntent().hasExtra(Constant.mCatgryName)) {
            catName = getIntent().getStringExtra(Constant.mCatgryName);
            catId = getIntent().getIntExtra(Constant.KeyPK, 0);
        }
        setTitle(catName);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with no cards. onResume, which always follows onCreate, fills it.
        adapter = new SaveImageListAdapter(this, null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a card edited or added meanwhile shows as it is now.
        adapter.setNote(UserCatDataBase.getDatabase(this).dataUserDAO().getlist(catName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // Cleared as HomeRecyListAdapter does, so the add screen starts without an earlier
            // card's images or name.
            Constant.imgFrontUri = null;
            Constant.imgBackUri = null;
            Constant.mCatName = null;
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(Constant.mCatgryName, catName);
            intent.putExtra(Constant.KeyPK, catId);
            // The current card count goes along. The home screen sends 0 here for an empty
            // category.
            intent.putExtra(Constant.ListSize, adapter.getItemCount());
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
