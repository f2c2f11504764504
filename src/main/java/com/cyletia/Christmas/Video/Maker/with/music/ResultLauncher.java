package com.cyletia.Christmas.Video.Maker.with.music;

import android.content.Intent;

import androidx.activity.result.a_2;
import androidx.activity.result.c_2;
import androidx.activity.result.d_2;

import app.listeners.StickerLauncher;

/**
 * Wraps one activity-result registration. The result goes to whichever callback was passed to the
 * most recent launch.
 */
public final class ResultLauncher<Input, Result> {
    public ActivityResultCallback<Result> callback = null;
    public final d_2<Input> launcher;

    public interface ActivityResultCallback<O> {
        void onResult(O o);
    }

    public ResultLauncher(c_2 caller, d.a_2 contract) {
        this.launcher = caller.j(contract, new StickerLauncher(this));
    }

    /**
     * Builds a launcher with Intent input and the d.c_2 contract.
     */
    public static ResultLauncher<Intent, a_2> create(c_2 caller) {
        return new ResultLauncher<>(caller,new d.c_2());
    }

    public void launch(Input input, ActivityResultCallback<Result> callback2) {
        // The callback is stored before launching so it is in place when StickerLauncher delivers
        // the result. A later launch replaces it.
        this.callback = callback2;
        this.launcher.a(input);
    }
}
