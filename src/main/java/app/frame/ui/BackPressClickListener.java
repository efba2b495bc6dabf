/*
 * Turns a view click into the creation activity's onBackPressed call, so a button can act like the
 * system back key on that screen.
 */
package app.frame.ui;

import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_MyCreationActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final BO_MyCreationActivity activity;

    public BackPressClickListener(BO_MyCreationActivity creationActivity) {
        this.activity = creationActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
