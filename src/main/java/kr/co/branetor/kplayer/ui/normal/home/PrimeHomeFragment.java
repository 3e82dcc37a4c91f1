/*
 * Fragment for the prime home screen. Once its view exists, it wires back handling, a go-to-top
 * button, a Google Cast route button and an observer of the view model's prime home contents, and
 * it starts a coroutine that loads those contents. The Cast context is requested on a shared
 * single-thread executor, and a PrimeHomeCastCallback handles completion. onResume and onPause add
 * and remove the cast state and session listeners on castContext, so they are registered only
 * while the fragment is resumed, and both skip any step whose context or listener is still null.
 */
package kr.co.branetor.kplayer.ui.normal.home;

import android.content.res.Configuration;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import app.home.TouchConsumer;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.data.newModel.PlaybackState;
import kr.co.branetor.kplayer.databinding.FragmentPrimeHomeBinding;
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel;

import app.home.fragment.PrimeHomeCastCallback;
import app.home.fragment.PrimeHomeClickListener;
import prime.PrimeHomeObserver;

import app.vod.replay.VodPrimeLoadJob;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class PrimeHomeFragment extends Hilt_PrimeHomeFragment<FragmentPrimeHomeBinding> {
    /**
     * Static, so every instance of this fragment shares one background thread for
     * CastContext.getSharedInstance.
     */
    private static final Executor CAST_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Created on first getValue and scoped to this fragment's own ViewModelStore, so it is not
     * shared with the activity.
     */
    public final Lazy viewModel;
    /**
     * May be null; onResume and onPause check it before touching any listener.
     */
    public CastContext castContext;
    /**
     * Registered as the cast state listener in onResume and removed in onPause; it is a separate
     * object from the callback given to the CastContext task.
     */
    public PrimeHomeCastCallback sessionListener;
    public CastSession castSessionHelper;
    public SessionManagerListener<CastSession> castSessionListener;
    public PlaybackLocation playbackLocation;
    public PlaybackState playbackState;

    public PrimeHomeFragment() {
        super(R.layout.fragment_prime_home);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodFragmentViewModel.class), this::getViewModelStore, this::getDefaultViewModelCreationExtras, this::getDefaultViewModelProviderFactory);
    }

    @Override
    public final void afterViewCreated() {
        // Crashlytics comes from the default FirebaseApp's component registry; if it is absent,
        // none of the setup below runs and the NullPointerException at the end is thrown.
        FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent != null) {
            crashlyticsComponent.log("afterViewCreated PrimeHomeFragment");
            // Registered with this fragment as lifecycle owner, so the callback is active only
            // while the fragment is started and is dropped when it is destroyed; it runs the same
            // click handler as the back button.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    new PrimeHomeClickListener(PrimeHomeFragment.this, 0).onClick(getMBinding().buttonBack);
                }
            });
            getMBinding().buttonBack.setOnClickListener(new PrimeHomeClickListener(this, 0));
            getMBinding().getRoot().setOnTouchListener(new TouchConsumer(1));
            // The selector drawable replaces the default cast icon and switches state with the
            // connection.
            getMBinding().buttonGoogleCast.setRemoteIndicatorDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.selector_cast));
            // Handler type 1 is used for the go-to-top button, type 0 for back.
            getMBinding().ivGoToTop.setOnClickListener(new PrimeHomeClickListener(this, 1));
            getMBinding().primeContainerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // the go-to-top button shows once the list has left its top
                    getMBinding().ivGoToTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
                }
            });
            ((VodFragmentViewModel) this.viewModel.getValue()).getPrimeHomeContents().observe(getViewLifecycleOwner(), new PrimeHomeObserver(this, 0));
            // This instance serves onResume and onPause; the new one on the next line only
            // receives the task's completion.
            this.sessionListener = new PrimeHomeCastCallback(this);
            // getSharedInstance returns a Task; a completion listener added without an executor
            // runs on the main thread.
            CastContext.getSharedInstance(requireActivity(), CAST_EXECUTOR).addOnCompleteListener(new PrimeHomeCastCallback(this));
            // Connects the route button to the Cast framework's route chooser and controller
            // dialogs.
            CastButtonFactory.setUpMediaRouteButton(requireActivity(), getMBinding().buttonGoogleCast);
            VodFragmentViewModel value = (VodFragmentViewModel) this.viewModel.getValue();
            // viewModelScope keeps the load running across configuration changes and cancels it
            // when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new VodPrimeLoadJob(value, 4).load(cont));
            return;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        VodFragmentViewModel value = (VodFragmentViewModel) this.viewModel.getValue();
        // Reloads after every configuration change, using the same job as afterViewCreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new VodPrimeLoadJob(value, 4).load(cont));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        SessionManager castSessionManager;
        super.onPause();
        // Mirrors onResume: the cast state listener is removed only when both it and castContext
        // exist.
        PrimeHomeCastCallback primeHomeCastCallback = this.sessionListener;
        if (primeHomeCastCallback != null) {
            CastContext castContext = this.castContext;
            if (castContext != null) {
                castContext.removeCastStateListener(primeHomeCastCallback);
            }
        }
        // The session listener is removed through the session manager, with the same CastSession
        // type it was added with.
        SessionManagerListener<CastSession> castSessionListener = this.castSessionListener;
        if (castSessionListener != null) {
            CastContext castContext = this.castContext;
            if (castContext != null && (castSessionManager = castContext.getSessionManager()) != null) {
                castSessionManager.removeSessionManagerListener(castSessionListener, CastSession.class);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        SessionManager castSessionManager;
        super.onResume();
        // Adds the same cast state listener that onPause removes, so repeated pause and resume
        // cycles do not pile up registrations.
        PrimeHomeCastCallback primeHomeCastCallback = this.sessionListener;
        if (primeHomeCastCallback != null) {
            CastContext castContext = this.castContext;
            if (castContext != null) {
                castContext.addCastStateListener(primeHomeCastCallback);
            }
        }
        // Registers for CastSession events only; the type must match the one passed to the removal
        // in onPause.
        SessionManagerListener<CastSession> castSessionListener = this.castSessionListener;
        if (castSessionListener != null) {
            CastContext castContext = this.castContext;
            if (castContext != null && (castSessionManager = castContext.getSessionManager()) != null) {
                castSessionManager.addSessionManagerListener(castSessionListener, CastSession.class);
            }
        }
    }
}
