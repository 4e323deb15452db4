/*
 * Previews line width with a single diagonal from the top-right to the bottom-left corner, stroked
 * with RadialSettings.BrushSizes.lineWidth used directly as pixels. The seek bar stores the new
 * width and redraws. The end points are set in onSizeChanged before the first draw.
 */
package com.melsario.doodlingapp.radial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class PreviewLineWidth extends View implements SeekBar.OnSeekBarChangeListener {
    private Paint paint;
    private Point2F topPoint, bottomPoint;

    public PreviewLineWidth(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.paint = new Paint();
        this.paint.setColor(Color.argb(255, 204, 204, 204));
        this.paint.setColor(0xff2e5ecb);
        // The starting width comes from the shared settings, so the preview matches before the bar
        // moves.
        this.paint.setStrokeWidth(RadialSettings.BrushSizes.lineWidth);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        RadialSettings.BrushParams.setLineWidth(progress);
        // The stroke width is read back from BrushSizes rather than taken from progress, so the
        // preview shows whatever value setLineWidth stored.
        this.paint.setStrokeWidth(RadialSettings.BrushSizes.lineWidth);
        this.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawLine(topPoint.x, topPoint.y, bottomPoint.x, bottomPoint.y, this.paint);
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.topPoint = new Point2F((float) width, 0);
        this.bottomPoint = new Point2F(0, (float) height);
    }
}
