/*
 * Watches for the system close-dialogs broadcast and ends the process when its reason extra is the
 * home key or recent apps. The owner sets exitCallback and dialogReceiver and then registers
 * dialogReceiver with context and filter itself; the constructor only stores the context and
 * builds the filter. ExitCallback has no methods, so exitCallback works only as a switch: while it
 * is null, no reason leads to exit.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public final class HomeKeyWatcher {
    public final Context context;
    public DialogReceiver dialogReceiver;
    public ExitCallback exitCallback;
    public final IntentFilter filter;

    public static class ExitCallback {
    }

    public final class DialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                // A broadcast without a reason extra is ignored, and any reason other than homekey
                // or recentapps is logged but leaves the process running.
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    Log.e("hg", "action:" + action + ",reason:" + reason);
                    if (HomeKeyWatcher.this.exitCallback != null) {
                        if (reason.equals("homekey")) {
                            exit();
                            return;
                        } else if (reason.equals("recentapps")) {
                            exit();
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }

        // Home or recent-apps press ends the whole process
        private void exit() {
            System.exit(0);
        }
    }

    public HomeKeyWatcher(Context context) {
        this.context = context;
        this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }
}
