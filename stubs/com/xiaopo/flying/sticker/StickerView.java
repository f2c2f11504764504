// Stand-in for StickerView (com.xiaopo.flying.sticker): holds, draws, selects (tap) and drags bitmap and text stickers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    /** Operation listener: touched down on a sticker, tapped (clicked) it, flipped it. */
    public OnStickerOperationListener onStickerOperationListener;
    /** The current (selected) sticker, or null. */
    public Sticker currentSticker;
    /** Centre of the current sticker, in view coordinates. */
    public final PointF currentCenter = new PointF();
    /** Keeps a dragged sticker's centre inside the view. */
    public boolean constrained;
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private EditInterface editInterface;
    private boolean showBorder;
    private float downX, downY, lastX, lastY;

    /** Sticker operation listener. */
    public interface OnStickerOperationListener {
        void a();

        void b();

        void onStickerFlipped();

        void onStickerTouchedDown();

        void e();

        void f();

        void onStickerClicked();
    }

    /** Called with the sticker that was tapped. */
    public interface EditInterface {
        void onEdit(Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
        border.setColor(Color.WHITE);
    }

    public void setEditInterface(EditInterface editInterface) {
        this.editInterface = editInterface;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Adds the sticker, centred and at most half the view's size, and makes it current; the tag is not used. */
    public void addSticker(Sticker sticker, String tag) {
        stickers.add(sticker);
        currentSticker = sticker;
        showBorder = true;
        if (getWidth() > 0) place(sticker); else post(() -> place(sticker));
        invalidate();
    }

    private void place(Sticker s) {
        float w = getWidth(), h = getHeight();
        float k = Math.min(1f, Math.min(w / s.getWidth(), h / s.getHeight()) / 2);
        s.getMatrix().setTranslate((w - s.getWidth()) / 2, (h - s.getHeight()) / 2);
        s.getMatrix().postScale(k, k, w / 2, h / 2);
        invalidate();
    }

    /** Clears the current sticker. */
    public void clearCurrentSticker() {
        currentSticker = null;
        invalidate();
    }

    /** Hides the selection border; the current sticker stays. */
    public void hideBorder() {
        showBorder = false;
        invalidate();
    }

    /**
     * This stub draws only the stickers and a plain rectangle around the current one, while the
     * library StickerView also draws its delete, zoom and flip icons at the sticker's corners.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker s : stickers) s.draw(canvas);
        if (showBorder && currentSticker != null) {
            canvas.save();
            canvas.concat(currentSticker.getMatrix());
            canvas.drawRect(0, 0, currentSticker.getWidth(), currentSticker.getHeight(), border);
            canvas.restore();
        }
    }

    /**
     * This stub handles only a one-finger drag and a tap, while the library StickerView also zooms
     * and rotates the current sticker with two fingers and sends touches on its corner icons to
     * their StickerIconEvent handlers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = null;
                for (int k = stickers.size() - 1; k >= 0 && currentSticker == null; k--) {
                    if (stickers.get(k).contains(x, y)) currentSticker = stickers.get(k);
                }
                invalidate();
                // Touches beside every sticker go on to the views below.
                if (currentSticker == null) return false;
                currentSticker.fillCenter(currentCenter);
                showBorder = true;
                downX = lastX = x;
                downY = lastY = y;
                if (onStickerOperationListener != null) onStickerOperationListener.onStickerTouchedDown();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    currentSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                    currentSticker.fillCenter(currentCenter);
                    if (constrained) {
                        currentSticker.getMatrix().postTranslate(Math.max(0, Math.min(getWidth(), currentCenter.x)) - currentCenter.x, Math.max(0, Math.min(getHeight(), currentCenter.y)) - currentCenter.y);
                        currentSticker.fillCenter(currentCenter);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentSticker != null && Math.hypot(x - downX, y - downY) < 10) {
                    if (onStickerOperationListener != null) onStickerOperationListener.onStickerClicked();
                    if (editInterface != null) editInterface.onEdit(currentSticker);
                }
                return true;
            default:
                return true;
        }
    }
}
