/*
 * Shows the kids-mode home screen full screen, slides and fades its main layout in, plays looping
 * background music and a click sound, and navigates to a kids VOD or live player. Hilt wiring is
 * done by hand: both onAttach overloads build a wrapped component context once, getContext and
 * onGetLayoutInflater hand out that wrapper, and generatedComponent creates the component manager
 * lazily under a lock. onViewReady creates the two MediaPlayers, sets up the buttons and observes
 * the view model. onPause and onResume pause and restart the music, and onDestroy restores the
 * window flags and releases both players.
 */
package kr.co.branetor.kplayer.ui.kids.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.d1_2;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.bumptech.glide.b_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ads.AdConfigCoroutine;

import app.ui.base.BaseFragment;

import coroutine.CoroutineLauncher;

import app.inject.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import app.player3.FunctionObserver;

import app.prefs.LazyFactoryLambda;

import app.kids.setting.KidsHomeClickListener;
import app.kids.setting.KidsHomeDataCallback;
import setting.KidsHomeEntryPoint;
import app.kids.setting.KidsViewModelOwnerLambda;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentHomeKidsBinding;

public final class KidsModeHomeFragment extends BaseFragment<FragmentHomeKidsBinding> implements GeneratedComponentManager<Object> {
    //Hilt 컴포넌트용 컨텍스트
    public ContextWrapper componentContext;

    /**
     * Marked volatile so the unlocked first check in generatedComponent sees a manager that
     * another thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Both players are null until onViewReady, again after onDestroy, and also whenever
     * MediaPlayer.create fails, which is why every use checks for null.
     */
    public MediaPlayer clickSoundPlayer;

    public MediaPlayer bgmPlayer;

    /**
     * Set from the host context in initializeComponentContext; while it is false, getContext
     * returns null whenever the fragment has no base context.
     */
    public boolean disableGetContextFix = false;

    /**
     * Guards only the creation of componentManager; reads after it exists take no lock.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Makes the entry-point cast run once even if both onAttach overloads are called during the
     * same attach.
     */
    public boolean injected = false;

    /**
     * Resolved on the first getValue, which happens in onViewReady; the owner lazy uses
     * LazyThreadSafetyMode.NONE, so it must be touched from one thread only, as lifecycle
     * callbacks are.
     */
    @NonNull
    public final Lazy viewModel;

