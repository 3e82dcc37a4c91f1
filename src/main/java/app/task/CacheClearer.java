/*
 * Empties a request queue's disk cache and then sends a report request. clearAndReport locks the
 * queue's cache object, deletes each file listed in its directory, clears its map and resets field
 * a to 0. It then puts reasonCode in place of every [REASON] in the template and adds the request
 * to the queue. requestQueue must be assigned before either method is called.
 */
package app.task;

import ca.i_2;

import com.google.android.gms.internal.ads.g9_2;
import com.google.android.gms.internal.ads.q9_2;

import java.io.File;
import java.util.LinkedHashMap;

import lifecycle.DestroyAwareListener;

import y4.n_2;

import y7.i0_2;

public final class CacheClearer
    implements DestroyAwareListener
{

    public g9_2 requestQueue;

    public final void clearAndReport(int reasonCode, String template)
    {
        q9_2 cache = (q9_2)requestQueue.e;
        synchronized (cache)
        {
            // listFiles returns null when the directory is missing or cannot be read, so the loop
            // is skipped in that case.
            File files[] = ((i0_2)cache.d).a().listFiles();
            if (files != null)
            {
                for (File file : files)
                {
                    file.delete();
                }

            }
            ((LinkedHashMap)cache.c).clear();
            cache.a = 0L;
            n_2.b("Cache cleared.");
        }
        // String.replace changes every occurrence, so a template holding [REASON] twice with code
        // 3 gets 3 in both places.
        String url = template.replace("[REASON]", String.valueOf(reasonCode));
        z4.c_2 request = new z4.c_2(url, new i_2(28), new i_2(29));
        request.i = false;
        requestQueue.a(request);
    }

    @Override
    public final void onDestroy()
    {
        requestQueue.d();
    }
}
