/*
 * Holds four objects in untyped slots that serve two separate uses. getInstance lazily builds one
 * shared instance whose slots hold androidx work trackers for battery charging, network state,
 * storage and battery level, all built with one application context and task executor. build
 * instead reads the same slots as the four parts of an AdsComponent, passing each through
 * Checks.checkRequired before constructing it.
 */
package app.constraints;

import android.content.Context;

import ads.AdsComponent;
import ads.AdsConfig;
import ads.AdsModule;

import adsruntime.AdsRuntime;

import adsupport.AdsEnvironment;

import androidx.work.impl.constraints.trackers.*;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import util.Checks;

public final class ConstraintTrackerRegistry {
    /**
     * Set by the first getInstance call and returned unchanged afterwards.
     */
    public static ConstraintTrackerRegistry INSTANCE;
    public Object batteryTracker;
    public Object idleTracker;
    public Object networkTracker;
    public Object storageTracker;

    public ConstraintTrackerRegistry() {
    }

    public ConstraintTrackerRegistry(Context context, TaskExecutor taskExecutor) {
        // All four trackers receive the same application context.
        Context applicationContext = context.getApplicationContext();
        batteryTracker = new BatteryChargingTracker(applicationContext, taskExecutor);
        networkTracker = new NetworkStateTracker(applicationContext, taskExecutor);
        storageTracker = new StorageNotLowTracker(applicationContext, taskExecutor);
        idleTracker = new BatteryNotLowTracker(applicationContext, taskExecutor);
    }

    public static synchronized app.constraints.ConstraintTrackerRegistry getInstance(
            Context context, TaskExecutor taskExecutor) {
        app.constraints.ConstraintTrackerRegistry instance;
        synchronized (app.constraints.ConstraintTrackerRegistry.class) {
            // Only the first call's context and executor are used; once INSTANCE exists, later
            // arguments are ignored.
            if (INSTANCE == null) {
                INSTANCE =
                        new ConstraintTrackerRegistry(context, taskExecutor);
            }
            instance = INSTANCE;
        }
        return instance;
    }

    public ConstraintTrackerRegistry(AdsModule module) {
        // Only batteryTracker is filled here; the other three slots stay null until code assigns
        // the public fields.
        batteryTracker = module;
    }

    public final AdsComponent build() {
        // Each slot is cast to the type it must hold, so an instance from the tracker constructor
        // throws ClassCastException here.
        Checks.checkRequired((Context) batteryTracker, Context.class);
        Checks.checkRequired((AdsEnvironment) networkTracker, AdsEnvironment.class);
        Checks.checkRequired((AdsRuntime) storageTracker, AdsRuntime.class);
        Checks.checkRequired((AdsConfig) idleTracker, AdsConfig.class);
        return new AdsComponent(
                (Context) batteryTracker,
                (AdsEnvironment) networkTracker,
                (AdsRuntime) storageTracker,
                (AdsConfig) idleTracker);
    }
}
