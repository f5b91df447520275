/*
 * speedTo stores the speed at once, so getSpeed returns it straight away, whereas speedviewlib's
 * speedTo animates the needle there.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for speedviewlib's PointerSpeedometer: keeps the speed given by speedTo and draws it
 * as a number and a needle over 0 to 100 km/h.
 */
public class PointerSpeedometer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setColor(0xFF37474F);
        canvas.drawCircle(cx, cy, r, paint);
        double angle = Math.toRadians(135 + 270 * Math.min(speed, 100) / 100);
        paint.setColor(0xFFFF7043);
        paint.setStrokeWidth(r / 20);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * r * 0.8f, cy + (float) Math.sin(angle) * r * 0.8f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r / 3);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText((int) speed + " km/h", cx, cy + r * 0.6f, paint);
    }
}
