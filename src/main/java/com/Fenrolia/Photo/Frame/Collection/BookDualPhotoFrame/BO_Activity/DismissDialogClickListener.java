/*
 * Closes the given dialog on click, but only while the adapter's activity exists and is not
 * finishing; otherwise the click does nothing.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final BO_CatStickerActivity.CatStickerAdapter owner;
  public final Dialog dialog;

  public DismissDialogClickListener(BO_CatStickerActivity.CatStickerAdapter owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (owner.catActivity != null && !owner.catActivity.isFinishing()) {
      dialog.dismiss();
    }
  }
}
