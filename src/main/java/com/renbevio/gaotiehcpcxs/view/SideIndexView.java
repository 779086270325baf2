/*
 * Draws a vertical list of letters and turns touches into letter picks. onDraw and report both
 * split the current height into one equal slice per letter, so the letter drawn in a slice is the
 * letter hit there. onTouchEvent feeds each down and move position to report, which tells the
 * listener only when the slice changes; lastIndex is cleared when a gesture starts and when it
 * ends.
 */
package com.renbevio.gaotiehcpcxs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renbevio.gaotiehcpcxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter index drawn top to bottom, one equal slice of the height per letter. Touching or dragging
 * over it reports the letter under the finger, once each time it changes within a gesture.
 */
public class SideIndexView extends View {

    public interface OnIndexTouchListener {
        void onIndexTouch(String letter);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexTouchListener listener;
    // 当前手势中最后报告的字母下标，-1 表示尚未报告
    private int lastIndex = -1;

    public SideIndexView(Context context) {
        this(context, null);
    }

    public SideIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setLetters(List<String> letters) {
        // The letters are copied into the view's own list, so later changes to the caller's list
        // do not affect the view; null leaves the view empty.
        this.letters.clear();
        if (letters != null) {
            this.letters.addAll(letters);
        }
        invalidate();
    }

    public void setOnIndexTouchListener(OnIndexTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        // For example, 20 letters on a 400 px view give 20 px slices, with letter i centred at 20i
        // + 10.
        float slice = (float) getHeight() / letters.size();
        float x = getWidth() / 2f;
        // 让文字在每一格内垂直居中
        float baselineOffset = -(paint.ascent() + paint.descent()) / 2f;
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), x, slice * i + slice / 2f + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing lastIndex on down means the first letter of a new gesture is reported
                // even if it equals the last letter of the previous gesture.
                lastIndex = -1;
                report(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                report(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                lastIndex = -1;
                // performClick lets click listeners and accessibility services see the finished
                // gesture.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                lastIndex = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void report(float y) {
        if (letters.isEmpty() || getHeight() <= 0) return;
        // With 26 letters on a 260 px view, y = 55 gives 5.5, which the cast cuts to 5. Dragging
        // well above or below the view gives an index out of range, and the clamp below pins it to
        // the first or last letter.
        int index = (int) (y / getHeight() * letters.size());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        if (index != lastIndex) {
            lastIndex = index;
            if (listener != null) {
                listener.onIndexTouch(letters.get(index));
            }
        }
    }
}
