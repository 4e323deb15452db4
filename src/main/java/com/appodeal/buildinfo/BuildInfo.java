package com.appodeal.buildinfo;

import java.util.Date;

/**
 * Containing information about the build.
 * <pre>
 *   - Build date.
 * </pre>
 */
public final class BuildInfo {

    /**
     * The date and time the application was built.
     */
    public static final Date buildDate = new Date(1593503573662L);
}
