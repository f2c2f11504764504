// Stand-in for StickerView's bitmap sticker (com.xiaopo.flying.sticker): draws one bitmap.
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapSticker extends Sticker {
    private final Bitmap bitmap;

    public BitmapSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
