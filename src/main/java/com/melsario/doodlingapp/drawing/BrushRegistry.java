package com.melsario.doodlingapp.drawing;

import android.util.SparseArray;

/**
 * Keeps BrushStates by id. Looking up an id that
 * is not present returns null.
 */
public final class BrushRegistry {

    SparseArray<BrushState> brushes = new SparseArray<BrushState>(5);

    BrushRegistry() {

    }

    public final void put(BrushState state) {
        brushes.put(state.id, state);
    }

    final void remove(int id) {
        brushes.remove(id);
    }

    final boolean contains(int idRequested) {
        return brushes.get(idRequested) != null;
    }

    final BrushState get(int idRequested) {
        return brushes.get(idRequested);
    }

}
