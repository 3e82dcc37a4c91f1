package kr.co.branetor.cache;

import android.content.Context;

import java.io.File;

/** The old app's file cache: one folder in the app's cache directory. */
public final class CacheManager {
	private static CacheManager instance;
	private final File dir;

	private CacheManager(Context context) {
		dir = new File(context.getCacheDir(), "kplayer");
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	public static synchronized CacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new CacheManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	/** The cache file of the given name. */
	public File getFile(String name) {
		return new File(dir, name);
	}
}
