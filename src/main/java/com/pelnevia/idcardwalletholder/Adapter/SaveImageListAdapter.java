/*
 * Shows each stored user record as a list row with its name, id and front image, and lets the user
 * open the record's detail screen or delete it. onBindViewHolder fills a row from the list entry
 * at its position and attaches click handlers. The whole-row click and the popup's first two items
 * all start DisplayImageActivity with the record's id, name and both image strings as extras. The
 * delete item asks for confirmation, then deleteTask removes the row by id off the main thread and
 * reopens HomeRecyListActivity. The fields pk, dId and mFrontImage are shared by every row and
 * hold whatever the latest bind or click wrote.
 */
package com.pelnevia.idcardwalletholder.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevia.idcardwalletholder.Activities.DisplayImageActivity;
import com.pelnevia.idcardwalletholder.Activities.HomeRecyListActivity;
import com.pelnevia.idcardwalletholder.Activities.SaveImageList;
import com.pelnevia.idcardwalletholder.DataBaseOne.UserCatDataBase;
import com.pelnevia.idcardwalletholder.DataBaseOne.UserViewModel;
import com.pelnevia.idcardwalletholder.InterfaceDAO.UserDAO;
import com.pelnevia.idcardwalletholder.Model.Constant;
import com.pelnevia.idcardwalletholder.Model.DataUserClas;
import com.pelnevia.idcardwalletholder.R;

import java.util.List;

public class SaveImageListAdapter extends RecyclerView.Adapter<SaveImageListAdapter.TasksViewHolder> {

    /**
     * Context used to inflate rows, show toasts, dialogs and popups, and start activities; the
     * constructor sets it from the SaveImageList activity.
     */
    private Context mCtx;
    String catName, imageBack, pk;
    /**
     * Backing list of records, one per row; it may be null, and then the adapter reports zero
     * rows.
     */
    private List<DataUserClas> dataUserClasList;
    UserDAO userDAO;
    Uri mFrontImage, mBackImage;
    int dId;
    UserViewModel userViewModel;

    /**
     * Stores the reference to the given list as the backing data; later changes go through
     * setNote.
     */
    public SaveImageListAdapter(SaveImageList saveImageList, List<DataUserClas> userList) {
        mCtx = saveImageList;
        dataUserClasList = userList;
    }

