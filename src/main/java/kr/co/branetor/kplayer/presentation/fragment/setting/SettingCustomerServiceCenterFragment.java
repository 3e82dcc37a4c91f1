/*
 * Shows a customer service screen with two pages, an FAQ page and a contact page, in a ViewPager2.
 * The pages are switched only through a TabLayout that TabLayoutMediator keeps in sync.
 * afterViewCreated hides the bottom navigation and wires the adapter, the tabs and the back
 * button. It opens the contact tab when the arguments carry the tag "SettingContactUsFragment".
 * The toolbar back button and the system back press both reach goBack. onAttach registers the back
 * callback and onDetach removes it and restores the bottom navigation, so these two must stay
 * paired.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.text.StringsKt;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingCustomerServiceCenterBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingCustomerServiceCenterFragment extends Hilt_SettingCustomerServiceCenterFragment<FragmentSettingCustomerServiceCenterBinding> {

    public static final String TAG = "SettingCustomerServiceCenterFragment";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private OnBackPressedCallback callback;

    public SettingCustomerServiceCenterFragment() {
        super(R.layout.fragment_setting_customer_service_center);
    }

    @Override // kr.co.branetor.kplayer.presentation.base.BaseFragment
    public void afterViewCreated() {
        hideBottomNavigationUi();

        ViewPager2 viewPagerSettingCustomerServiceCenter = getMBinding().vpSettingCustomerServiceCenter;

        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");

        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");

        // Using the child fragment manager and this fragment's lifecycle makes the page fragments
        // owned by this fragment and not by the activity.
        viewPagerSettingCustomerServiceCenter.setAdapter(new ViewPagerAdapter(childFragmentManager, lifecycle));
        // Swiping is turned off, so the page changes only when a tab is selected.
        viewPagerSettingCustomerServiceCenter.setUserInputEnabled(false);

        // Has to run after setAdapter, because the mediator attached inside needs the adapter to
        // build its tabs.
        addOnTabSelectedListener();

        getMBinding().ivSettingBack.setOnClickListener(view -> onBackButtonClicked(this, view));

        String string;
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            string = arguments.getString("tag");
        } else {
            string = null;
        }
        // Example: a "tag" argument of "SettingContactUsFragment" selects tab 1, the contact page.
        // A missing, blank or different tag leaves the first tab selected.
        if ((string == null || StringsKt.isBlank(string) ? 0 : 1) != 0 && Intrinsics.areEqual("SettingContactUsFragment", string)) {
            TabLayout tabLayout = getMBinding().tabLayout;
            tabLayout.selectTab(getMBinding().tabLayout.getTabAt(1), true);
        }

        // An empty listener still makes the root clickable, so taps on it are consumed instead of
        // reaching views behind this fragment.
        getMBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
            }
        });
    }

    private final void addOnTabSelectedListener() {
        getMBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // The mediator creates one tab per adapter item, 2 here, and calls configureTab for each
        // position to set its title.
        new TabLayoutMediator(getMBinding().tabLayout, getMBinding().vpSettingCustomerServiceCenter, SettingCustomerServiceCenterFragment::configureTab).attach();
    }

    private static final void setTabText(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Positions 0 and 1 get the titles of the first and second page. Any other position leaves
        // the tab text unchanged.
        if (position == 0) {
            tab.setText("자주 묻는 질문");
        } else {
            if (position != 1) {
                return;
            }
            tab.setText("문의하기");
        }
    }

    private static final void goBackOnClick(SettingCustomerServiceCenterFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.goBack();
    }

    // Entry points used by the back button listener and the tab configuration strategy.
    public static void onBackButtonClicked(SettingCustomerServiceCenterFragment fragment, View view) {
        goBackOnClick(fragment, view);
    }

    public static void configureTab(TabLayout.Tab tab, int position) {
        setTabText(tab, position);
    }

    private final void goBack() {
        // Follows the navigation action back to the setting screen with no arguments or options;
        // both back paths end here.
        NavHostFragment.findNavController(this).navigate(R.id.action_settingCustomerServiceCenterFragment_to_settingFragment, null, null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Created in onAttach because it is registered on the activity's dispatcher, which
        // requireActivity only reaches once the fragment is attached.
        this.callback = new OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public void handleOnBackPressed() {
                SettingCustomerServiceCenterFragment.this.goBack();
            }
        };
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        OnBackPressedCallback onBackPressedCallback = this.callback;
        // Cannot be taken here, since callback was just assigned; it throws only if the field were
        // still unset.
        if (onBackPressedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // With this fragment as lifecycle owner, the callback handles back presses only while the
        // fragment is at least started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        OnBackPressedCallback onBackPressedCallback = this.callback;
        // Throws if onDetach runs without an earlier onAttach having set the callback.
        if (onBackPressedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // Removes the back handler on detach and shows the bottom navigation that afterViewCreated
        // hid.
        onBackPressedCallback.remove();
        showBottomNavigationUi();
    }

    public static final class ViewPagerAdapter extends FragmentStateAdapter {
        public ViewPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        }

        @Override // androidx.viewpager2.adapter.FragmentStateAdapter
        public Fragment createFragment(int position) {
            // Position 0 gives the FAQ page; every other position, which in practice means 1,
            // gives the contact page.
            if (position == 0) {
                return new SettingFaqFragment();
            }
            return new SettingContactUsFragment();
        }

        @Override
        public int getItemCount() {
            // Must match setTabText and createFragment, which handle only positions 0 and 1.
            return 2;
        }
    }
}
