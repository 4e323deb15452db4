package com.melsario.doodlingapp.utils;

import android.app.Dialog;

/*
Holds a dialog shared across the app through a lazily created single instance.
*/


public final class DialogHolder {
    public Dialog dialog;
    public static DialogHolder instance = null;

    /**
     * The first call creates the holder and later calls return the same object. Its dialog stays
     * null until assigned.
     */
    public static DialogHolder getInstance(){
        if(instance == null) {
            instance = new DialogHolder();
        }
        return instance;
    }
}
