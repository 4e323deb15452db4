/*
 * Previews the selected colour as a small icon: a filled shape in RadialSettings.Paints' current
 * colour, with a fixed grey shape drawn over it. Both paths are built in onSizeChanged on a
 * 24-unit grid scaled to the view's width, so onDraw relies on that call having happened. Choosing
 * a spinner item stores its index as the colour index and refreshes the fill colour before
 * redrawing.
 */
package com.melsario.doodlingapp.radial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

public class PreviewColor extends View implements AdapterView.OnItemSelectedListener {
    private Paint outlinePaint;
    private Paint fillPaint;
    private Path colorPath;
    private Path outlinePath;

    public PreviewColor(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.outlinePaint = new Paint();
        this.outlinePaint.setColor(Color.argb(255, 204, 204, 204));
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setStyle(Paint.Style.FILL);

        this.fillPaint = new Paint();
        this.fillPaint.setColor(RadialSettings.Paints.getCurrentColor());
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int which,
                               long id) {
        RadialSettings.Paints.setColorIndex(which);
        this.fillPaint.setColor(RadialSettings.Paints.getCurrentColor());
        this.invalidate();
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.colorPath, this.fillPaint);
        canvas.drawPath(this.outlinePath, this.outlinePaint);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the width sets the scale, so the shape fills a square of that width; for a
        // 48-pixel-wide view the scale is 2 and grid point 24 lands at 48.
        float scale = this.getWidth() / 24f;
        this.colorPath = new Path();
        this.colorPath.moveTo(0, scale * 24);
        this.colorPath.rCubicTo(scale * 13.9f, (float) 0 * scale, (float) 15 * scale, -2.5f * scale, (float) 15 * scale, -8.9f * scale);
        this.colorPath.rLineTo(-4.5f * scale, -3.4f * scale);
        this.colorPath.cubicTo((float) 2 * scale, 13.7f * scale, (float) 6.8 * scale, 21.2f * scale, (float) 0 * scale, (float) 24 * scale);
        this.colorPath.close();
        // This four-point shape is drawn after the colour shape, so it covers it where they
        // overlap.
        this.outlinePath = new Path();
        this.outlinePath.moveTo(18.1f * scale, (float) 0 * scale);
        this.outlinePath.lineTo((float) 11.5 * scale, 10.4f * scale);
        this.outlinePath.lineTo((float) 15.9 * scale, 13.7f * scale);
        this.outlinePath.lineTo((float) 24 * scale, (float) 4.5 * scale);
        this.outlinePath.close();
    }
}
