/*
 * Handles a tap on a sticker category item. When the item's adStatus is "on", it shows the item's
 * ad marker and opens the adapter's preview dialog. Any other value, including null, clears the
 * current grid and loads page 1 of the tapped category. The whole body is wrapped, so any
 * exception is printed rather than thrown from the click.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.util.Log;
import android.view.View;

public final class StickerItemClickListener implements View.OnClickListener {
  public final BO_CatStickerActivity.CatStickerAdapter adapter;
  public final int position;
  public final BO_CatStickerActivity.CatStickerAdapter.CatViewHolder holder;

  public StickerItemClickListener(BO_CatStickerActivity.CatStickerAdapter adapter, int position, BO_CatStickerActivity.CatStickerAdapter.CatViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    try {

      Log.e("#adonfff000", "" + adapter.items.get(position).adStatus);

      // The null check comes first because equals on a null adStatus would throw; a null status
      // falls to the last branch.
      if (adapter.items.get(position).adStatus != null) {
        // This is an exact, case-sensitive match, so "On" or "ON" takes the direct-load branch.
        if (adapter.items.get(position).adStatus.equals("on")) {
          Log.e("#adonfff", adapter.items.get(position).adStatus);

          holder.adOnIcon.setVisibility(View.VISIBLE);



          // Ad-gated items do no loading in this branch; only the preview dialog is opened.
          BO_CatStickerActivity.CatStickerAdapter.showPreviewDialog(adapter, adapter.activity, position);

        } else {

          Log.e("#adonfff1111", adapter.items.get(position).adStatus);

          try {
            // Same reset as the confirm path: the old grid and its paging counters are cleared
            // only when the list is non-empty.
            if (adapter.catActivity.stickerItems.size() != 0) {
              adapter.catActivity.stickerItems.clear();
              adapter.catActivity.backupItems.clear();
              adapter.catActivity.gridAdapter.notifyDataSetChanged();
              adapter.catActivity.spanSizeLookup.currentPage = 0;
              adapter.catActivity.spanSizeLookup.previousTotal = 0;
              adapter.catActivity.spanSizeLookup.loading = true;
            }
            // adapter.items and catItems are both indexed by the same position; for example,
            // tapping item 4 loads page 1 of catItems.get(4).categoryId.
            adapter.catActivity.lastCategoryId = adapter.catActivity.catItems.get(position).categoryId;
            adapter.catActivity.currentPage = 1;
            BO_CatStickerActivity.loadImagesForCategory(adapter.catActivity, adapter.catActivity.lastCategoryId + "");
            adapter.catActivity.categoryRecycler.setVisibility(View.GONE);
            adapter.catActivity.imageRecycler.setVisibility(View.VISIBLE);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else {
        Log.e("#adonfff222", "" + adapter.items.get(position).adStatus);
        // Identical to the branch for statuses other than "on", so a missing status behaves like
        // an item with no ad.
        try {
          if (adapter.catActivity.stickerItems.size() != 0) {
            adapter.catActivity.stickerItems.clear();
            adapter.catActivity.backupItems.clear();
            adapter.catActivity.gridAdapter.notifyDataSetChanged();
            adapter.catActivity.spanSizeLookup.currentPage = 0;
            adapter.catActivity.spanSizeLookup.previousTotal = 0;
            adapter.catActivity.spanSizeLookup.loading = true;
          }
          adapter.catActivity.lastCategoryId = adapter.catActivity.catItems.get(position).categoryId;
          adapter.catActivity.currentPage = 1;
          BO_CatStickerActivity.loadImagesForCategory(adapter.catActivity, adapter.catActivity.lastCategoryId + "");
          adapter.catActivity.categoryRecycler.setVisibility(View.GONE);
          adapter.catActivity.imageRecycler.setVisibility(View.VISIBLE);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
