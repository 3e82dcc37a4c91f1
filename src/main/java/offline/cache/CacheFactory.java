/*
 * Supplies process-wide, lazily created ExoPlayer download components: a database provider, an
 * HTTP data source factory and a download cache. Each getter is synchronized on the class, so
 * concurrent first calls build only one instance, and later calls return the stored one.
 */
package offline.cache;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public abstract class CacheFactory {
    public static File downloadDirectory;
    public static StandaloneDatabaseProvider databaseProvider;
    public static SimpleCache downloadCache;
    public static DefaultHttpDataSource.Factory httpDataSourceFactory;
    public static CacheDataSource.Factory cacheDataSourceFactory;

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }

    public static synchronized DataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return httpDataSourceFactory;
    }

    /**
     * SimpleCache allows only one instance per folder at a time, so the stored cache is returned
     * instead of building a second one.
     */
    public static synchronized Cache getDownloadCache(Context context) {
        SimpleCache simpleCache = downloadCache;
        if (simpleCache != null) {
            return simpleCache;
        }
        File cacheDir = null;
        synchronized (CacheFactory.class) {
            File existing = downloadDirectory;
            if (existing != null) {
                cacheDir = existing;
            } else {
                // Prefer external app storage, falling back to internal storage.
                cacheDir = context.getExternalFilesDir(null);
                if (cacheDir == null) {
                    cacheDir = context.getFilesDir();
                }
                // The chosen directory is remembered so that later lookups keep the same location
                // instead of choosing again.
                downloadDirectory = cacheDir;
            }
        }
        File cacheFolder = new File(cacheDir, "downloads");
        // NoOpCacheEvictor never evicts, so downloaded data stays until it is removed explicitly.
        // With external storage available, the cache lives in that directory's downloads
        // subfolder.
        SimpleCache newCache = new SimpleCache(cacheFolder, new NoOpCacheEvictor(), getDatabaseProvider(context));
        downloadCache = newCache;
        return newCache;
    }
}
