package app.listeners;

import analytics.AnalyticsListener;
import common.ListenerSet;

public final class SessionCloser implements ListenerSet.Event {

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
        capture.onSessionAcquired();
        capture.onSessionStateChanged();
    }
}
