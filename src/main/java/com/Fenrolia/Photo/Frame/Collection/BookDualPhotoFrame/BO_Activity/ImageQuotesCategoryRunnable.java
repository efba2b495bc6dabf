/*
 * Marks the owning activity's adapter ready and starts a quote load with the
 * get_image_quotes_cat_id4 method. It stores the same name in apiMethod before the call, so the
 * two always agree.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

public final class ImageQuotesCategoryRunnable implements Runnable {
  public final BO_App_Frame_Activity.ImageQuotesHolder owner;

  public ImageQuotesCategoryRunnable(BO_App_Frame_Activity.ImageQuotesHolder owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.adapterReady = true;
    owner.activity.apiMethod = "get_image_quotes_cat_id4";
    owner.activity.loadQuotes("get_image_quotes_cat_id4");
  }
}
