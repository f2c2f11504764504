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
    /** Operation listener: d() on touch down on a sticker, g() on a tap (click) on it, c() after a flip. */
    public c_2 S;
    /** The current (selected) sticker, or null. */
    public Sticker P;
    /** Centre of the current sticker, in view coordinates. */
    public final PointF I = new PointF();
    /** Keeps a dragged sticker's centre inside the view. */
    public boolean R;
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private b_2 editInterface;
    private boolean showBorder;
    private float downX, downY, lastX, lastY;

    /** Sticker operation listener. */
    public interface c_2 {
        void a();

        void b();

        void c();

        void d();

        void e();

        void f();

        void g();
    }

    /** Called with the sticker that was tapped. */
    public interface b_2 {
        void b(Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
        border.setColor(Color.WHITE);
    }

    public void setEditInterface(b_2 editInterface) {
        this.editInterface = editInterface;
    }

    public Sticker getCurrentSticker() {
        return P;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Adds the sticker, centred and at most half the view's size, and makes it current; the tag is not used. */
    public void a(Sticker sticker, String tag) {
        stickers.add(sticker);
        P = sticker;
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
    public void i() {
        P = null;
        invalidate();
    }

    /** Hides the selection border; the current sticker stays. */
    public void m() {
        showBorder = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker s : stickers) s.draw(canvas);
        if (showBorder && P != null) {
            canvas.save();
            canvas.concat(P.getMatrix());
            canvas.drawRect(0, 0, P.getWidth(), P.getHeight(), border);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                P = null;
                for (int k = stickers.size() - 1; k >= 0 && P == null; k--) {
                    if (stickers.get(k).contains(x, y)) P = stickers.get(k);
                }
                invalidate();
                // Touches beside every sticker go on to the views below.
                if (P == null) return false;
                P.fillCenter(I);
                showBorder = true;
                downX = lastX = x;
                downY = lastY = y;
                if (S != null) S.d();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (P != null) {
                    P.getMatrix().postTranslate(x - lastX, y - lastY);
                    P.fillCenter(I);
                    if (R) {
                        P.getMatrix().postTranslate(Math.max(0, Math.min(getWidth(), I.x)) - I.x, Math.max(0, Math.min(getHeight(), I.y)) - I.y);
                        P.fillCenter(I);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (P != null && Math.hypot(x - downX, y - downY) < 10) {
                    if (S != null) S.g();
                    if (editInterface != null) editInterface.b(P);
                }
                return true;
            default:
                return true;
        }
    }
}
