// Stand-in for the range seek bar com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
// (library not served): two thumbs over whole values 0..100. Start values take effect on
// apply(); dragging moves the nearer thumb; the listener hears the values when it is set and on
// every change. No XML attributes are read.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    /**
     * The range is fixed at 0..100 in this stub. In the CrystalRangeSeekbar library, setMinValue
     * and setMaxValue can change it.
     */
    private static final float MIN_VALUE = 0f;
    private static final float MAX_VALUE = 100f;
    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float minStartValue = MIN_VALUE;
    private float maxStartValue = MAX_VALUE;
    private float selectedMin = MIN_VALUE;
    private float selectedMax = MAX_VALUE;
    private int pressedThumb = NONE;
    private Bitmap leftThumb;
    private Bitmap leftThumbHighlight;
    private Bitmap rightThumb;
    private Bitmap rightThumbHighlight;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setLeftThumbBitmap(Bitmap bitmap) {
        leftThumb = bitmap;
        return this;
    }

    public CrystalRangeSeekbar setLeftThumbHighlightBitmap(Bitmap bitmap) {
        leftThumbHighlight = bitmap;
        return this;
    }

    public CrystalRangeSeekbar setRightThumbBitmap(Bitmap bitmap) {
        rightThumb = bitmap;
        return this;
    }

    public CrystalRangeSeekbar setRightThumbHighlightBitmap(Bitmap bitmap) {
        rightThumbHighlight = bitmap;
        return this;
    }

    public void apply() {
        selectedMin = Math.max(MIN_VALUE, Math.min(MAX_VALUE, minStartValue));
        selectedMax = Math.max(selectedMin, Math.min(MAX_VALUE, maxStartValue));
        requestLayout();
        invalidate();
        notifyListener();
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) listener.valueChanged(selectedMin, selectedMax);
    }

    private float thumbHalfWidth() {
        float half = 12 * density;
        for (Bitmap b : new Bitmap[] {leftThumb, leftThumbHighlight, rightThumb, rightThumbHighlight}) {
            if (b != null) half = Math.max(half, b.getWidth() / 2f);
        }
        return half;
    }

    private float thumbHeight() {
        float height = 24 * density;
        for (Bitmap b : new Bitmap[] {leftThumb, leftThumbHighlight, rightThumb, rightThumbHighlight}) {
            if (b != null) height = Math.max(height, b.getHeight());
        }
        return height;
    }

    private float barLeft() {
        return getPaddingLeft() + thumbHalfWidth();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbHalfWidth();
    }

    private float valueToX(float value) {
        return barLeft() + (value - MIN_VALUE) / (MAX_VALUE - MIN_VALUE) * (barRight() - barLeft());
    }

    private float xToValue(float x) {
        float width = barRight() - barLeft();
        if (width <= 0) return MIN_VALUE;
        float value = MIN_VALUE + (x - barLeft()) / width * (MAX_VALUE - MIN_VALUE);
        return Math.round(Math.max(MIN_VALUE, Math.min(MAX_VALUE, value)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (200 * density), widthMeasureSpec);
        int height = resolveSize((int) thumbHeight() + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * density);
        paint.setColor(0xFFC8C8C8);
        canvas.drawLine(barLeft(), centerY, barRight(), centerY, paint);
        paint.setColor(0xFF3F51B5);
        canvas.drawLine(minX, centerY, maxX, centerY, paint);

        drawThumb(canvas, minX, centerY, pressedThumb == LEFT && leftThumbHighlight != null
                ? leftThumbHighlight : leftThumb);
        drawThumb(canvas, maxX, centerY, pressedThumb == RIGHT && rightThumbHighlight != null
                ? rightThumbHighlight : rightThumb);
    }

    private void drawThumb(Canvas canvas, float x, float centerY, Bitmap bitmap) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, centerY - bitmap.getHeight() / 2f,
                    paint);
        } else {
            canvas.drawCircle(x, centerY, 12 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float minX = valueToX(selectedMin);
                float toLeft = Math.abs(x - minX);
                float toRight = Math.abs(x - valueToX(selectedMax));
                pressedThumb = toLeft < toRight || (toLeft == toRight && x <= minX) ? LEFT : RIGHT;
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == NONE) return false;
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = NONE;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        float oldMin = selectedMin;
        float oldMax = selectedMax;
        if (pressedThumb == LEFT) {
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
        if (selectedMin != oldMin || selectedMax != oldMax) notifyListener();
    }
}
