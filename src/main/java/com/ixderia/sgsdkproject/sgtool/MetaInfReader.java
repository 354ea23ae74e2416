package com.ixderia.sgsdkproject.sgtool;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads values written into the package's META-INF after signing, as empty entries named
 * META-INF/&lt;key&gt;_&lt;value&gt;.
 */
public class MetaInfReader {
    private static final String DEBUG_PREFIX = "META-INF/sgdebug_";

    /** The debug value in the package's META-INF, or null when the package has none. */
    public static String getDebugEnable(Context ctx) {
        try (ZipFile apk = new ZipFile(ctx.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(DEBUG_PREFIX)) {
                    return name.substring(DEBUG_PREFIX.length());
                }
            }
        } catch (IOException | RuntimeException e) {
            SGLog.e("MetaInfReader", "no META-INF to read: " + e);
        }
        return null;
    }
}
