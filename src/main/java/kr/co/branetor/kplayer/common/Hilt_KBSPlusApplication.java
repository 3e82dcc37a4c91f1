/*
 * Base application class that owns the application-wide dependency component and fills the
 * application's own fields from it at startup. The component manager gets a supplier that builds
 * the SingletonC component, with an ApplicationContextModule wrapping this application.
 * generatedComponent() returns that component, and hiltInternalInject() casts it to the injector
 * interface to set the fields, guarded so this happens once. onCreate() starts injection before
 * the framework's own onCreate runs.
 */
package kr.co.branetor.kplayer.common;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import modules.ApplicationContextModule;

import generated.ComponentManagerOwner;

public abstract class Hilt_KBSPlusApplication extends Application implements ComponentManagerOwner {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerKBSPlusApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_KBSPlusApplication.this)).build();
        }
    });
    private boolean injected = false;

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    public ComponentManagerOwner componentManager() {
        return getComponentManager();
    }

    /**
     * Returns the generated component for the class that extends this base class.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        if (!injected) {
            // The flag is set before injecting, so any second call, even one made during
            // injection, returns without injecting again.
            injected = true;
            // The cast holds because SingletonC implements KBSPlusApplication_GeneratedInjector.
            KBSPlusApplication_GeneratedInjector injector = (KBSPlusApplication_GeneratedInjector) generatedComponent();
            injector.injectKBSPlusApplication((KBSPlusApplication) this);
        }
    }
    
    @Override
    public void onCreate() {
        // Injection comes first so the injected fields are already set when the superclass
        // onCreate runs.
        hiltInternalInject();
        super.onCreate();
    }
}
