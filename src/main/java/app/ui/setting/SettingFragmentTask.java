/*
 * Supplies the confirm actions for the settings screen's alert dialogs as a Kotlin Function0
 * selected by action code. SettingFragmentClickListener assigns code 1 to the logout dialog and
 * codes 0 and 2 to the two withdrawal dialogs. invoke then either logs out or launches a coroutine
 * in the fragment's SettingViewModel scope. It returns Unit unless the SSO manager is unset, in
 * which case it throws.
 */
package app.ui.setting;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import common.AppHelpers;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentSettingBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel;
import app.vod.adapter.HostBridge;
import tasks.CredentialTask;
import util.StringUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingFragmentTask implements Function0 {
    public final SettingFragment fragment;
    public final int action;

    public SettingFragmentTask(SettingFragment fragment, int id) {
        this.action = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        SettingFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // Requires the SSO manager to be initialised even though this branch never calls
                // it; if the field is unset, it throws here before any request is sent.
                if (fragment.ssoManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSsoManager");
                    throw null;
                }
                KBSPlusApplication application = KBSPlusApplication.instance;
                String token = AppHelpers.getPreferences().getUserToken();
                // The token must be non-empty and pass KBSPlusUtil's validity check; otherwise
                // nothing is launched and Unit is returned.
                if (!StringUtils.isEmpty(token) && KBSPlusUtil.INSTANCE.isUserTokenValidCondition()) {
                    SettingViewModel viewModel = fragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenRequestTask(viewModel, token, null, 1));
                }
                return unit;
            }
            case 1: {
                HostBridge ssoManager = fragment.ssoManager;
                if (ssoManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSsoManager");
                    throw null;
                }
                // logout runs before requestLayout, so the root is laid out again after the
                // session state has changed.
                ssoManager.logout();
                ((FragmentSettingBinding) fragment.getBinding()).getRoot().requestLayout();
                return unit;
            }
            default: {
                if (fragment.ssoManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSsoManager");
                    throw null;
                }
                KBSPlusApplication application = KBSPlusApplication.instance;
                String userId = AppHelpers.getPreferences().getUserId();
                String token = AppHelpers.getPreferences().getUserToken();
                // Both the user id and the token must be non-empty; if either is empty, no
                // CredentialTask starts.
                if (userId.length() != 0 && token.length() != 0) {
                    SettingViewModel viewModel = fragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CredentialTask(viewModel, userId, token, null, 9));
                }
                return unit;
            }
        }
    }
}
