/*
 * Serves as four callbacks for the simple-mode home screen, selected by kind. Kind 0 receives the
 * replay list, logs it to Crashlytics, and fills the replay RecyclerView with the list passed
 * through CollectionsUtil.limit with 30, wiring item clicks to a new kind-1 handler that opens a
 * program by the clicked string. Kind 2 receives a page of viewing history, marks the recent-watch
 * adapter's last page when the page is not full, and appends only entries that have a program
 * code. Any other kind handles a recent-watch item click, opening the program when the user token
 * is valid and logging out otherwise.
 */
package rennotro;

import android.view.View;
import app.home.HomeListAdapter;
import app.home.RecentWatchAdapter;

import collections.CollectionsUtil;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryItem;
import kr.co.branetor.kplayer.databinding.FragmentHomeSimpleBinding;
import kr.co.branetor.kplayer.ui.simple.home.RennoTroFragment;

import lambdas.JsonConfigLambda;

import app.vod.adapter.HostBridge;

/* Callbacks of the simple-mode home screen; the kind selects which one this instance is. */
public final class HomeDataHandler implements Function1 {
    public final int kind;
    public final RennoTroFragment fragment;

    public HomeDataHandler(RennoTroFragment rennoTroFragment, int i) {
        this.kind = i;
        this.fragment = rennoTroFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FirebaseCrashlytics crashlytics;
        RennoTroFragment rennoTroFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ArrayList simpleModeData = (ArrayList) obj;
                // Null data fails here with an exception before anything is logged or shown.
                Intrinsics.checkNotNull(simpleModeData);
                // Each entry is rendered by JsonConfigLambda(18), and the entries are joined with
                // newlines under a header line for the Crashlytics log.
                String msg = "simpleModeData 감지\n" + CollectionsUtil.joinToString(simpleModeData, "\n", null, null, new JsonConfigLambda(18), 30);
                crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log(msg);
                ((FragmentHomeSimpleBinding) rennoTroFragment.getBinding2()).rvReplayList.setAdapter(new HomeListAdapter(CollectionsUtil.limit(simpleModeData, 30), new HomeDataHandler(rennoTroFragment, 1)));
                rennoTroFragment.onReplayListLoaded();
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                // The clicked string goes in the position where the history click below passes
                // null, and null goes where that one passes its id.
                RennoTroFragment.openProgram(rennoTroFragment, null, it2, 5);
                return Unit.INSTANCE;
            case 2:
                List<ViewingHistoryItem> list = (List) obj;
                String msg2 = "mRecentWatchList 감지, " + list;
                crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log(msg2);
                ((FragmentHomeSimpleBinding) rennoTroFragment.getBinding2()).recentWatchLayout.setVisibility(View.VISIBLE);
                // anything but a full page of 20 items means there is nothing more to load
                if (list == null || list.size() != 20) {
                    // For example, a page of 7 items sets isLastPage and so does a page of 21; a
                    // null list also sets it, but then fails the null check below.
                    rennoTroFragment.getRecentWatchAdapter().isLastPage = true;
                }
                RecentWatchAdapter recentWatchAdapter = rennoTroFragment.getRecentWatchAdapter();
                // A null list throws here, after isLastPage has already been set.
                Intrinsics.checkNotNull(list);
                Iterable iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList();
                // Only items with a non-null, non-empty program code are kept; for example, of 20
                // items of which 3 have empty codes, 17 are appended.
                for (Object obj2 : iterable) {
                    ViewingHistoryItem it3 = (ViewingHistoryItem) obj2;
                    String programCode = it3.getProgramCode();
                    if (programCode != null && programCode.length() > 0) {
                        arrayList.add(obj2);
                    }
                }
                // appendUniqueItems receives the filtered items through CollectionsUtil.copyOf.
                recentWatchAdapter.appendUniqueItems(CollectionsUtil.copyOf(arrayList));
                return Unit.INSTANCE;
            default:
                String id = (String) obj;
                // String.concat throws a NullPointerException when id is null, so a null id fails
                // before anything is logged.
                String msg3 = "최근 시청 아이템 클릭, programId : ".concat(id);
                crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log(msg3);
                // The program opens only when the user token passes the validity check; otherwise
                // HostBridge.logout runs and no program is opened.
                if (KBSPlusUtil.INSTANCE.isUserTokenValidCondition()) {
                    RennoTroFragment.openProgram(rennoTroFragment, id, null, 2);
                } else {
                    new HostBridge().logout();
                }
                return Unit.INSTANCE;
        }
    }
}