    /**
     * Swaps in a new list and redraws every row, since notifyDataSetChanged gives no hint about
     * which rows changed; a null list shows as empty.
     */
    public void setNote(List<DataUserClas> catogariesList) {
        this.dataUserClasList = catogariesList;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public TasksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves it to the RecyclerView to add the row to its
        // parent.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.afterpicrecylist, parent, false);
        return new TasksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TasksViewHolder holder, final int position) {
        // ur is final so the click listeners below still see this row's record after later binds
        // overwrite the shared fields.
        final DataUserClas ur = dataUserClasList.get(position);
        holder.catname.setText(ur.getUserName());
        dId=ur.getId();
        // The id is kept as text, the form sent to the detail screen under Constant.KeyPK; for
        // example, id 7 becomes "7".
        pk= String.valueOf(ur.getId());
        holder.textid.setText(pk);
        // The front image is stored as a URI string and is loaded straight into the ImageView by
        // setImageURI below.
        mFrontImage = Uri.parse(ur.getFrontimage());

        // getItemId is not overridden in this class, so sr is RecyclerView.Adapter's default,
        // NO_ID (-1), for every row.
        int sr=(int) getItemId(position);
        Toast.makeText(mCtx, "pk vs"+sr, Toast.LENGTH_SHORT).show();
        holder.onesideimg.setImageURI(mFrontImage);

        holder.ClickOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pk = String.valueOf(ur.getId());
                // These four extras are the same set the popup's view and share items send, so
                // DisplayImageActivity gets the same intent shape from all three paths.
                Intent in=new Intent(mCtx, DisplayImageActivity.class);
                in.putExtra(Constant.KeyPK,pk);
                in.putExtra(Constant.keyCatName, ur.getUserName());
                in.putExtra(Constant.KeyImgFrontByte, ur.getFrontimage());
                in.putExtra(Constant.KeyImgBackByte, ur.getBackimage());
                mCtx.startActivity(in);
            }
        });


            holder.btnoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to the row's option button; the item listener is set after
                // show(), which is fine because items can only be clicked later.
                PopupMenu popupMenu = new PopupMenu(mCtx, holder.btnoption);
                popupMenu.inflate(R.menu.btnoptions_menu);
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // pk is shared by all rows, and rows bound while the popup showed may
                        // have overwritten it, so point it at this row before acting on it
                        pk = String.valueOf(ur.getId());
                        switch (menuItem.getItemId()){
                            case R.id.viewimg :
                                Intent view=new Intent(mCtx, DisplayImageActivity.class);
                                view.putExtra(Constant.KeyPK,pk);
                                view.putExtra(Constant.keyCatName, ur.getUserName());
                                view.putExtra(Constant.KeyImgFrontByte, ur.getFrontimage());
                                view.putExtra(Constant.KeyImgBackByte, ur.getBackimage());
                                mCtx.startActivity(view);
                            Toast.makeText(mCtx, "View Image", Toast.LENGTH_SHORT).show();
                            break;
                            // Starts the same screen with the same extras as the viewimg case;
                            // only the toast text differs.
                            case R.id.shareaspng:
                                Intent png=new Intent(mCtx, DisplayImageActivity.class);
                                png.putExtra(Constant.KeyPK,pk);
                                png.putExtra(Constant.keyCatName, ur.getUserName());
                                png.putExtra(Constant.KeyImgFrontByte, ur.getFrontimage());
                                png.putExtra(Constant.KeyImgBackByte, ur.getBackimage());
                                mCtx.startActivity(png);
                                Toast.makeText(mCtx, "Save Pdf", Toast.LENGTH_SHORT).show();
                                break;
                            case R.id.delete:
                                // Nothing is deleted until the positive button is pressed; Cancel
                                // only shows a toast.
                                new AlertDialog.Builder(mCtx)
                                        .setTitle("Are you sure to Delete")
                                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                             // The row is chosen by the task argument, as the
                                             // shared pk may hold another row by now.
                                             deleteTask(ur);

                                            }
                                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                Toast.makeText(mCtx, "Nothing Happened", Toast.LENGTH_LONG).show();
                                            }
                                        }).show();

                            break;

                        }
                        // Returning false reports the item click as not handled by this listener.
                        return false;
                    }
                });

                Toast.makeText(mCtx, "Select the Option", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be built before any data arrives without throwing.
        if (dataUserClasList != null) {
            return dataUserClasList.size();
        }
        return 0;

    }
    /**
     * Holds the views of one row, looked up once when the row is created so that binding does no
     * further view searches.
     */
    class TasksViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTask, textViewDesc, textViewFinishBy, textViewStatus;

        TextView catname, textid;
        ImageView btnoption, onesideimg;
        LinearLayout ClickOption;

        public TasksViewHolder(@NonNull View itemView) {
            super(itemView);
            catname = itemView.findViewById(R.id.catname);
            textid = itemView.findViewById(R.id.textid);
            onesideimg = itemView.findViewById(R.id.oneside);
            ClickOption = itemView.findViewById(R.id.ClickOption);
            btnoption = itemView.findViewById(R.id.btnoption);
        }
    }

    /**
     * Returns the record at a list position; the position must be in range, or List.get throws
     * IndexOutOfBoundsException.
     */
    public DataUserClas getTask(int postion) {
        return dataUserClasList.get(postion);
    }

    /**
     * Removes the entry from the in-memory list only, not from the database; notifyItemRemoved
     * lets the RecyclerView animate that one row and shift the rows below it.
     */
    public void deleteItem(int index) {
        dataUserClasList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Deletes the database row of task on a background thread, then reopens HomeRecyListActivity.
     */
    private void deleteTask(final DataUserClas task) {
        // The database call runs in doInBackground because Room refuses queries on the main thread
        // by default; the toast and navigation run in onPostExecute, back on the main thread.
        class DeleteTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                // Deletes by the record's id, so only the key has to match, not the other columns.
                UserCatDataBase.getDatabase(mCtx).dataUserDAO().deleteByItemId(task.getId());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Toast.makeText(mCtx, "Deleted", Toast.LENGTH_LONG).show();
                setNote(dataUserClasList);
                // Starts HomeRecyListActivity only after the delete has finished, so that screen
                // reads the table without the removed row.
                Intent intent = new Intent(mCtx, HomeRecyListActivity.class);
                mCtx.startActivity(intent);
            }
        }
        DeleteTask dt = new DeleteTask();
        dt.execute();
    }
}
