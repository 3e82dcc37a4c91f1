/*
 * Supplies, by kind, the pieces a ViewModelProvider needs from the host activity: kind 0 gives its
 * ViewModelStore, 1 its default CreationExtras and 2 its default factory. Any other kind returns
 * the fragment itself. Because the store comes from the activity, the view model is scoped to the
 * activity rather than to the fragment.
 */
package app.ui.setting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.co.branetor.kplayer.ui.normal.setting.SettingAppExitReservationFragment;

public final class ReservationFragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final SettingAppExitReservationFragment fragment;

    public ReservationFragmentProvider(SettingAppExitReservationFragment settingAppExitReservationFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = settingAppExitReservationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so each of the three activity cases must only run while it is attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
