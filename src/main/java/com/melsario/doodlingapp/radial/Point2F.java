package com.melsario.doodlingapp.radial;

/**
 * A point with float (x, y)-coordinates with helper methods for the most used vector operations.
 */
public final class Point2F {

    public float x;
    public float y;

    public Point2F(final float x, final float y) {
        super();
        this.x = x;
        this.y = y;
    }

    /**
     * Get a new point set at the origo, (0,0).
     * @return a point set at the origo, (0,0)
     */
    public static Point2F zero() {
        return new Point2F(0f, 0f);
    }

    /** Updates coordinates. */
    public final void set(float x, float y) {
        // Mutates this point, so other holders of the reference see the change.
        this.x = x;
        this.y = y;
    }

    /** Updates coordinates to equal the copied point's coordinates. */
    public final void copyFrom(final Point2F copyPoint) {
        this.x = copyPoint.x;
        this.y = copyPoint.y;
    }

    /**
     * Return the distance between position1 and position2
     */
    public static float distance(final Point2F position1, final Point2F position2) {
        // Euclidean distance. (0,0) to (3,4) gives 5.
        return (float) Math.sqrt(
                (position1.x - position2.x) * (position1.x - position2.x)
                        + (position1.y - position2.y) * (position1.y - position2.y));
    }

    /**
     * Subtract position2 from position1. Calculates (position1.x - position2.x, position1.y -
     * position2.y).
     */
    public static Point2F subtract(final Point2F position1, final Point2F position2) {
        // Returns a new point and leaves both inputs unchanged.
        return new Point2F(position1.x - position2.x, position1.y - position2.y);
    }

    /** Scale position with amount. */
    public static Point2F scale(final Point2F position, float amount) {
        // Returns a new point, so the input is not scaled in place.
        return new Point2F(position.x * amount, position.y * amount);
    }
}
