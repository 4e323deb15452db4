/*
 * Supplies the colour spinner with one swatch per entry of the gradient drawable array, using each
 * drawable as the background of a freshly inflated item. The drawables are loaded once in the
 * constructor, so the item count and contents never change afterwards.
 */
package com.melsario.doodlingapp.radial;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import com.melsario.doodlingapp.R;

public final class ColorSpinnerAdapter implements SpinnerAdapter {
    private Context context;
    private Drawable[] drawables;

    public ColorSpinnerAdapter(Context context, int srcResId) {
        this.context = context;
        // All drawables are read up front and the typed array is recycled at once, as TypedArray
        // requires; each position then maps straight to drawables[i].
        TypedArray array = context.getResources().obtainTypedArray(R.array.drawing_colors_gradients);
        drawables = new Drawable[array.length()];
        for (int i = 0; i < array.length(); i++) drawables[i] = array.getDrawable(i);
        array.recycle();
    }

    @Override
    public final int getCount() {
        return drawables.length;
    }

    @Override
    public final Object getItem(int i) {
        return drawables[i];
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new item view is inflated on each call; the view passed in for reuse is not used.
        View itemView = LayoutInflater.from(context).inflate(R.layout.color_spinner_dropdown_item, null);
        itemView.setBackgroundDrawable(drawables[i]);
        return itemView;
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, and because the list never changes those ids are
        // reported as stable.
        return i;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return drawables.length == 0;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.color_spinner_dropdown_item, null);
        itemView.setBackgroundDrawable(drawables[i]);
        return itemView;
    }

    /**
     * Observers are not kept, because a fixed list never has a change to report.
     */
    @Override
    public final void registerDataSetObserver(final DataSetObserver observer) {
    }

    @Override
    public final void unregisterDataSetObserver(final DataSetObserver observer) {
    }

    @Override
    public final int getItemViewType(final int position) {
        return 1;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }
}
