/*
 * Handles three kinds of click for a CultureFragment, chosen by action. Action 0 logs an event and
 * navigates to primeHomeFragment, action 1 opens a year picker, and any other value calls v(0) on
 * the culture scroll view.
 */
package app.bridge;

import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import java.time.LocalDate;
import java.util.ArrayList;

import cache.AnalyticsLogger;
import dispatch.UiActionHandler;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentCultureBinding;
import ui.dialog.SearchYearDialogFragment;

public final class TabClickListener implements View.OnClickListener {
    public final int action;
    public final CultureFragment fragment;

    public TabClickListener(CultureFragment cultureFragment, int action) {
        this.action = action;
        this.fragment = cultureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        CultureFragment cultureFragment = this.fragment;
        switch (action) {
            case 0:
                KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_prime");
                FragmentKt.findNavController(cultureFragment).navigate(R.id.primeHomeFragment);
                return;
            case 1:
                // years from the current one down to 2000
                ArrayList arrayList = new ArrayList();
                // Counts down while the year is above 1999, so the list runs newest first and ends
                // at "2000". A current year Y gives Y - 1999 entries.
                for (int i10 = LocalDate.now().getYear(); 1999 < i10; i10--) {
                    arrayList.add(String.valueOf(i10));
                }
                // requireContext throws if the fragment is detached, so this branch must run while
                // the fragment is attached.
                Context context = cultureFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String selectedCategory = cultureFragment.selectedCategory;
                // The list is passed both to the constructor and through setItems. The picked
                // result goes to a UiActionHandler built with the fragment and 3.
                SearchYearDialogFragment dialog = new SearchYearDialogFragment(context, selectedCategory, arrayList);
                dialog.setItems(arrayList);
                dialog.listener = new UiActionHandler(cultureFragment, 3);
                dialog.show(cultureFragment.getParentFragmentManager(), cultureFragment.getTag());
                return;
            default:
                ((FragmentCultureBinding) cultureFragment.getBinding()).svCulture.v(0);
                return;
        }
    }
}
