/*
 * Grid adapter for saved creations, given as file paths; each row shows the image and offers
 * share, delete and open actions. getView wires a fresh set of click listeners on every bind, so
 * each listener holds the position and content uri of that bind. Delete goes through a
 * confirmation dialog. Its yes handler removes the file and the list entry, refreshes the grid
 * and, once the list is empty, switches the owning activity's empty-state views. Opening a
 * creation runs an interstitial ad first and starts the viewer only when the ad flow reports done.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.AdManager;
import app.api.ImageCache;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_MyCreationActivity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Show_my_Creation;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.File;
import java.util.ArrayList;

public final class CreationGalleryAdapter extends BaseAdapter {
    public BO_MyCreationActivity activity;
    /**
     * The constructor replaces this with the list it is given, kept by reference, so the deletions
     * below remove from that same list.
     */
    public ArrayList<String> pictures = new ArrayList<>();

    @Override
    public final Object getItem(int i) {
        // Returns the boxed position, not the file path; callers that need the path read pictures
        // directly.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    public static final class GalleryViewHolder {
        public ImageView icon;
        public ImageView deleteButton;
        public ImageView shareButton;
    }

    @SuppressLint("WrongConstant")
    public CreationGalleryAdapter(BO_MyCreationActivity activity2, ArrayList<String> listPictures) {
        this.activity = activity2;
        this.pictures = listPictures;
    }

    @Override
    public final int getCount() {
        return this.pictures.size();
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        GalleryViewHolder viewHolder;
        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        // A recycled row keeps its holder in the tag, so the view lookups run only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.bo_list_gallary, parent, false);
            viewHolder = new GalleryViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.imgIcon);
            viewHolder.shareButton = (ImageView) convertView.findViewById(R.id.share);
            viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GalleryViewHolder) convertView.getTag();
        }
        // One content uri per row, for the share action; the delete confirmation's scan broadcast
        // names the file itself, as the media scanner takes only file uris.
        Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", new File(this.pictures.get(position)));
        viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                // The text extra is built from the app name and a store address derived from the
                // package name. The image itself goes in the stream extra as the content uri.
                shareIntent.putExtra("android.intent.extra.TEXT", CreationGalleryAdapter.this.activity.getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + CreationGalleryAdapter.this.activity.getPackageName());
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                CreationGalleryAdapter.this.activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
            }
        });
        // Listeners are replaced on every bind, so a recycled row never keeps the position of the
        // item it showed before.
        viewHolder.deleteButton.setOnClickListener(new DeleteDialogListener(this, position, uri));
        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The viewer is started from onDone, so it opens only after the interstitial step
                // finishes, with the row position passed as the "pos" extra.
                AdManager.showInterstitial(CreationGalleryAdapter.this.activity, new AdManager.AdCallback() {
                    @Override
                    public final void onDone() {
                        Intent intent = new Intent(CreationGalleryAdapter.this.activity, BO_Show_my_Creation.class);
                        intent.putExtra("pos", position);
                        CreationGalleryAdapter.this.activity.startActivity(intent);
                    }
                });
            }
        });
        com.bumptech.glide.Glide.with(this.activity).load(this.pictures.get(position)).into(viewHolder.icon);
        System.gc();
        return convertView;
    }

    public static final class DeleteDialogListener implements View.OnClickListener {
        public final CreationGalleryAdapter adapter;
        public final int position;
        public final Uri uri;

        public DeleteDialogListener(CreationGalleryAdapter adapter2, int position2, Uri uri2) {
            this.adapter = adapter2;
            this.position = position2;
            this.uri = uri2;
        }

        @Override
        public final void onClick(View v) {
            // A new dialog is built on each tap, and the yes and no handlers each get this dialog
            // so they can close it.
            Dialog dialogDel = new Dialog(this.adapter.activity, 16973840);
            dialogDel.requestWindowFeature(1);
            dialogDel.setContentView(R.layout.bo_delete_confirmation);
            dialogDel.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialogDel.setCanceledOnTouchOutside(true);
            ((TextView) dialogDel.findViewById(R.id.delete_yes)).setOnClickListener(new ConfirmDeleteListener(this, dialogDel));
            ((TextView) dialogDel.findViewById(R.id.delete_no)).setOnClickListener(new CancelDeleteListener(dialogDel));
            dialogDel.show();
        }

        public static final class ConfirmDeleteListener implements View.OnClickListener {
            public final DeleteDialogListener deleteListener;
            public final Dialog dialog;

            public ConfirmDeleteListener(DeleteDialogListener deleteListener2, Dialog dialog2) {
                this.deleteListener = deleteListener2;
                this.dialog = dialog2;
            }

            @SuppressLint("WrongConstant")
            @Override
            public final void onClick(View v) {
                // The File is made before the entry is removed, since removal shifts the list and
                // the path would be lost. The same File feeds the scan broadcast.
                File image = new File(this.deleteListener.adapter.pictures.get(this.deleteListener.position));
                if (image.exists()) {
                    image.getAbsoluteFile().delete();
                }
                // Removes by the position captured at bind time. notifyDataSetChanged then rebinds
                // every row, which gives the remaining rows listeners with their new positions.
                this.deleteListener.adapter.pictures.remove(this.deleteListener.position);
                this.deleteListener.adapter.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(image)));
                this.deleteListener.adapter.notifyDataSetChanged();
                // Once the last picture is removed, the activity's views depend on
                // ImageCache.cachedPaths. With no cached paths, the empty image shows and the grid
                // and ad area are hidden; otherwise the grid stays visible and a banner is shown.
                // The toast appears in both cases.
                if (this.deleteListener.adapter.pictures.size() == 0) {
                    BO_MyCreationActivity myCreationActivity = this.deleteListener.adapter.activity;
                    if (ImageCache.cachedPaths.size() <= 0) {
                        myCreationActivity.emptyImage.setVisibility(0);
                        myCreationActivity.gridView.setVisibility(8);
                        myCreationActivity.findViewById(R.id.rlay_ad).setVisibility(8);
                    } else {
                        myCreationActivity.emptyImage.setVisibility(8);
                        myCreationActivity.gridView.setVisibility(0);
                        myCreationActivity.showBannerAd();
                    }
                    Toast.makeText(this.deleteListener.adapter.activity, "No Image Found..", 1).show();
                }
                // The dialog is dismissed last, after the list and the views are updated.
                this.dialog.dismiss();
            }
        }

        public static final class CancelDeleteListener implements View.OnClickListener {
            public final Dialog dialog;

            public CancelDeleteListener(Dialog dialog2) {
                this.dialog = dialog2;
            }

            @Override
            public final void onClick(View v) {
                // Closes the dialog without touching the file or the list.
                this.dialog.dismiss();
            }
        }
    }
}
