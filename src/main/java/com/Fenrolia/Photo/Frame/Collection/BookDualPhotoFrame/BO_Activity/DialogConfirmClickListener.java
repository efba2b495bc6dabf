/*
 * Handles the confirm button of a category dialog. It closes the dialog, then calls
 * AdManager.showRewardedAdOrFallback. Once that reports done, it switches the sticker screen from
 * the category list to the image grid for the category at position.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ads.AdManager;

public final class DialogConfirmClickListener implements View.OnClickListener {
  public final BO_CatStickerActivity.CatStickerAdapter adapter;
  public final Dialog dialog;
  public final Activity activity;
  public final int position;

  public DialogConfirmClickListener(BO_CatStickerActivity.CatStickerAdapter adapter, Dialog dialog, Activity activity, int position) {
    this.adapter = adapter;
    this.dialog = dialog;
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Dismissed first, so the dialog is gone before the ad or fallback takes over.
    dialog.dismiss();
    AdManager.showRewardedAdOrFallback(activity, new AdManager.AdCallback() {
      @Override
      public void onDone() {
        try {
          try {
            // Clearing the old grid and resetting the scroll paging counters keeps items of the
            // previous category out of the new list; an empty list skips this step.
            if (adapter.catActivity.stickerItems.size() != 0) {
              adapter.catActivity.stickerItems.clear();
              adapter.catActivity.backupItems.clear();
              adapter.catActivity.gridAdapter.notifyDataSetChanged();
              adapter.catActivity.spanSizeLookup.currentPage = 0;
              adapter.catActivity.spanSizeLookup.previousTotal = 0;
              adapter.catActivity.spanSizeLookup.loading = true;
            }
            // For example, position 2 takes catItems.get(2).categoryId, say 15, and requests page
            // 1 of category "15". A position beyond catItems throws here, which leaves any cleared
            // grid empty and the category list still shown.
            adapter.catActivity.lastCategoryId = adapter.catActivity.catItems.get(position).categoryId;
            adapter.catActivity.currentPage = 1;
            BO_CatStickerActivity.loadImagesForCategory(adapter.catActivity, adapter.catActivity.lastCategoryId + "");
            adapter.catActivity.categoryRecycler.setVisibility(View.GONE);
            adapter.catActivity.imageRecycler.setVisibility(View.VISIBLE);
          } catch (Exception e) {
            e.printStackTrace();
          }

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
}
