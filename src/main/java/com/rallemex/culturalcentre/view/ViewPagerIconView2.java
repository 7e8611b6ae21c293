/*
 * Draws a single filled indicator shape under the current page of a row of up to four equal slots,
 * and slides it between slots as the page scrolls. setTotal fixes the slot count and setPosition
 * gives the page and scroll fraction. Each setter calls invalidate, and draw rebuilds the path
 * from the measured size on every pass.
 */
package com.rallemex.culturalcentre.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.rallemex.culturalcentre.R;

// 绘制圆形弧状图标
public class ViewPagerIconView2 extends View {


    /**
     * Created lazily on the first draw that passes the guards, then reused.
     */
    Paint paint;
    /**
     * Starts at -1, so nothing is drawn until setTotal is called with a value from 1 to 4.
     */
    int total = -1;
    int position = 0;
    /**
     * Half the length of the flat top and bottom edges, so the flat section is 80 units wide
     * before the curves are added.
     */
    private final int w = 40;

    /**
     * Scroll fraction scaled to 0..frame and truncated to an int, so the slide moves in 50 steps
     * per slot.
     */
    int positionOffset;
    private final int frame = 50;

    public ViewPagerIconView2(Context context) {
        super(context);
    }

    public ViewPagerIconView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerIconView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewPagerIconView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Skips drawing for zero, negative or more than four slots, and for a position outside the
        // slots.
        if (total < 1 || total > 4) {
            return;
        }
        if (position >= total) {
            return;
        }
        if (paint == null) {
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(1);
        }

         // This local w hides the field, so the half-width below is written as this.w.
         int w = getMeasuredWidth();
         int h = getMeasuredHeight();

         // Integer division, so any remainder pixels are dropped; a width of 400 with total 4
         // gives itemW 100.
         int itemW = w / total;

         Path path = new Path();
         // Example: itemW 100, position 1, offset 0.5 gives positionOffset 25 and a shift of
         // 100*25/50 = 50, so the centre is at 200 and this bottom-left point is at x 160.
         path.moveTo((itemW * position) + itemW / 2 - this.w + itemW * positionOffset / frame, h);
         path.lineTo((itemW * position) + itemW / 2 + this.w + itemW * positionOffset / frame, h);
         // The control point sits h beyond the flat edge, so each side bulges outward into an arc
         // instead of being a straight line.
         path.quadTo((itemW * position) + itemW / 2 + this.w + h + itemW * positionOffset / frame, h / 2, (itemW * position) + itemW / 2 + this.w + itemW * positionOffset / frame, 0);
         path.lineTo((itemW * position) + itemW / 2 - this.w + itemW * positionOffset / frame, 0);
         path.quadTo((itemW * position) + itemW / 2 - this.w - h + itemW * positionOffset / frame, h / 2, (itemW * position) + itemW / 2 - this.w + itemW * positionOffset / frame, h);
         path.close();
         canvas.drawPath(path, paint);

    }

    public void setTotal(int total) {
        this.total = total;
        invalidate();
    }


    public void setPosition(int position, Float offset) {
        // offset must not be null, as it is unboxed.
        positionOffset = (int) (offset * frame);
        this.position = position;
        invalidate();
    }
}
