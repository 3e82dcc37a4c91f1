/*
 * Supplies lazily requested values through one Function0 whose integer kind chooses the work done
 * in invoke. Kind 0 opens a private SharedPreferences file named by the argument. Kind 1 builds a
 * file name ending in .preferences_pb and hands it with a Context to AdBreakParser.create. Every
 * other kind returns a ViewModelProvider.Factory: it prefers the default factory of the
 * ViewModelStoreOwner held in the Lazy argument and otherwise asks the receiver fragment, whose
 * expected class depends on the kind. The three fields are set once in the constructor and only
 * read afterwards, and nothing is cached between invoke calls.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.bridge.CultureFragment;
import app.bridge.ClipsFragment;
import bridge.DramaFragment;
import app.bridge.FunFragment;
import app.bridge.LocalFragment;
import app.bridge.SportFragment;
import app.onair.OnairScheduleFragment;
import app.vod.replay.VodHighlightListFragment;
import app.vod.replay.VodReplayListFragment;

import parser.AdBreakParser;

import com.google.android.gms.internal.ads.y51;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kr.co.branetor.kplayer.ui.kids.home.KidsModeHomeFragment;
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppDialogFragment;
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppExitReservationDialogFragment;
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment;
import kr.co.branetor.kplayer.ui.normal.home.PrimeHomeFragment;
import kr.co.branetor.kplayer.ui.normal.search.SearchFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppExitReservationFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppVersionInformationFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingCustomerServiceCenterFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingLikeFragment;
import kr.co.branetor.kplayer.ui.normal.vod.PrimeDetailFragment;
import kr.co.branetor.kplayer.ui.simple.home.RennoTroFragment;
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairPlayerFragment;
import kr.co.branetor.kplayer.ui.simple.vod.SimpleModeVodPlayerFragment;

/**
 * Callers must pair each kind with a receiver and argument of the classes that branch casts to; a
 * mismatch is not detected at construction and only throws ClassCastException when invoke runs.
 */
public final class LazyFactoryLambda extends Lambda implements Function0 {
    /**
     * Branch selector: 0 and 1 produce preference stores, 2 through 26 each name a specific
     * fragment class for the fallback, and any other value, negatives included, takes the default
     * branch.
     */
    public final int kind;

    /**
     * A Context for kinds 0 and 1; for the other kinds, the fragment whose own default factory
     * serves as the fallback.
     */
    public final Object receiver;

    /**
     * The preference file name for kind 0, an object whose field e holds the name for kind 1, and
     * a Lazy yielding the ViewModelStoreOwner for all other kinds.
     */
    public final Object argument;

