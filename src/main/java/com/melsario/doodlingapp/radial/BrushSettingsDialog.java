/*
 * Shows the brush settings as an alert dialog whose sliders, checkboxes and colour spinner start
 * from the current values in RadialSettings. onCreateDialog inflates the layout into dialogView.
 * onStart then wires each control to a view found in that same layout, which acts as the control's
 * change listener, so dialogView must exist before onStart runs.
 */
package com.melsario.doodlingapp.radial;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.melsario.doodlingapp.R;

public final class BrushSettingsDialog extends DialogFragment {
    /**
     * Inflated in onCreateDialog and read by onStart and both bind helpers, so it stays null until
     * the dialog has been created.
     */
    public View dialogView;

    @SuppressLint("ResourceType")
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        builder.setTitle(R.string.brush_settings);
        dialogView = inflater.inflate(R.layout.brush_settings, null);
        builder.setView(dialogView);
        // No click listener is given, so OK only closes the dialog; each control already passes
        // its changes to its listener as they happen.
        builder.setPositiveButton(android.R.string.ok, null);
        // Keeps the fragment across configuration changes; onDestroyView is paired with this.
        setRetainInstance(true);
        return builder.create();
    }

    @Override
    public final void onStart() {
        super.onStart();
        bindSeekBar(R.id.brushes_slider, R.id.brush_count_preview, RadialSettings.BrushParams.getBrushes());
        bindSeekBar(R.id.width_slider, R.id.line_width_view, RadialSettings.BrushParams.getLineWidth());
        bindSeekBar(R.id.jitter_slider, R.id.jitter_view, RadialSettings.BrushParams.getJitter());
        bindCheckBox(R.id.axis_symmetry_checkbox, R.id.axis_symmetry_view, RadialSettings.BrushFlags.axisSymmetry);
        bindCheckBox(R.id.brush_handle_checkbox, R.id.brush_handle_view, RadialSettings.BrushFlags.brushHandle);
        Spinner spinner = dialogView.findViewById(R.id.color_spinner);
        spinner.setAdapter(new ColorSpinnerAdapter(getActivity().getBaseContext(), R.array.drawing_colors_gradients));
        // Spinner positions are used as colour indices, starting at the current one.
        spinner.setSelection(RadialSettings.Paints.getColorIndex());
        // The colour view in the same layout acts as the spinner's selection listener.
        spinner.setOnItemSelectedListener(dialogView.findViewById(R.id.color_view));
    }

    @Override
    public final void onDestroyView() {
        // With a retained instance, clearing the dismiss message keeps the teardown of the old
        // view from dismissing the dialog on a configuration change.
        if (getDialog() != null && getRetainInstance()) getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    private void bindSeekBar(int seekBarResId, int seekBarListenerResId, int value) {
        SeekBar seekBar = dialogView.findViewById(seekBarResId);
        // Attaching the listener before setting the progress means a starting value that differs
        // from the layout's own is reported to the paired view.
        seekBar.setOnSeekBarChangeListener(dialogView.findViewById(seekBarListenerResId));
        seekBar.setProgress(value);
    }

    private void bindCheckBox(int buttonResId, int listenerResId, boolean value) {
        CheckBox button = dialogView.findViewById(buttonResId);
        button.setOnCheckedChangeListener(dialogView.findViewById(listenerResId));
        button.setChecked(value);
    }
}
