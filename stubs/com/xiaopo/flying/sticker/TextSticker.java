// Stand-in for StickerView's TextSticker (com.xiaopo.flying.sticker): text drawn with typeface, colour and shadow.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    /** Room around the text for the shadow. */
    private static final int PAD = 24;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout layout;
    public CharSequence text = "";

    public TextSticker(Context context) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
        paint.setColor(Color.BLACK);
        refreshLayout();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        refreshLayout();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setShadow(int radius, int offset, int color) {
        paint.setShadowLayer(radius, offset, offset, color);
    }

    /** Lays the text out again (after the text or typeface changed). */
    public void refreshLayout() {
        // This stub sizes the sticker to fit the text at a fixed text size, while the library
        // TextSticker keeps its drawable's bounds and shrinks the text size to fit inside them.
        int width = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, paint)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + 2 * PAD;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * PAD;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        canvas.translate(PAD, PAD);
        layout.draw(canvas);
    }
}
