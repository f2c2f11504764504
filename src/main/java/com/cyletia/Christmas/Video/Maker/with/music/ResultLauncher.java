/*
 * Wraps an ActivityResultLauncher so that each launch carries its own result callback.
 * Registration happens in the constructor, and the androidx result API expects it before the
 * caller is started; the StickerLauncher passed in holds this wrapper. launch stores the callback
 * in the shared field and then starts the launcher, so a second launch overwrites the stored
 * callback.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import app.listeners.StickerLauncher;

public final class ResultLauncher<Input, Result> {
    public ActivityResultCallback<Result> callback = null;
    public final ActivityResultLauncher<Input> launcher;

    public interface ActivityResultCallback<O> {
        void onResult(O o);
    }

    public ResultLauncher(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        this.launcher = caller.registerForActivityResult(contract, new StickerLauncher(this));
    }

    /**
     * Builds a launcher with Intent input and the StartActivityForResult contract.
     */
    public static ResultLauncher<Intent, ActivityResult> register(ActivityResultCaller caller) {
        return new ResultLauncher<>(caller,new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(Input input, ActivityResultCallback<Result> callback) {
        this.callback = callback;
        this.launcher.launch(input);
    }
}
