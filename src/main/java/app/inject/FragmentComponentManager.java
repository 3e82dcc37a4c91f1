/*
 * Resolves, and caches per manager, the component that fragment injection uses. A kind-1 manager
 * wraps a fragment and, on first request, builds a new ActivityComponent from the component of the
 * fragment's host, which must itself be a GeneratedComponentManager. A kind-0 manager caches
 * whatever component another manager produces. Both kinds keep the result in a volatile field
 * filled under a lock.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import app.di.ActivityComponent;
import app.di.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kr.co.branetor.kplayer.di.player.PlayerFragmentModule;

/**
 * Supplies a component of X's graph for one fragment. Kind 0 delegates to another component
 * manager; kind 1 builds it from the attached fragment's host.
 */
public final class FragmentComponentManager implements GeneratedComponentManager<Object>
{
    /**
     * 0 for a wrapped manager, 1 for a fragment; chosen by the constructor.
     */
    public final int kind;
    /**
     * Holds either the wrapped manager or the Fragment, depending on kind.
     */
    public final Object fragment;

    public volatile GeneratedComponent component;
    public final Object lock;

    /**
     * Strips ContextWrapper layers until it reaches an Activity or a context that is not a
     * wrapper; a wrapper over an Application returns the Application, not an Activity.
     */
    public static final Context unwrapActivity(Context context)
    {
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();

        return context;
    }

    public ActivityComponent createComponent()
    {
        Fragment fragment = (Fragment) this.fragment;
        if (fragment.getHost() == null)
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");

        // The host must itself be a component manager, otherwise checkState fails with the host's class in
        // the message.
        Preconditions.checkState(fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        ViewModelComponent activityComponent = (ViewModelComponent) ((GeneratedComponentManager) fragment.getHost()).generatedComponent();

        // Each call makes a new PlayerFragmentModule; the caching in generatedComponent keeps this
        // to one per manager.
        return new ActivityComponent(activityComponent.appComponent, activityComponent.componentImpl, activityComponent.viewModelComponent, new PlayerFragmentModule());
    }

    // Creates the component once, double-checked under the lock
    @Override
    public final Object generatedComponent()
    {
        switch (kind)
        {
            case 0:
                // Once set, the component is never rebuilt, even if the fragment is later attached
                // to another host.
                if (this.component == null)
                {
                    synchronized (this.lock)
                    {
                        // The wrapped manager's result must be a GeneratedComponent, otherwise the
                        // cast throws.
                        if (this.component == null)
                            this.component = (GeneratedComponent) ((GeneratedComponentManager) this.fragment).generatedComponent();
                    }
                }

                return this.component;
            default:
                if (this.component == null)
                {
                    synchronized (this.lock)
                    {
                        if (this.component == null)
                            this.component = this.createComponent();
                    }
                }

                return this.component;
        }
    }

    public FragmentComponentManager(GeneratedComponentManager authFactory)
    {
        super();

        this.kind = 0;
        this.lock = new Object();
        this.fragment = authFactory;
    }

    public FragmentComponentManager(Fragment fragment)
    {
        super();

        this.kind = 1;
        this.lock = new Object();
        this.fragment = fragment;
    }
}
