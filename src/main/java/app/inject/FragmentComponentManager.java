package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import app.di.ActivityComponentImpl;
import app.di.FragmentComponentImpl;
import app.session.GeneratedComponent;
import app.session.Supplier;
import auth.AuthFactory;
import checks.ViewFinder;
import modules.ContextModule;
import support.CompanionParser;

/**
 * Supplies a component for one fragment. Kind 0 delegates to an AuthFactory; kind 1 builds it from
 * the attached fragment's host.
 */
public final class FragmentComponentManager implements Supplier
{
    public final int kind;
    public final Object fragment;

    /**
     * Volatile for the unlocked first check in get.
     */
    public volatile GeneratedComponent component;
    public final Object lock;

    /**
     * Walks base contexts until it reaches an Activity or a non-wrapper. Returns the input
     * unchanged if it is already either, and null for null.
     */
    public static final Context unwrapActivity(Context context)
    {
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();

        return context;
    }

    public FragmentComponentImpl createComponent()
    {
        Fragment fragment = (Fragment) this.fragment;
        // Throws NullPointerException when called before the fragment is attached, because the
        // host supplies the parent component.
        if (fragment.getHost() == null)
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");

        // The host must itself be a Supplier, otherwise checkState fails with the host's class in
        // the message.
        ViewFinder.checkState(fragment.getHost() instanceof Supplier, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) (ActivityEntryPoint) CompanionParser.getEntryPoint(fragment.getHost(), ActivityEntryPoint.class);

        return new FragmentComponentImpl(activityComponent.appComponent, activityComponent.componentImpl, activityComponent.activityComponentImpl, new ContextModule(13));
    }

    // Creates the component once, double-checked under the lock
    @Override
    public final Object get()
    {
        switch (kind)
        {
            case 0:
                if (this.component == null)
                {
                    synchronized (this.lock)
                    {
                        if (this.component == null)
                            this.component = ((AuthFactory) this.fragment).get();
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

    public FragmentComponentManager(AuthFactory authFactory)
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
