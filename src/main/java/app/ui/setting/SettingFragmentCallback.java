/*
 * Receives results for the settings screen as a single Kotlin Function1, with the action code
 * deciding how the incoming model is cast and handled. Code 0 shows the favorite total in the like
 * counter. Code 1 turns a successful SSO one-time token reply into a membership-drop web page and
 * then logs out. Code 2 filters and deduplicates viewing history before binding it to a
 * RecyclerView. Any other code logs out on a successful SSO reply. Every branch returns
 * Unit.INSTANCE, as a Kotlin function returning Unit would.
 */
package app.ui.setting;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import bridge.HomeListBridge;
import app.home.HomeListAdapter;
import kr.co.branetor.kplayer.common.utility.Constants;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContents;
import kr.co.branetor.kplayer.data.newModel.SsoUserInfo;
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryItem;
import kr.co.branetor.kplayer.databinding.FragmentSettingBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingFragment;
import app.playback.PlaybackSession;
import app.vod.adapter.HostBridge;
import android.view.View;

public final class SettingFragmentCallback implements Function1 {
    public final SettingFragment fragment;
    /**
     * Selects the cast in invoke; pairing a code with the wrong model type makes that cast throw
     * ClassCastException.
     */
    public final int action;

    public SettingFragmentCallback(SettingFragment fragment, int id) {
        this.action = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object model) {
        switch (this.action) {
            case 0: {
                KHomeFavoriteContents contents = (KHomeFavoriteContents) model;
                // A null model leaves both the counter text and its content description unchanged;
                // otherwise both show the same total.
                if (contents != null) {
                    SettingFragment fragment = this.fragment;
                    ((FragmentSettingBinding) fragment.getBinding()).tvLike.setText(String.valueOf(contents.getTotalCount()));
                    ((FragmentSettingBinding) fragment.getBinding()).llLike.setContentDescription("좋아요 " + contents.getTotalCount());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SsoUserInfo info = (SsoUserInfo) model;
                String result = info.getResult();
                // Only the literal result "T" counts as success; any other or null result does
                // nothing and still returns Unit.
                if (result != null && result.equals("T")) {
                    KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                    String data = info.getData();
                    // The one-time id is parsed from the JSON carried in the reply's data field
                    // and is appended below as the onetime_id query parameter.
                    String onetimeId = util.parseJson(data).getOnetime_id();
                    Constants.Api.Sso sso = Constants.Api.Sso.INSTANCE;
                    Uri.Builder builder = Uri.parse(sso.getBASE_URL_SSO() + "api/token/onetime_check.php?").buildUpon();
                    SettingFragment fragment = this.fragment;
                    // Throws UninitializedPropertyAccessException naming mSsoManager before any
                    // URI is built, so no page opens while the manager is unset.
                    if (fragment.ssoManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSsoManager");
                        throw null;
                    }
                    builder.appendQueryParameter("svccode", "SVC_CODE_PLACEHOLDER");
                    builder.appendQueryParameter("gentype", "web");
                    // from_url is built from the same SSO base address as the request itself, with
                    // an os=android parameter.
                    builder.appendQueryParameter("from_url", sso.getBASE_URL_SSO() + "SSO2/App/member/MemberDrop00DN.php?os=android");
                    builder.appendQueryParameter("onetime_id", onetimeId);
                    Uri uri = builder.build();
                    PlaybackSession.isLive = true;
                    // The browser intent starts before ssoManager.logout(), so the one-time id is
                    // already in the launched URI when the local logout runs.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    HostBridge ssoManager = fragment.ssoManager;
                    // The field is read and checked again here because the value used for logout
                    // is a fresh read, not the earlier check.
                    if (ssoManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSsoManager");
                        throw null;
                    }
                    ssoManager.logout();
                    ((FragmentSettingBinding) fragment.getBinding()).getRoot().requestLayout();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) model;
                if (list != null) {
                    SettingFragment fragment = this.fragment;
                    RecyclerView rvProgramBeingWatched = ((FragmentSettingBinding) fragment.getBinding()).rvProgramBeingWatched;
                    ArrayList<Object> withProgramCode = new ArrayList<>();
                    // Step one drops history items whose program code is null or empty, so they
                    // never reach the adapter.
                    for (Object item : list) {
                        String programCode = ((ViewingHistoryItem) item).getProgramCode();
                        if (programCode != null && programCode.length() > 0) {
                            withProgramCode.add(item);
                        }
                    }
                    // keep only the first history item of each program
                    HashSet<Object> seenCodes = new HashSet<>();
                    // Step two keeps the first occurrence of each code, since HashSet.add returns
                    // false on repeats. Example: codes A, empty, B, A, null become A, B, A after
                    // step one and then A, B here, still in their original order.
                    ArrayList<Object> distinctPrograms = new ArrayList<>();
                    int size = withProgramCode.size();
                    int i = 0;
                    while (i < size) {
                        Object item = withProgramCode.get(i);
                        i++;
                        if (seenCodes.add(((ViewingHistoryItem) item).getProgramCode())) {
                            distinctPrograms.add(item);
                        }
                    }
                    // A new adapter is built on every call and replaces any adapter already bound
                    // to the list.
                    HomeListAdapter adapter = new HomeListAdapter(2);
                    adapter.items = distinctPrograms;
                    adapter.listener = new HomeListBridge(fragment, 3);
                    rvProgramBeingWatched.setAdapter(adapter);
                    // Visibility follows the incoming list rather than distinctPrograms. For
                    // example, a list whose items all lack a program code still shows the section,
                    // with an empty adapter.
                    if (!list.isEmpty()) {
                        ((FragmentSettingBinding) fragment.getBinding()).llProgramBeingWatched.setVisibility(View.VISIBLE);
                    } else {
                        ((FragmentSettingBinding) fragment.getBinding()).llProgramBeingWatched.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Same logout and relayout as case 1, but no page is opened. Intrinsics.areEqual
                // accepts a null result and treats it as not equal to "T".
                if (Intrinsics.areEqual(((SsoUserInfo) model).getResult(), "T")) {
                    SettingFragment fragment = this.fragment;
                    HostBridge ssoManager = fragment.ssoManager;
                    if (ssoManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSsoManager");
                        throw null;
                    }
                    ssoManager.logout();
                    ((FragmentSettingBinding) fragment.getBinding()).getRoot().requestLayout();
                }
                return Unit.INSTANCE;
        }
    }
}
