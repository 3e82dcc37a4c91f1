/*
 * Hands out the WorkManager that WorkManagerImpl.getInstance returns for the given context, typed
 * as the public WorkManager interface.
 */
package kr.co.branetor.kplayer.di.workmanager;

import android.content.Context;

import androidx.work.WorkManager;

import androidx.work.impl.WorkManagerImpl;

/**
 * WorkManager 주입 모듈
 */
public final class WorkManagerModule {

    public final WorkManager provideWorkManager(Context context) {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        return workManager;
    }
}
