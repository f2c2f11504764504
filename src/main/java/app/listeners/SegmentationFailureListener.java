/*
 * Failure listener for the background-removal task that closes the progress dialog. It also acts
 * as a ListenerSet event that only casts its argument.
 */
package app.listeners;

import android.app.Dialog;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.huawei.hmf.tasks.OnFailureListener;

public final class SegmentationFailureListener implements ListenerSet.Event, OnFailureListener {

    public final Object owner;
    /**
     * Held as Object and cast to Dialog on failure; a value that is not a Dialog throws
     * ClassCastException there.
     */
    public final Object dialog;

    public SegmentationFailureListener(Object owner, Object dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * The analytics listener is only cast to its type; it is told nothing.
     * Neither field is read here.
     */
    @Override public final void invoke(Object obj) {
        // An argument that is not an AnalyticsListener throws ClassCastException.
        AnalyticsListener capture = (AnalyticsListener) obj;
    }

    /** Segmentation failed: dialog holds the progress dialog, which is closed. */
    @Override public final void onFailure(Exception e) {
        ((Dialog) this.dialog).dismiss();
    }
}
