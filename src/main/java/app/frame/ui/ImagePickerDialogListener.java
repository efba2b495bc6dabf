/*
 * Handles the image source dialog by comparing the clicked entry's label text. The camera and
 * gallery choices close the dialog and start an activity for result, each with its own request
 * code.
 */
package app.frame.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activty_EditImage;

/**
 * Routes "Take Photo" to the camera intent, "Choose From Gallery" to the gallery pick
 * intent and "Cancel" to dismissing the dialog.
 */
public final class ImagePickerDialogListener implements DialogInterface.OnClickListener {
    public final BO_Activty_EditImage activity;
    public final CharSequence[] options;

    public ImagePickerDialogListener(BO_Activty_EditImage activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Matching is by label, so options must hold exactly these strings. An entry with any
        // other text is ignored and leaves the dialog open.
        if (options[which].equals("Take Photo")) {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // 100 is the camera request code, while the gallery pick below uses 99.
            activity.startActivityForResult(intent, 100);
        } else if (options[which].equals("Choose From Gallery")) {
            dialog.dismiss();
            Intent pictureIntent = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(pictureIntent, 99);
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
