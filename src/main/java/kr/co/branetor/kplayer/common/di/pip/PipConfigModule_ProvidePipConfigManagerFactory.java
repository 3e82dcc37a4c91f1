/*
 * Wraps PipConfigModule as a javax.inject.Provider; get() defers to the static helper, which calls
 * the module and rejects a null result.
 */
package kr.co.branetor.kplayer.common.di.pip;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PipConfigModule_ProvidePipConfigManagerFactory implements Provider {

    private final PipConfigModule module;

    public PipConfigModule_ProvidePipConfigManagerFactory(PipConfigModule module) {
        this.module = module;
    }

    @Override
    public PipConfigManager get() {
        return providePipConfigManager(module);
    }

    public static PipConfigModule_ProvidePipConfigManagerFactory create(PipConfigModule module) {
        return new PipConfigModule_ProvidePipConfigManagerFactory(module);
    }

    /**
     * Because the module returns the eagerly created instance, each call yields the same
     * PipConfigManager; the null check enforces that no null is handed out.
     */
    public static PipConfigManager providePipConfigManager(PipConfigModule instance) {
        PipConfigManager pipConfigManager = instance.providePipConfigManager();
        Preconditions.checkNotNullFromProvides(pipConfigManager);
        return pipConfigManager;
    }
}
