/*
 * Previews the radial brush count. onDraw draws one spoke per brush from the centre, rotating the
 * handle point by a full turn divided by RadialSettings.BrushSizes.brushCount after each spoke,
 * then draws a ring around them. onSizeChanged sets the centre, handle and ring radius, and must
 * run before onDraw because those fields start null. Moving the seek bar stores the new count and
 * redraws.
 */
package com.melsario.doodlingapp.radial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;

public class PreviewBrushCount extends View implements SeekBar.OnSeekBarChangeListener {
    private final float strokeWidth = 4.0f;
    private final float spacing = 2.0f;
    private final float inset = spacing * 0.25f;
    private Paint paint;
    private Point2F center, handle;
    private float radius;

    public PreviewBrushCount(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.paint = new Paint();
        this.paint.setColor(Color.argb(255, 204, 204, 204));
        this.paint.setColor(0xff2e5ecb);
        this.paint.setStrokeWidth(this.toPixels(spacing));
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With a count of 0 no spokes are drawn and only the ring appears.
        for (int i = 0; i < RadialSettings.BrushSizes.brushCount; ++i) {
            canvas.drawLine(center.x, center.y, handle.x, handle.y, this.paint);
            // rotate the handle around the center by one brush step
            float step = 6.2831855f / RadialSettings.BrushSizes.brushCount;
            float distance = Point2F.distance(handle, center);
            float angle = (float) Math.atan2(handle.y - center.y, handle.x - center.x) + step;
            if (angle < 0.0f) {
                angle = (float) (angle + Math.PI * 2.0);
            }
            handle.set((float) Math.cos(angle) * distance + center.x, (float) Math.sin(angle) * distance + center.y);
        }

        canvas.drawCircle(center.x, center.y, radius, this.paint);
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.center = new Point2F((float) (width / 2), (float) (height / 2));
        // The handle starts straight above the centre, inset half a density-independent pixel from
        // the top edge.
        this.handle = new Point2F((float) (width / 2), this.toPixels(inset));
        this.radius = (float) (width / 2) - this.toPixels(strokeWidth);
    }

    private float toPixels(float value) {
        final DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        RadialSettings.BrushParams.setBrushes(progress);
        this.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
