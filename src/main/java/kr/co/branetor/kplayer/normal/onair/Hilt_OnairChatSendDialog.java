/*
 * Makes a Material bottom-sheet dialog injectable by Hilt. The first attach wraps the host context
 * in a fragment-bound wrapper, the first request builds the component manager, and that component
 * injects the instance as an OnairChatSendDialog exactly once. Later context, ViewModel-factory
 * and inflater requests all go through that same wrapper and component.
 */
package kr.co.branetor.kplayer.normal.onair;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * inject casts this to OnairChatSendDialog, so that must be the only concrete subclass.
 */
public abstract class Hilt_OnairChatSendDialog extends BottomSheetDialogFragment implements je.b {
    /**
     * Volatile, so a thread that skips the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Stays false until the first wrap, and while it is false getContext gives null whenever the
     * base context is missing.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public Hilt_OnairChatSendDialog() {
    }

    public Hilt_OnairChatSendDialog(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = ee.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once the fragment is detached, super.getContext() is null, and the result then depends
        // on the flag recorded at wrap time.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // This is checked twice, outside and inside the lock, so concurrent callers create only
        // one manager and the common path takes no lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * componentManager calls this at most once for each instance, and subclasses may override it
     * to supply another manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Because the flag is flipped before the injector call, the second onAttach overload
            // finds it set and skips injection.
            injected = true;
            ((OnairChatSendDialog_GeneratedInjector) generatedComponent()).injectOnairChatSendDialog(((OnairChatSendDialog) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        // For an activity host, the base onAttach(Context) calls this overload, so wrapping and
        // injecting happen here first and the later steps in onAttach(Context) become no-ops.
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Whatever ge.a_2.b builds from this dialog and the base factory becomes the factory for
        // default-scoped ViewModels.
        return ge.a_2.b(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper that refers back to this dialog.
        return inflater
                .cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
