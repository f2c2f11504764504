/*
 * Final step of a successful background removal with the HMS ML image segmentation;
 * SegmentationFailureListener handles the failed case.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.cyletia.Christmas.Video.Maker.with.music.MainActivity;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.xiaopo.flying.sticker.BitmapSticker;

/**
 * Background removal finished: the foreground (the picture without its background) is added to the
 * sticker view of {@link MainActivity}, and the progress dialog is closed.
 */
public final class SegmentationSuccessListener implements OnSuccessListener<MLImageSegmentation> {

    public final MainActivity activity;
    public final Dialog dialog;

    public SegmentationSuccessListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(MLImageSegmentation segmentation) {
        // The foreground bitmap is used as it comes; this code neither scales nor copies it.
        Bitmap foreground = segmentation.getForeground();
        // The sticker gets the tag "0", the same tag StickerResultHandler uses for stickers picked
        // from the list.
        activity.stickerView.addSticker(new BitmapSticker(foreground), "0");
        // The dialog is dismissed only after the sticker has been added, so it stays up while the
        // sticker is created.
        dialog.dismiss();
    }
}
