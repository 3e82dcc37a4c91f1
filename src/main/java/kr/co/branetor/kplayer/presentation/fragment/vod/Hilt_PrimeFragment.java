package kr.co.branetor.kplayer.presentation.fragment.vod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.ads.e;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dg.b_2;

import kr.co.branetor.kplayer.presentation.base.BaseFragment;

/**
 * Hilt base for PrimeFragment. inject() casts this to PrimeFragment, so any other subclass fails
 * with ClassCastException.
 */
public abstract class Hilt_PrimeFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile f_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    private void initializeComponentContext() {
        // Runs only once. A later attach keeps the first wrapper, and disableGetContextFix is read
        // only here.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.disableGetContextFix = yf.a_2.a(super.getContext());
        }
    }

    public b_2 componentManager() {
        return this.componentManager_2();
    }

    public Context getContext() {
        // After detach this returns null, unless disableGetContextFix is set, in which case the
        // stale wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so the other onAttach overload or a reentrant call
            // skips injection.
            this.injected = true;
            ((PrimeFragment_GeneratedInjector) this.generatedComponent()).injectPrimeFragment((PrimeFragment) this);
        }
    }

    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final f_2 componentManager_2() {
        // Double-checked locking. The volatile field keeps a thread that skips the lock from
        // seeing a half-built manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @CallSuper
    public void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean isSameContext = false;
        // Passes on the first attach, or when f_2.b of the kept wrapper is this activity. The
        // wrapper is never reset, so the instance stays bound to its first host.
        if (componentContext == null || f_2.b(componentContext) == activity) {
            isSameContext = true;
        }
        e.m(isSameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_PrimeFragment(final int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager_2().generatedComponent();
    }

    @Override
    public u0_2.b_2 getDefaultViewModelProviderFactory() {
        return ag.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
