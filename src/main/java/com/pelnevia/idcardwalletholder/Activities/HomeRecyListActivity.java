/*
 * Builds the category list from the view model's LiveData: the adapter starts empty, and each
 * change of getAllList is handed to setNote, while onResume only rebinds so the counts are read
 * again. A flag in the default SharedPreferences makes the four default categories get stored
 * once, through the same view model, on the first start. The add action opens a dialog whose
 * spinner offers the icons array, and OK stores a category with the typed name and the icon at the
 * chosen position.
 */
package com.pelnevia.idcardwalletholder.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevia.idcardwalletholder.Adapter.CustomAdpDialoge;
import com.pelnevia.idcardwalletholder.Adapter.HomeRecyListAdapter;
import com.pelnevia.idcardwalletholder.DataBaseOne.UserViewModel;
import com.pelnevia.idcardwalletholder.Model.Catagaries;
import com.pelnevia.idcardwalletholder.Model.Constant;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;
import com.pelnevia.idcardwalletholder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: lists the card categories with their card counts, stores the default
 * categories on the first start, and adds a category from its action bar.
 */
public class HomeRecyListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    HomeRecyListAdapter adapter;
    UserViewModel userViewModel;
    /**
     * Icon choices for the add dialog, in the order of the default categories; the spinner's
     * position indexes this array, so it has four valid positions, 0 to 3.
     */
    int icons[] = {R.drawable.ic_idcard, R.drawable.ic_bank, R.drawable.ic_license, R.drawable.ic_passport};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recy_list);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // There are no rows until the first LiveData value arrives through the observer below.
        adapter = new HomeRecyListAdapter(this, null, new ArrayList<DataUserClas>());
        recyclerView.setAdapter(adapter);
        // The factory is needed because UserViewModel is built from the Application.
        userViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(UserViewModel.class);
        userViewModel.getAllList().observe(this, new Observer<List<Catagaries>>() {
            @Override
            public void onChanged(List<Catagaries> catagaries) {
                adapter.setNote(catagaries);
            }
        });

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is absent on a first start, so the defaults are stored then and skipped on
        // every later start.
        if (!preferences.getBoolean(Constant.isDataAlreadyLoaded, false)) {
            userViewModel.insert(new Catagaries("ID Card", R.drawable.ic_idcard));
            userViewModel.insert(new Catagaries("Bank Card", R.drawable.ic_bank));
            userViewModel.insert(new Catagaries("Driving License", R.drawable.ic_license));
            userViewModel.insert(new Catagaries("Passport", R.drawable.ic_passport));
            // The flag is written once the four inserts are handed to the view model, not after
            // they finish, and apply stores it asynchronously.
            preferences.edit().putBoolean(Constant.isDataAlreadyLoaded, true).apply();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The card counts are read as the rows are bound, so coming back binds them again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            showAddDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showAddDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_catagory, null);
        final EditText name = view.findViewById(R.id.catname);
        final Spinner spinner = view.findViewById(R.id.spinner);
        // A spinner with items selects the first one, so pressing OK without a choice takes
        // icons[0].
        spinner.setAdapter(new CustomAdpDialoge(this, icons));
        new AlertDialog.Builder(this)
                .setTitle("Add Category")
                .setView(view)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // An empty name stores nothing.
                        if (name.getText().length() != 0) {
                            // The name is stored as typed: a name made only of spaces has a length
                            // above zero and is stored too.
                            userViewModel.insert(new Catagaries(name.getText().toString(), icons[spinner.getSelectedItemPosition()]));
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
