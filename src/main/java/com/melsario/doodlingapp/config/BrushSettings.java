/*
 * Plain holder for a brush count, line width and jitter value.
 */
package com.melsario.doodlingapp.config;

public final class BrushSettings {

    public int brushCount;

    public int lineWidth;

    public int jitter;

}
