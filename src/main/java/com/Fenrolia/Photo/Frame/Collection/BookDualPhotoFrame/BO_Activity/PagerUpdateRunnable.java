package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import android.util.Log;
import android.view.View;

public final class PagerUpdateRunnable implements Runnable {
  public final int position;
  public final BO_CatStickerActivity.CatStickerSpanLookup owner;

  public PagerUpdateRunnable(BO_CatStickerActivity.CatStickerSpanLookup owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void run() {
    // position is the page number to fetch, not an adapter index. With position 3, hasMore is set
    // back to true and page 3 of lastCategoryId is requested.
    owner.activity.hasMore = true;
    owner.activity.currentPage = position;
    Log.e("#pager", owner.activity.currentPage + "");

    BO_CatStickerActivity.loadImagesForCategory(owner.activity, owner.activity.lastCategoryId + "");
    owner.activity.loadingTextSecondary.setVisibility(View.VISIBLE);
  }
}
