/*
 * Binds a list of categories to RecyclerView rows showing each name, icon and count of saved
 * cards, the count coming from a DAO query by category name on every bind. A tap opens
 * SaveImageList for a category with cards, or clears the shared Constant image and name fields and
 * opens MainActivity for an empty one. If an interstitial ad is loaded, it is shown first and that
 * navigation waits for its dismissal; the ad is loaded in the constructor and reloaded after each
 * dismissal, and one ad field serves all rows. setNote swaps in a new category list.
 */
package com.pelnevia.idcardwalletholder.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelnevia.idcardwalletholder.Activities.HomeRecyListActivity;
import com.pelnevia.idcardwalletholder.Activities.MainActivity;
import com.pelnevia.idcardwalletholder.Activities.SaveImageList;
import com.pelnevia.idcardwalletholder.DataBaseOne.UserCatDataBase;
import com.pelnevia.idcardwalletholder.DataBaseOne.UserViewModel;
import com.pelnevia.idcardwalletholder.InterfaceDAO.UserDAO;
import com.pelnevia.idcardwalletholder.Model.Catagaries;
import com.pelnevia.idcardwalletholder.Model.Constant;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;
import com.pelnevia.idcardwalletholder.R;

import java.util.ArrayList;
import java.util.List;

public class HomeRecyListAdapter extends RecyclerView.Adapter<HomeRecyListAdapter.TasksViewHolder> {

    LayoutInflater mInflater;

    // list of categories shown by this adapter
    private List<Catagaries> catogariesList;
    private List<DataUserClas> dataUserClasList = new ArrayList<>();
    UserViewModel userViewModel;
    UserCatDataBase userCatDataBase;
    UserDAO userDAO;
    /**
     * Cast to Activity when showing the ad, so it must be one; the constructor accepts only
     * HomeRecyListActivity.
     */
    final Context mCtx;

    // keeps the given lists and starts loading the interstitial ad
    public HomeRecyListAdapter(HomeRecyListActivity mCtx, List<Catagaries> catogariesList,List<DataUserClas> dataUserClasList) {
        this.mCtx = mCtx;
        this.catogariesList = catogariesList;
        this.dataUserClasList = dataUserClasList;
        setAdsload();
    }

    @NonNull
    @Override
    public TasksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflates the category row layout
        View view = LayoutInflater.from(mCtx).inflate(R.layout.rec_catagory, parent, false);
        return new TasksViewHolder(view);
    }


    /**
     * Null until a load succeeds, after a failed load and after each dismissal; while null, taps
     * navigate immediately.
     */
    InterstitialAd mInterstitialAd;

    @Override
    public void onBindViewHolder(@NonNull TasksViewHolder holder, int position) {
       final Catagaries catnam = catogariesList.get(position);
       holder.itemname.setText(catnam.getC_name());
       // c_img holds a drawable resource id as decimal text; non-numeric text makes parseInt
       // throw.
       holder.itemimg.setImageResource(Integer.parseInt(catnam.getC_img()));
        userDAO = UserCatDataBase.getDatabase(mCtx).dataUserDAO();
        // The count is queried on the binding thread at each bind and captured by the listener, so
        // a tap uses the row's last bound count: 0 cards opens MainActivity, 3 opens
        // SaveImageList.
        final List<DataUserClas> newList = userDAO.loadsingle(catnam.getC_name());
        final int size = newList.size();
            holder.catcount.setText("" + size);
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if (mInterstitialAd != null) {
                        mInterstitialAd.show((Activity) mCtx);

                        // On this path the screen change is deferred to the dismissal callback,
                        // which applies the same size rule as the no-ad branch.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // A category with saved cards opens SaveImageList, an empty one
                                // opens MainActivity to add the first card.
                                if (size > 0) {

                                    Intent intent = new Intent(mCtx, SaveImageList.class);
                                    intent.putExtra(Constant.mCatgryName, catnam.getC_name());
                                    intent.putExtra(Constant.KeyPK, catnam.getC_id());
                                    mCtx.startActivity(intent);
                                } else {
                                    // Clears the image URIs and name that earlier screens left in
                                    // Constant, so the new card does not start with them.
                                    Constant.imgFrontUri = null;
                                    Constant.imgBackUri = null;
                                    Constant.mCatName = null;
                                    Intent intent = new Intent(mCtx, MainActivity.class);
                                    intent.putExtra(Constant.mCatgryName, catnam.getC_name());
                                    intent.putExtra(Constant.KeyPK, catnam.getC_id());
                                    // ListSize is always 0 here, since this branch runs only for
                                    // an empty category.
                                    intent.putExtra(Constant.ListSize, size);
                                    mCtx.startActivity(intent);
                                }

                                // The shown ad is spent, so the field is cleared and a new one
                                // requested.
                                mInterstitialAd = null;
                                setAdsload();
                            }
                        });

                    } else {
                        if (size > 0) {

                            Intent intent = new Intent(mCtx, SaveImageList.class);
                            intent.putExtra(Constant.mCatgryName, catnam.getC_name());
                            intent.putExtra(Constant.KeyPK, catnam.getC_id());
                            mCtx.startActivity(intent);
                        } else {

                            Constant.imgFrontUri = null;
                            Constant.imgBackUri = null;
                            Constant.mCatName = null;
                            Intent intent = new Intent(mCtx, MainActivity.class);
                            intent.putExtra(Constant.mCatgryName, catnam.getC_name());
                            intent.putExtra(Constant.KeyPK, catnam.getC_id());
                            intent.putExtra(Constant.ListSize, size);
                            mCtx.startActivity(intent);
                        }
                    }

            }
        });
    }

    @Override
    public int getItemCount() {
        if (catogariesList != null) {
            return catogariesList.size();
        } else {
            return 0;
        }
    }

    /**
     * Loading is asynchronous: the callback later sets mInterstitialAd to the ad, or to null on
     * failure.
     */
    public void setAdsload() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mCtx, mCtx.getString(R.string.InterstitalAdID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }

        });

    }

    /**
     * Replaces the category list and redraws every row, which reruns the count query for each
     * bound row.
     */
    public void setNote(List<Catagaries> catogariesList) {
        this.catogariesList = catogariesList;
        notifyDataSetChanged();
    }


    /**
     * Holds a row's views; click is the layout that receives taps, and catcount shows the
     * saved-card count.
     */
    class TasksViewHolder extends RecyclerView.ViewHolder {

        TextView itemname,catcount;
        ImageView itemimg;
        LinearLayout click;

        public TasksViewHolder(@NonNull View itemView) {
            super(itemView);
            itemname = itemView.findViewById(R.id.itemname);
            itemimg = itemView.findViewById(R.id.imgitem);
            click = itemView.findViewById(R.id.click);
            catcount = itemView.findViewById(R.id.catcount);
        }

    }
}