    /**
     * Passes the layout id up for inflation; only the lazies are built here, and the view model
     * itself is created later.
     */
    public KidsModeHomeFragment() {
        super(R.layout.fragment_home_kids);
        d1_2 ownerProducer = new d1_2(this, 4);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new d1_2(ownerProducer, 5));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(KidsModeHomeFragmentViewModel.class),
                new KidsViewModelOwnerLambda(owner, 0), new KidsViewModelOwnerLambda(owner, 1), new LazyFactoryLambda(this, 2, owner));
    }

    //컴포넌트 매니저를 한 번만 생성(더블 체크 락)
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                // Checked again inside the lock because another thread may have created the
                // manager while this one was waiting.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onViewReady() {
        FirebaseCrashlytics.getInstance().log("afterViewCreated KidsModeHomeFragment");

        // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar and LAYOUT_FULLSCREEN lets the layout
        // draw under it, so the content does not shift when the bar disappears.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null){
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        }

        // FLAG_FULLSCREEN also hides the status bar at the window level, separately from the view
        // flags above; onDestroy clears both.
        Activity activity1 = getActivity();
        if (activity1 != null) {
            Window window = activity1.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        // Starting the Y offset at the full display height puts the layout just below the screen;
        // on a 1920-pixel-tall display it starts 1920 px down and slides up to its laid-out
        // position.
        int screenHeight = (int) getResources().getDisplayMetrics().heightPixels;
        //1.애니메이션 선언
        TranslateAnimation animationUp = new TranslateAnimation(0, 0, screenHeight, 0);
        //ㄴ애니메이션 인자 :fromXDelta, toXDelta, fromYDelta, toYDelta
        //fromXDelta : X축 이동 시작 좌표
        //toXDelta : X축 이동 끝 좌표
        //fromYDelta : Y축 이동 시작 좌표
        //toYDelta : Y축 이동 끝 좌표

        AlphaAnimation animationFade = new AlphaAnimation(0f, 1f);
        // The slide ends after 1 second while the fade lasts 2, so the layout is already in place
        // but only about half opaque halfway through the fade.
        animationUp.setDuration(1000);
        //애니메이션 동작 시간 설정(밀리 세컨드단위)
        animationFade.setDuration(2000);
        //애니메이션 동작 시간 설정(밀리 세컨드단위)

        //2.애니메이션 셋 선언
        AnimationSet animationSet = new AnimationSet(true);
        //ㄴ애니메이션 셋 : true는 셋 안의 애니메이션들이 셋의 인터폴레이터를 공유한다는 의미이다.

        //3.애니메이션 추가
        animationSet.addAnimation(animationUp);
        animationSet.addAnimation(animationFade);

        //4.메인 UI 레이아웃에 애니메이션 적용
        ConstraintLayout mainUI = getBinding().clKidsHomeMainUi;
        // Runs on every onViewReady, so the entrance plays again whenever the view is rebuilt.
        mainUI.startAnimation(animationSet);

        // The players outlive the view because only onDestroy clears them, so any players left
        // from an earlier view are released here before new ones replace them.
        if (clickSoundPlayer != null) {
            clickSoundPlayer.release();
        }
        if (bgmPlayer != null) {
            bgmPlayer.release();
        }
        // MediaPlayer.create returns a player that is already prepared, or null if the resource
        // cannot be opened, so start can be called directly on any non-null result.
        clickSoundPlayer = MediaPlayer.create(requireContext(), R.raw.kidsmodeclicksound);
        bgmPlayer = MediaPlayer.create(requireContext(), R.raw.kidsmodebgm);

        //상단 setting 버튼에 클릭리스너 달기
        getBinding().llTopBtnSetting.setOnClickListener(new KidsHomeClickListener(this, 2));

        //상단 종료 버튼에 클릭리스너 달기
        getBinding().llTopBtnExit.setOnClickListener(new KidsHomeClickListener(this, 3));

        getBinding().prevButton.setOnClickListener(new KidsHomeClickListener(this, 0));

        getBinding().nextButton.setOnClickListener(new KidsHomeClickListener(this, 1));

        ((KidsModeHomeFragmentViewModel)this.viewModel.getValue()).resultLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(2, new KidsHomeDataCallback(this, 0)));

        ((KidsModeHomeFragmentViewModel)this.viewModel.getValue()).loading.observe(getViewLifecycleOwner(), new FunctionObserver(2, new KidsHomeDataCallback(this, 1)));

        //bgm
        if (this.bgmPlayer != null) {
            // Looping is set before start so the track restarts by itself each time it reaches the
            // end.
            this.bgmPlayer.setLooping(true);
        }

        if (this.bgmPlayer != null) {
            this.bgmPlayer.start();
        }

        KidsModeHomeFragmentViewModel homeViewModel = (KidsModeHomeFragmentViewModel)this.viewModel.getValue();
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared rather than when this view goes away, and a new one is launched each time
        // onViewReady runs.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(homeViewModel), null, new AdConfigCoroutine(homeViewModel, null, 4), 3);
    }

    @Override
    public final Context getContext() {
        // Returns null before attach and after detach, as Fragment.getContext does, unless
        // disableGetContextFix is true; otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Does work only while componentContext is null, so the first attach fixes both the wrapper
     * and the flag; both onAttach overloads and getContext call it.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = n4_2.o(super.getContext());
        }
    }

    //키즈모드 home 클릭시 키즈전용 VOD 혹은 LIVE 플레이어로 이동하는 함수
    public final void showVideoPlayer(String channelCode, boolean vodFlag) {
        // The click sound plays and the music stops before the screen is left; a later onViewReady
        // replaces both players in any case.
        MediaPlayer soundPlayer = this.clickSoundPlayer;
        if (soundPlayer != null) {
            soundPlayer.start();
        }

        MediaPlayer soundPlayer1 = this.bgmPlayer;
        if (soundPlayer1 != null) {
            soundPlayer1.stop();
        }
        Bundle bundle = new Bundle();
        // vodFlag picks both the bundle key and the destination: true sends channelCode as
        // program_code to the VOD player, false sends it as channel_code to the live player.
        if (vodFlag) {
            bundle.putString("program_code", channelCode);
            // channelCode must not be null here, because String.concat throws on a null argument.
            FirebaseCrashlytics.getInstance().log("showKidsVideoPlayer 함수 실행, program_code : ".concat(channelCode));
            // findNavController throws IllegalStateException if this fragment is not hosted inside
            // a navigation host.
            NavController navController = FragmentKt.findNavController(this);
            navController.navigate(R.id.kidsModeVodPlayerFragment, bundle);
        } else {
            bundle.putString("channel_code", channelCode);
            FirebaseCrashlytics.getInstance().log("showKidsVideoPlayer 함수 실행, channel_code : ".concat(channelCode));
            NavController navController = FragmentKt.findNavController(this);
            navController.navigate(R.id.kidsModeOnairPlayerFragment, bundle);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The context is wrapped before the one-time entry-point cast; that cast throws
        // ClassCastException if the component does not implement KidsHomeEntryPoint.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            //주입할 필드가 없어 컴포넌트 타입만 확인
            ((KidsHomeEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroy() {
        // 프래그먼트가 파괴될 때 시스템 바와 내비게이션 바를 다시 표시
        super.onDestroy();
        // getActivity can already be null at this point, so each window step is guarded and
        // skipped rather than allowed to fail.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null){
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        }

        Activity activity1 = getActivity();
        if (activity1 != null) {
            Window window = activity1.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // Releasing both players and then nulling them lets the null checks in onPause, onResume
        // and showVideoPlayer skip them after destruction.
        if (clickSoundPlayer != null) {
            clickSoundPlayer.release();
        }
        clickSoundPlayer = null;
        if (bgmPlayer != null) {
            bgmPlayer.release();
        }
        bgmPlayer = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the Hilt wrapper as their context instead
        // of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        b_2.b(requireContext()).a();
    }

    //앱이 화면에서 사라질 때 BGM 일시정지
    @Override
    public final void onPause() {
        super.onPause();
        MediaPlayer soundPlayer = this.bgmPlayer;
        if (soundPlayer != null) {
            soundPlayer.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This also runs when the screen first appears, when the music may already be playing;
        // calling start on a playing MediaPlayer leaves it playing.
        MediaPlayer soundPlayer = this.bgmPlayer;
        if (soundPlayer != null) {
            soundPlayer.start();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if a wrapper already exists for a different activity, as it
        // would for an instance attached to a new activity; the first attach passes because
        // componentContext is still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((KidsHomeEntryPoint) generatedComponent()).getClass();
        }
    }
}
