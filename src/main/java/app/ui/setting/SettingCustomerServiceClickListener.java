/*
 * Routes clicks on the customer service center screen by an action code fixed at construction.
 * Code 0 navigates to the main settings destination. Codes 1 to 3 each open a fixed web page
 * inside BrilaTroActivity by putting its address in the "url" extra. Any other code either
 * launches a token request coroutine in the fragment's SettingViewModel or, when no usable token
 * exists, opens a web inquiry page outside the app through an ACTION_VIEW intent.
 */
package app.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import common.AppHelpers;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.ui.intro.brilatro.BrilaTroActivity;
import kr.co.branetor.kplayer.ui.normal.setting.SettingCustomerServiceCenterFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel;
import util.StringUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingCustomerServiceClickListener implements View.OnClickListener {
    public final SettingCustomerServiceCenterFragment fragment;
    /**
     * Action code; 0 to 3 map to specific branches and every other value takes the default token
     * branch.
     */
    public final int action;

    public SettingCustomerServiceClickListener(SettingCustomerServiceCenterFragment fragment, int id) {
        this.action = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingCustomerServiceCenterFragment fragment = this.fragment;
        switch (action) {
            case 0:
                FragmentKt.findNavController(fragment).navigate(R.id.settingFragment);
                break;
            // Cases 1 to 3 differ only in the page address passed as the "url" extra; each starts
            // the activity from the fragment's required context, which throws if the fragment is
            // detached.
            case 1: {
                Intent intent = new Intent(fragment.requireContext(), BrilaTroActivity.class);
                intent.putExtra("url", "https://board.broadcaster.example/m/general/list.html?bbs_id=X2017-0006-04-623112");
                fragment.requireContext().startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(fragment.requireContext(), BrilaTroActivity.class);
                intent.putExtra("url", "https://sso.broadcaster.example/SSO2/App/information/ServiceTerms00SN.php?subtitle_yn=N");
                fragment.requireContext().startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(fragment.requireContext(), BrilaTroActivity.class);
                intent.putExtra("url", "https://sso.broadcaster.example/SSO2/App/information/PersonalPolicies00SN.php?subtitle_yn=N");
                fragment.requireContext().startActivity(intent);
                break;
            }
            default:
                KBSPlusApplication application = KBSPlusApplication.instance;
                // Two conditions must both hold: the stored token is non-empty, and KBSPlusUtil
                // reports a valid token condition. If either fails, the external inquiry page
                // opens instead.
                String token = AppHelpers.getPreferences().getUserToken();
                if (!StringUtils.isEmpty(token) && KBSPlusUtil.INSTANCE.isUserTokenValidCondition()) {
                    // The view model is taken from the fragment's delegate, so the coroutine runs
                    // in that view model's scope and is cancelled when the view model is cleared.
                    SettingViewModel viewModel = (SettingViewModel) fragment.viewModelDelegate.getValue();
                    // The same TokenRequestTask construction, with a null third argument and 1 as
                    // the last, is used by SettingFragmentTask case 0.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenRequestTask(viewModel, token, null, 1));
                } else {
                    // Unlike the other external intents in these listeners, this branch does not
                    // set PlaybackSession.isLive before starting.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://audience.broadcaster.example/qna/write")));
                }
        }
    }
}
