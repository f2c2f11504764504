// Stand-in for Huawei ML Kit's MLImageSegmentation (com.huawei.hms.mlsdk.imgseg): the segmentation result.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    /** The input with its background made transparent. */
    public Bitmap getForeground() {
        return foreground;
    }
}
