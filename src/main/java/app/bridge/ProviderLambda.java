/*
 * Lets one class stand for many zero-argument providers: the kind fixed at construction decides
 * how invoke reads source, and nothing is checked until invoke runs. The fragment kinds hand back
 * the stored object, and the other kinds call another supplier. Instances can nest, so an outer
 * ProviderLambda of a wrapping kind returns its inner one's result after one more cast.
 */
package app.bridge;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.ViewModelStoreOwner;

import app.onair2.OnairOwnerSupplier;
import app.ui.setting.ReservationFragmentProvider;
import app.ui.simplevod.FragmentOwnerLookup;
import app.vod.replay.FragmentStoreProvider;
import app.vod.replay.VodHighlightListFragment;
import app.vod.replay.VodReplayListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.co.branetor.kplayer.ui.normal.search.SearchFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppVersionInformationFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingCustomerServiceCenterFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingLikeFragment;
import kr.co.branetor.kplayer.ui.normal.vod.PrimeDetailFragment;
import kr.co.branetor.kplayer.ui.simple.home.RennoTroFragment;

/**
 * Zero-argument provider whose result is picked by kind. Kinds 1, 3, 6, 8, 10, 12, 14, 16, 18, 20
 * and 24 return source itself as the named fragment; all other kinds invoke source and cast the
 * result to ViewModelStoreOwner.
 */
public final class ProviderLambda extends Lambda implements Function0 {
    /**
     * Kinds 0 to 26 have their own cases; any other value, negative ones included, falls to the
     * default OnairOwnerSupplier case.
     */
    public final int kind;
    /**
     * Held as Object and cast on every invoke, so a source that does not match its kind's type
     * fails with ClassCastException only when invoke runs, not in the constructor.
     */
    public final Object source;

    public ProviderLambda(Object source, int kind) {
        // An arity of 0 passed to the Kotlin Lambda base matches the Function0 interface this
        // class implements.
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The source is cast to d1_2 and invoked, and its result must be a
                // ViewModelStoreOwner or the second cast throws.
                return (ViewModelStoreOwner) ((d1_2) this.source).invoke();
            case 1:
                return (ClipsFragment) this.source;
            case 2:
                // Kinds 2, 4, 7, 9, 11, 13, 15, 17, 19, 21 and 25 wrap another ProviderLambda,
                // whose invoke must return an ViewModelStoreOwner.
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 3:
                return (SearchFragment) this.source;
            case 4:
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 5:
                return (ViewModelStoreOwner) ((ReservationFragmentProvider) this.source).invoke();
            case 6:
                return (SettingAppFragment) this.source;
            case 7:
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 8:
                return (SettingAppVersionInformationFragment) this.source;
            case 9:
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 10:
                return (SettingCustomerServiceCenterFragment) this.source;
            case 11:
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 12:
                return (SettingFragment) this.source;
            case 13:
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 14:
                return (SettingLikeFragment) this.source;
            case 15:
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 16:
                return (PrimeDetailFragment) this.source;
            case 17:
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 18:
                return (VodHighlightListFragment) this.source;
            case 19:
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 20:
                return (VodReplayListFragment) this.source;
            case 21:
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 22:
                // Kinds 22 and 23 behave the same: both invoke a FragmentStoreProvider and cast
                // its result.
                return (ViewModelStoreOwner) ((FragmentStoreProvider) this.source).invoke();
            case 23:
                return (ViewModelStoreOwner) ((FragmentStoreProvider) this.source).invoke();
            case 24:
                return (RennoTroFragment) this.source;
            case 25:
                return (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
            case 26:
                return (ViewModelStoreOwner) ((FragmentOwnerLookup) this.source).invoke();
            default:
                // Every kind without its own case lands here, so the source must be an
                // OnairOwnerSupplier.
                return (ViewModelStoreOwner) ((OnairOwnerSupplier) this.source).invoke();
        }
    }

}
