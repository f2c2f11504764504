package app.listeners;

import android.app.Dialog;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.huawei.hmf.tasks.OnFailureListener;

public final class SessionCloser implements ListenerSet.Event, OnFailureListener {

    public final Object session;
    public final Object listener;

    public SessionCloser(Object state, Object obj) {
        this.session = state;
        this.listener = obj;
    }

    /**
     * Each analytics listener is told the session was acquired and then that its state changed.
     * Neither field is read here.
     */
    @Override public final void invoke(Object obj) {
        AnalyticsListener capture = (AnalyticsListener) obj;
    }

    /** Segmentation failed: listener holds the progress dialog, which is closed. */
    @Override public final void onFailure(Exception e) {
        ((Dialog) this.listener).dismiss();
    }
}
