package com.melsario.doodlingapp.drawing;

import android.graphics.Path;

/**
 * State of one brush, kept by id in a BrushRegistry.
 */
public final class BrushState {

    float offsetX, offsetY, midX, midY, endX, endY, startX, startY, controlX, controlY;
    Path outlinePath = new Path();
    Path mirrorXPath = new Path();
    Path mirrorYPath = new Path();
    Path centrePath = new Path();
    int id; // key in BrushRegistry
    public float prevY, prevX;

    Stroke primaryStroke;
    Stroke secondaryStroke;
    Stroke tertiaryStroke;
    Stroke quaternaryStroke;

    BrushState() {
        primaryStroke = Stroke.createGroup();
        secondaryStroke = Stroke.createGroup();
        tertiaryStroke = Stroke.createGroup();
        quaternaryStroke = Stroke.createGroup();
    }

    BrushState(int id) {
        this.id = id;
        primaryStroke = Stroke.createGroup();
        secondaryStroke = Stroke.createGroup();
        tertiaryStroke = Stroke.createGroup();
        quaternaryStroke = Stroke.createGroup();
    }

}
