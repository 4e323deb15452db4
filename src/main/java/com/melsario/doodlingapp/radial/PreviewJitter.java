/*
 * Previews jitter by drawing a horizontal line across the view as 20 straight segments whose ends
 * are shifted up or down at random by up to half of RadialSettings.BrushSizes.jitterAmount. The
 * seek bar stores the new jitter and redraws. Width and height come from onSizeChanged.
 */
package com.melsario.doodlingapp.radial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;

import java.util.Random;

public class PreviewJitter extends View implements SeekBar.OnSeekBarChangeListener {
    private final float amplitude = 2.0f;
    private final float segments = 20.0f;
    private float height, width;
    private Paint paint;
    private Random random;
    private Point2F startPoint = Point2F.zero(), endPoint = Point2F.zero();

    public PreviewJitter(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.random = new Random();
        this.paint = new Paint();
        this.paint.setColor(Color.argb(255, 204, 204, 204));
        this.paint.setColor(0xff2e5ecb);
        this.paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                amplitude, this.getResources().getDisplayMetrics()));
        this.paint.setAntiAlias(true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        RadialSettings.BrushParams.setJitter(progress);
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
        float jitterAmount = RadialSettings.BrushSizes.jitterAmount;

        startPoint.set(0, this.height / 2.0f);
        // Each end has x equal to width/20 times its index plus one, so the last segment ends at
        // the right edge. Its y is the centre plus (nextFloat - 0.5) times jitter, so a jitter of
        // 10 gives offsets from -5 up to just under 5. New random numbers are drawn on every
        // redraw.
        for (int i = 0; i < segments; ++i) {
            endPoint.set((this.width / segments) * (i + 1),
                    (this.height / 2.0f)
                            + (random.nextFloat() - 0.5f) * jitterAmount
            );
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, this.paint);
            startPoint.set(endPoint.x, endPoint.y);
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.height = h;
        this.width = w;
    }
}
