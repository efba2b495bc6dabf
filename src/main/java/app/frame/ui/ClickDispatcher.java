package app.frame.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import app.textfield.PasswordToggleDelegate;
import app.update.UpdateManager;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Activity_Main;

/**
 * Kind 0 completes a downloaded app update from the main activity; any other kind
 * toggles the password visibility of a text field and keeps its cursor position.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 requires target to be a BO_Activity_Main. Every other value requires a
     * PasswordToggleDelegate.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                UpdateManager manager = ((BO_Activity_Main) target).updateManager;
                if (manager != null) {
                    manager.completeUpdate();
                }
                return;
            }
            default: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                TextView temp = delegate.editText;
                if (temp != null) {
                    // Changing the transformation method can move the cursor, so the selection end
                    // is saved first. A value of -1, meaning no selection, is not restored.
                    int position = delegate.editText.getSelectionEnd();
                    boolean visible;
                    if (delegate.editText == null || !(delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        visible = false;
                    } else {
                        visible = true;
                    }
                    // By the code, masked text is unmasked, and any other method, including none,
                    // is replaced by the password mask.
                    if (visible) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (position >= 0) {
                        delegate.editText.setSelection(position);
                    }
                    // Called after the change so that the icon matches the new masking.
                    delegate.refreshIcon();
                }
                return;
            }
        }
    }
}
