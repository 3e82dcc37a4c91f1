/*
 * Screen showing an on-air schedule with a row of date tabs, a row of channel tabs and a list.
 * afterViewCreated caches the binding's views in fields, creates a main-thread handler, starts a
 * coroutine on the view model and then observes three LiveData streams. Each emission is handed to
 * a ScheduleTabsUpdater, which reads those same fields to rebuild tabs or fill the list.
 * requestSchedule checks its four values and asks the view model to refresh.
 */
package app.onair;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import ads.AdConfigCoroutine;
import app.kids.setting.KidsViewModelOwnerLambda;
import app.player3.FunctionObserver;
import app.playback.ChannelLogoLoader;
import app.prefs.LazyFactoryLambda;
import kr.co.branetor.kplayer.databinding.FragmentOnairScheduleDialogBinding;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairScheduleViewModel;
import android.view.View;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnairScheduleFragment extends BaseBindingFragment {
    /**
     * Created in afterViewCreated on the main looper; ScheduleTabsUpdater posts delayed tab
     * selections on it, so it must exist before any observed data arrives.
     */
    public Handler tabHandler;
    /**
     * Resolved on the first getViewModel call; the inner lazy uses LazyThreadSafetyMode.NONE, so
     * it is only suited to access from one thread.
     */
    public final kotlin.Lazy viewModelDelegate;

    public OnairCallbackScreenViewModel callbackViewModel;
    public TabLayout dateTabLayout;
    public TabLayout channelTabLayout;
    public SwipeRefreshLayout scheduleSwipeRefreshLayout;
    public RecyclerView scheduleRecyclerView;
    public TextView scheduleEmptyText;
    /**
     * Must be assigned before channel data arrives, or the channel-tab branch of
     * ScheduleTabsUpdater throws UninitializedPropertyAccessException.
     */
    public ChannelLogoLoader channelLogoManager;

    public OnairScheduleFragment() {
        final androidx.lifecycle.d1_2 ownerProducer = new androidx.lifecycle.d1_2(this, 19);
        final kotlin.Lazy lazyViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new androidx.lifecycle.d1_2(ownerProducer, 20));
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnairScheduleViewModel.class), new KidsViewModelOwnerLambda(lazyViewModel, 22), new KidsViewModelOwnerLambda(lazyViewModel, 23), new LazyFactoryLambda(this, 8, lazyViewModel));
    }

    @Override
    public final void afterViewCreated() {
        // Fails with NullPointerException when the Crashlytics component is not registered, before
        // any view is wired.
        final com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics != null) {
            crashlytics.log("afterViewCreated afterViewCreated");
        } else {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        // The views are cached in fields because ScheduleTabsUpdater reads them from the fragment
        // on every emission.
        this.dateTabLayout = ((FragmentOnairScheduleDialogBinding) this.getBinding()).llDates;
        this.channelTabLayout = ((FragmentOnairScheduleDialogBinding) this.getBinding()).llChannels;
        this.scheduleSwipeRefreshLayout = ((FragmentOnairScheduleDialogBinding) this.getBinding()).srlSchedule;
        this.scheduleRecyclerView = ((FragmentOnairScheduleDialogBinding) this.getBinding()).rvSchedule;
        this.scheduleEmptyText = ((FragmentOnairScheduleDialogBinding) this.getBinding()).tvOnairScheduleEmpty;
        // Set before the observers below are registered, since the tab branches of
        // ScheduleTabsUpdater post on it.
        this.tabHandler = new Handler(Looper.getMainLooper());
        ((FragmentOnairScheduleDialogBinding) this.getBinding()).ibScheduleClose.setOnClickListener(new androidx.mediarouter.app.c_2(this, 10));
        ((FragmentOnairScheduleDialogBinding) this.getBinding()).srlSchedule.setOnRefreshListener(new com.google.android.exoplayer2.extractor.flac.a_2(this, 22));
        final OnairScheduleViewModel viewModel = this.getViewModel();
        viewModel.getClass();
        // Starts AdConfigCoroutine kind 7 in the view model's scope, so it ends with the view
        // model rather than with the view.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdConfigCoroutine(viewModel, null, 7));
        final TabLayout dateTabLayout = this.dateTabLayout;
        if (dateTabLayout != null) {
            // Each tab layout gets its own ScheduleItemCallback, 1 for dates and 0 for channels,
            // before any tabs are built from data.
            dateTabLayout.a(new ScheduleItemCallback(this, 1));
            final TabLayout channelTabLayout = this.channelTabLayout;
            if (channelTabLayout != null) {
                channelTabLayout.a(new ScheduleItemCallback(this, 0));
                ((MutableLiveData) this.getViewModel().channelsLazy.getValue()).observe(this.getViewLifecycleOwner(), new FunctionObserver(14, new ScheduleTabsUpdater(this, 0)));
                ((MutableLiveData) this.getViewModel().mastersLazy.getValue()).observe(this.getViewLifecycleOwner(), new FunctionObserver(14, new ScheduleTabsUpdater(this, 2)));
                ((MutableLiveData) this.getViewModel().statusLazy.getValue()).observe(this.getViewLifecycleOwner(), new FunctionObserver(14, new ScheduleTabsUpdater(this, 1)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mChannelTabLayout");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDateTabLayout");
            throw null;
        }
    }

    /**
     * Needs afterViewCreated to have run, since scheduleRecyclerView and scheduleEmptyText are
     * used here without a null check.
     */
    public final void requestSchedule(final String s, final String s2, final String s3, final String s4) {
        // The empty state is set first, so it stays on screen whenever no request is sent.
        this.scheduleRecyclerView.setVisibility(View.GONE);
        this.scheduleEmptyText.setVisibility(View.VISIBLE);
        // All four values must be non-blank; if any is blank nothing is requested.
        if (!StringsKt.isBlank(s) && !StringsKt.isBlank(s2) && !StringsKt.isBlank(s3) && !StringsKt.isBlank(s4)) {
            if (StringsKt.contains(s2, "_", false)) {
                // a combined code is split into its two parts
                final List parts = StringsKt.split(s2, new String[] { "_" }, false, 0);
                if (parts.size() > 1) {
                    this.getViewModel().refreshSchedule((String)parts.get(0), (String)parts.get(1), s3, s4);
                }
            } else {
                this.getViewModel().refreshSchedule(s, s2, s3, s4);
            }
        }
    }

    /**
     * Each call goes through the lazy delegate; the first one obtains the view model through the
     * factory passed in the constructor.
     */
    public final OnairScheduleViewModel getViewModel() {
        return (OnairScheduleViewModel)this.viewModelDelegate.getValue();
    }
}