    /**
     * Parameter order is receiver, kind, argument, which differs from the field order, so
     * positional call sites must follow this signature.
     */
    public LazyFactoryLambda(Object receiver, int kind, Object argument) {
        // Declares arity zero to match the no-argument invoke of Function0.
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Recomputes its value on every call; the declared Object result is a SharedPreferences for
     * kind 0, whatever AdBreakParser.create returns for kind 1, and a ViewModelProvider.Factory
     * otherwise.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            // Example: argument "user" opens the file user in MODE_PRIVATE, so only the calling
            // app can access it.
            case 0:
                Context context = (Context) this.receiver;
                SharedPreferences sp = context.getSharedPreferences((String) this.argument, Context.MODE_PRIVATE);
                // Throws if the platform returns null, so the caller never receives a null
                // preferences object; the message text only labels the checked expression.
                Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                return sp;


            // The receiver is checked under the label applicationContext, and the name comes from
            // the argument's field e, cast to String.
            case 1:
                Context context2 = (Context) this.receiver;
                Intrinsics.checkNotNullExpressionValue(context2, "applicationContext");
                String name = (String) ((y51) this.argument).e;
                // A null name throws here, before it can reach concat.
                Intrinsics.checkNotNullParameter(name, "name");
                // Example: name settings becomes settings.preferences_pb before it is passed on
                // with the context.
                return AdBreakParser.create(context2, name.concat(".preferences_pb"));
            // Kind 2: the owner's factory wins, and the KidsModeHomeFragment receiver is consulted
            // only when the owner has none.
            case 2: {
                // Obtains the ViewModelStoreOwner from the Lazy argument through the androidx
                // fragment helper.
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                // Owners that do not implement HasDefaultViewModelProviderFactory become null
                // here, which sends control straight to the receiver fallback.
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                // The assignment inside the condition stores the owner's factory; short-circuiting
                // skips the call when existing is null, and a null factory also falls through.
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                // The fallback result is returned without a null check, and the cast throws
                // ClassCastException if the receiver is not a KidsModeHomeFragment.
                factory = ((KidsModeHomeFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 3 falls back to a KidsSettingAppDialogFragment receiver; a wrong receiver class
            // goes unnoticed as long as the owner keeps supplying a factory, since the cast runs
            // only on fallback.
            case 3: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((KidsSettingAppDialogFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 4, traced: an owner that implements the interface but returns a null factory
            // fails the second test, so the KidsSettingAppExitReservationDialogFragment receiver
            // supplies the result.
            case 4: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((KidsSettingAppExitReservationDialogFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 5, traced: an owner lacking the interface gives existing null, so the
            // KidsModeOnairPlayerFragment receiver's factory is returned without the owner being
            // asked.
            case 5: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((KidsModeOnairPlayerFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 6 expects a HomeFragment receiver; when the owner and the receiver are the same
            // fragment, both paths call the same method on the same object.
            case 6: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((HomeFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 7 uses a PrimeHomeFragment receiver and differs from kind 6 only in that cast.
            case 7: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((PrimeHomeFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 8 needs an OnairScheduleFragment receiver whenever the owner supplies no
            // non-null factory.
            case 8: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((OnairScheduleFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 9 requires a CultureFragment receiver on the fallback path, and that receiver's
            // factory is returned even if it is null.
            case 9: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((CultureFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 10 casts the receiver to DramaFragment only after both owner checks fail.
            case 10: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((DramaFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 11 relies on a FunFragment receiver; the owner is still looked up first, so the
            // helper is called on the Lazy on every invoke.
            case 11: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((FunFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 12 falls back to a LocalFragment receiver; unlike kinds 0 and 1, the argument
            // must be a Lazy here, or the first cast throws.
            case 12: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((LocalFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 13 pairs the owner from the Lazy with a SportFragment receiver for the
            // fallback.
            case 13: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((SportFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 14 expects a ClipsFragment receiver; renumbering kinds would route existing
            // callers to the wrong cast, so the numbering is part of the contract.
            case 14: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((ClipsFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 15 ends in the default factory of a SearchFragment receiver when the owner
            // offers none.
            case 15: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((SearchFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 16 takes a SettingAppExitReservationFragment receiver for the fallback.
            case 16: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((SettingAppExitReservationFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 17: a SettingAppFragment receiver answers only if the owner lacks the interface
            // or returns a null factory.
            case 17: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((SettingAppFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 18 needs the receiver to be a SettingAppVersionInformationFragment on the
            // fallback path.
            case 18: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((SettingAppVersionInformationFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 19 falls back to a SettingCustomerServiceCenterFragment receiver.
            case 19: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((SettingCustomerServiceCenterFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 20 applies the two owner tests first, then uses a SettingFragment receiver.
            case 20: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((SettingFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 21 resolves against a SettingLikeFragment receiver when the owner yields no
            // factory.
            case 21: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((SettingLikeFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 22 expects a PrimeDetailFragment receiver for its fallback factory.
            case 22: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((PrimeDetailFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 23 falls back to a VodHighlightListFragment receiver.
            case 23: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((VodHighlightListFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 24 uses a VodReplayListFragment receiver and mirrors kind 23 apart from the
            // fragment class.
            case 24: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((VodReplayListFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Same owner-first lookup; the fallback needs a RennoTroFragment receiver.
            case 25: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                // If the owner gives no factory, a receiver of any other class throws
                // ClassCastException here.
                factory = ((RennoTroFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Kind 26 expects a SimpleOnairPlayerFragment receiver when the owner yields no
            // factory.
            case 26: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = ((SimpleOnairPlayerFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Catches every kind above 26 and every negative kind, so an unknown kind is handled
            // as a SimpleModeVodPlayerFragment request rather than rejected; for example, kind 40
            // with such a receiver behaves like a valid entry.
            default: {
                ViewModelStoreOwner ownerProducer = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.argument);
                HasDefaultViewModelProviderFactory existing = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
                ViewModelProvider.Factory factory;
                if (existing != null && (factory = existing.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                // No branch throws for an out-of-range kind; only this cast can fail, and only
                // when the owner gives no factory.
                factory = ((SimpleModeVodPlayerFragment) this.receiver).getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }

}
