/*
 * Holds the working state of one brush: previous and midpoint coordinates for a primary line and
 * its X- and Y-mirrored copies, four Paths, and four Strokes that both constructors create as
 * empty groups, so their point lists are never null at start.
 */
package com.melsario.doodlingapp.drawing;

import android.graphics.Path;

/**
 * State of one brush, kept by id in a BrushRegistry.
 */
public final class BrushState {

    float mirrorXMidX, mirrorXMidY, midX, midY, mirrorXPrevX, mirrorXPrevY, mirrorYPrevX,
            mirrorYPrevY, mirrorYMidX, mirrorYMidY;
    Path outlinePath = new Path();
    Path mirrorXPath = new Path();
    Path mirrorYPath = new Path();
    Path centrePath = new Path();
    int id; // key in BrushRegistry
    public float prevY, prevX;

    Stroke primaryStroke;
    Stroke centreSegments;
    Stroke mirrorYSegments;
    Stroke mirrorXSegments;

    /**
     * Leaves id at 0.
     */
    BrushState() {
        primaryStroke = Stroke.createGroup();
        centreSegments = Stroke.createGroup();
        mirrorYSegments = Stroke.createGroup();
        mirrorXSegments = Stroke.createGroup();
    }

    BrushState(int id) {
        this.id = id;
        primaryStroke = Stroke.createGroup();
        centreSegments = Stroke.createGroup();
        mirrorYSegments = Stroke.createGroup();
        mirrorXSegments = Stroke.createGroup();
    }

}
