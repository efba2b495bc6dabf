package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame;

/** An {@link MyAppControl.AdFlowListener} that does nothing. */
public final class NoOpAdCallback implements MyAppControl.AdFlowListener {
    /**
     * onComplete has an empty body, so completion triggers no follow-up.
     */
    @Override
    public void onComplete() {
    }
}
