package com.melsario.doodlingapp.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A drawn stroke: either a path, text along a path, or a group of lines.
 */
public final class Stroke implements Serializable {

    /**
     * Whether this stroke draws the lines of its group instead of its path.
     */
    public Boolean isGroup = false;

    /**
     * X of the start point
     */
    public float startX;

    /**
     * Y of the start point
     */
    public float startY;

    /**
     * X of the end point
     */
    public float endX;

    /**
     * Y of the end point
     */
    public float endY;

    /**
     * List containing the lines of the grouped stroke.
     */
    public ArrayList<Stroke> points;

    public Paint paint = new Paint();

    public Path path = new Path();

    public String text = "";

    public Boolean isTextOnPath = false;

    public static Stroke createGroup()  {
        Stroke stroke = new Stroke();
        stroke.isGroup = true;
        stroke.points = new ArrayList<Stroke>();
        return stroke;
    }

    public final void draw(Canvas canvas) {
        if (isTextOnPath){
            canvas.drawTextOnPath(text, path,0,0, paint);
            return;
        }

        if (isGroup) {
            for (int i = 0; i < points.size(); ++i) {
                Stroke stroke = points.get(i);
                canvas.drawLine(stroke.startX, stroke.startY, stroke.endX, stroke.endY, stroke.paint);
            }
        } else {

            canvas.drawPath(path, paint);
        }
    }

}
