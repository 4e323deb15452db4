/* Stand-in for GeometricProgressView (a progress-view library not served): only the members the project calls. */
package net.bohush.geometricprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The platform's indeterminate ProgressBar does the showing. */
public class GeometricProgressView extends ProgressBar {
    public GeometricProgressView(Context context) {
        super(context);
    }

    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeometricProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
