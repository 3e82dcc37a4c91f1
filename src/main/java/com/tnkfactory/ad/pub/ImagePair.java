/*
 * Holds up to two bitmaps, either loaded from the first two entries of a comma-separated URL list
 * or wrapped from one given bitmap. Before ImageLoader loads each URL, http: is rewritten to
 * https:. Entries after the second are ignored, and a null or empty list leaves both bitmaps null.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImagePair {
    public Bitmap first = null;
    public Bitmap second = null;

    public ImagePair(Context context, String commaSeparatedUrls) {
        if (commaSeparatedUrls == null || commaSeparatedUrls.length() == 0) {
            return;
        }
        String[] urls = commaSeparatedUrls.split(",");
        if (urls.length > 0) {
            String url0 = urls[0];
            Bitmap bmp = ImageLoader.loadBitmap(context, url0.replace("http:", "https:"));
            this.first = bmp;
        }
        if (urls.length > 1) {
            String url1 = urls[1];
            Bitmap bmp1 = ImageLoader.loadBitmap(context, url1.replace("http:", "https:"));
            this.second = bmp1;
        }
    }

    public ImagePair(Bitmap bitmap) {
        this.first = bitmap;
    }
}
