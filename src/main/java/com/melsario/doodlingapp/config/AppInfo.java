/*
 * Holds an app's name, icon and address, filled by Gson from the annotated JSON keys.
 */
package com.melsario.doodlingapp.config;

import com.google.gson.annotations.SerializedName;

public final class AppInfo {

    @SerializedName("appliction_name")
    public String appName;

    @SerializedName("appliction_icon")
    public String appIcon;

    @SerializedName("appliction_url")
    public String appUrl;
}
