/*
 * Empty OK handler; the click still dismisses the dialog by default.
 */
package app.api;

import android.content.DialogInterface;

public final class DialogOkListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
