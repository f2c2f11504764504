// Stand-in for ColorSeekBar (com.rtugeek.android.colorseekbar): a colour bar; the touched position picks the colour.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private static final int[] COLORS = {0xFF000000, 0xFF9900FF, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF,
            0xFFFF0000, 0xFFFF00FF, 0xFFFF6600, 0xFFFFFF00, 0xFFFFFFFF};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    /** Picked position, 0..1 along the bar. */
    private float position;

    public interface OnColorChangeListener {
        void onColorChanged(int color);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at fraction f of the bar (linear between the colour stops, as drawn). */
    private int colorAt(float f) {
        float p = f * (COLORS.length - 1);
        int i = Math.min((int) p, COLORS.length - 2);
        float t = p - i;
        int color = 0xFF000000;
        for (int s = 0; s < 24; s += 8) {
            color |= Math.round(((COLORS[i] >> s) & 255) * (1 - t) + ((COLORS[i + 1] >> s) & 255) * t) << s;
        }
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, h / 4, getWidth(), h * 3 / 4, paint);
        paint.setShader(null);
        paint.setColor(colorAt(position));
        canvas.drawCircle(Math.max(h / 3, Math.min(getWidth() - h / 3, position * getWidth())), h / 2, h / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            position = getWidth() > 0 ? Math.max(0, Math.min(1, event.getX() / getWidth())) : 0;
            if (listener != null) listener.onColorChanged(colorAt(position));
            invalidate();
        }
        return true;
    }
}
