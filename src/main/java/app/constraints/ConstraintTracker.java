/*
 * Keeps one current value of type T and tells registered listeners about each change on the main
 * thread. Subclasses supply the starting value and start and stop their own monitoring. setState
 * and removeListener hold the same lock, which guards both the state and the listener set.
 */
package app.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final Context appContext;
    public T state;
    public final TaskExecutor taskExecutor;
    /**
     * Monitor for every change to state and listeners.
     */
    public final Object lock = new Object();
    /**
     * Insertion-ordered and duplicate-free, so each listener is notified once, in the order it was
     * added.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public ConstraintTracker(Context appContext, TaskExecutor taskExecutor) {
        // Only the application context is kept, so a tracker does not hold on to a shorter-lived
        // context.
        this.appContext = appContext.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public final void setState(T state) {
        synchronized (lock) {
            // The reference check skips the same instance, and equals then skips an equal but
            // distinct value, so only a real change posts work. A first value always passes
            // because the old state is null.
            if (this.state != state) {
                if (this.state == null || !this.state.equals(state)) {
                    this.state = state;
                    // The copy is made under the lock, so the main-thread loop does not see
                    // listeners added or removed after this point.
                    final List listenersCopy =
                            new ArrayList(listeners);
                    taskExecutor.getMainThreadExecutor().execute(
                            new Runnable() {
                                public final void run() {
                                    // Listeners get the state that is current when the callback runs
                                    for (ConstraintListener listener : (List<ConstraintListener>) listenersCopy) {
                                        listener.onConstraintChanged(ConstraintTracker.this.state);
                                    }
                                }
                            });
                }
            }
        }
    }

    public final void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when this call actually removed a listener and left the set
            // empty; removing an unknown listener from an empty set does not call stopTracking
            // again.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }
}
