/*
 * Click handler that passes its fixed position to the adapter's callback, which MagicAdapter's
 * constructor takes from the activity.
 */
package app.collage;

import android.view.View;

public final class MagicItemClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(position);
    }

    public final MagicAdapter adapter;
    public final int position;

    public MagicItemClickListener(MagicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
