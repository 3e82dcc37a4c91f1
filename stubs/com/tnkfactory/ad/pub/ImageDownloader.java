// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Downloads an image once into the app's cache folder and gives its local path; null when it can't be had. */
public final class ImageDownloader {
    private ImageDownloader() {
    }

    public static String download(Context context, String url) {
        try {
            File file = new File(context.getCacheDir(), "tnk_" + Integer.toHexString(url.hashCode()));
            if (!file.exists()) {
                File part = new File(file.getPath() + ".part");
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                if (!part.renameTo(file)) return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
