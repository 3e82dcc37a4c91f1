/*
 * Supplies WorkManager for dependency injection: it requires a non-null context, takes
 * WorkManagerImpl's instance for that context, and fails fast if that instance comes back null.
 */
package kr.co.branetor.kplayer.common.di.workmanager;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.WorkManager;

import androidx.work.impl.WorkManagerImpl;

public final class WorkManagerModule {
	public final WorkManager provideWorkManager(Context context) {
		Intrinsics.checkNotNullParameter(context,"context");
		final WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
		Intrinsics.checkNotNullExpressionValue(workManager,"getInstance(context)");
		return workManager;
	}

}
