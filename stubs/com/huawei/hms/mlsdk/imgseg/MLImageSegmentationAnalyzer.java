// Stand-in for Huawei ML Kit's MLImageSegmentationAnalyzer (com.huawei.hms.mlsdk.imgseg): plain background removal.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    /** Largest summed RGB difference from the background colour that still counts as background. */
    private static final int TOLERANCE = 60;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
    }

    /**
     * Takes the mean of the four corner pixels as the background colour and makes every pixel close to it
     * transparent; the rest is the foreground. Fails when there is no foreground.
     */
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        // Decides by closeness to the averaged corner colour, not Huawei ML Kit's trained
        // segmentation model, so foreground of a similar colour is erased too.
        Bitmap in = frame.readBitmap();
        int w = in.getWidth(), h = in.getHeight();
        int[] px = new int[w * h];
        in.getPixels(px, 0, w, 0, 0, w, h);
        int[] corners = {px[0], px[w - 1], px[px.length - w], px[px.length - 1]};
        int[] bg = new int[3];
        for (int s = 0; s < 3; s++) {
            for (int c : corners) bg[s] += (c >> (8 * s)) & 255;
            bg[s] /= 4;
        }
        int kept = 0;
        for (int i = 0; i < px.length; i++) {
            int d = 0;
            for (int s = 0; s < 3; s++) d += Math.abs(((px[i] >> (8 * s)) & 255) - bg[s]);
            if (d <= TOLERANCE) px[i] = 0;
            else kept++;
        }
        if (kept == 0) return new Task<>(null, new IllegalStateException("No foreground found"));
        return new Task<>(new MLImageSegmentation(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888)), null);
    }
}
