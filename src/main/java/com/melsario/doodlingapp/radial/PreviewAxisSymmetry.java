/*
 * A view that mirrors an on/off switch. Its check listener stores the state in
 * RadialSettings.BrushFlags.axisSymmetry and swaps the background between the enabled and disabled
 * drawables. The constructor picks the starting background from that same flag.
 */
package com.melsario.doodlingapp.radial;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.melsario.doodlingapp.R;

public class PreviewAxisSymmetry extends View implements CompoundButton.OnCheckedChangeListener {

    /**
     * Field initializers run after the View super constructor, so getResources is usable here.
     */
    private Drawable enabledDrawable = getResources().getDrawable(R.drawable.ic_symmetry_enabled);
    private Drawable disabledDrawable = getResources().getDrawable(R.drawable.ic_symmetry_disabled);

    public PreviewAxisSymmetry(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundDrawable(RadialSettings.BrushFlags.axisSymmetry ? enabledDrawable : disabledDrawable);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RadialSettings.BrushFlags.axisSymmetry = isChecked;
        this.setBackgroundDrawable(isChecked ? enabledDrawable : disabledDrawable);
    }

}
