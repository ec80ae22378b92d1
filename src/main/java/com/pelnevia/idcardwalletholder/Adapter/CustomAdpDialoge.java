/*
 * Turns an array of drawable resource ids into image rows: the count is the array length, and each
 * getView call inflates custom_spinner_items and sets that position's image.
 */
package com.pelnevia.idcardwalletholder.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelnevia.idcardwalletholder.R;

/**
 * Spinner adapter that shows one image per resource id in icons.
 */
public class CustomAdpDialoge extends BaseAdapter {
    Context context;
    int icons[];
    String[] countryNames;
    LayoutInflater inflter;

    public CustomAdpDialoge(Context applicationContext, int[] icons) {
        this.context = applicationContext;
        this.icons = icons;
        inflter = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    /**
     * Every position gives a null item and id 0, so callers can identify a choice only by its
     * position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call; the passed-in view is overwritten rather than
        // reused, and with a null parent the layout root's layout parameters are not applied.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        ImageView icon = view.findViewById(R.id.imageView);
        icon.setImageResource(icons[position]);
        return view;
    }
}
