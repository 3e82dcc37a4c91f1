/*
 * Base for the app's page fragments that picks a layout and wires Hilt-style injection from the
 * pageType given to the constructor. The constructor turns pageType into a layout id for
 * BaseFragment. On attach the fragment builds one FragmentContextWrapper from the base context.
 * Then, once per instance, it takes the component from a lazily created FragmentComponentManager
 * and stores provider results in fields of the concrete subclass. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the ViewModel factory is wrapped by Hilt's
 * DefaultViewModelFactories. Many switches repeat the same code in every case, so only the layout
 * choice and the attach-time injection differ in effect by pageType.
 */
package app.kids.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import app.di.ActivityComponent;
import app.di.AppComponent;
import app.home.fragment.HomeEntryPoint;
import app.inject.FragmentComponentManager;
import app.inject.FragmentContextWrapper;
import app.kids.vod.KidsVodEntryPoint;
import app.onair.OnairCallbackScreenFragment;
import app.onair.OnairMarker;
import app.onair2.SimpleOnairEntryPoint;
import app.player.callbacks.KidsOnairEntryPoint;
import app.playback.CastMediaHelper;
import app.playback.ChannelLogoLoader;
import app.search.SkipClickListener;
import app.session.Supplier;
import app.ui.base.BaseFragment;
import app.ui.setting.SettingEntryPoint;
import app.util.StateCheck;
import app.vod.replay.PrimeDetailEntryPoint;
import app.vod.replay.VodPlayerEntryPoint;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingNoticeFragment;
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.home.PrimeHomeFragment;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.search.SearchFragment;
import kr.co.branetor.kplayer.ui.normal.setting.SettingFragment;
import kr.co.branetor.kplayer.ui.normal.vod.PrimeDetailFragment;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairPlayerFragment;

import ui.OnairFragment;
import ui.PlayerFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * 화면 종류(pageType)에 따라 레이아웃과 의존성 주입을 처리하는 기본 Fragment
 */
public abstract class HiltFragmentBase extends BaseFragment implements Supplier {
    /**
     * volatile so a thread that sees a non-null value outside the lock also sees a fully built
     * manager; the double-checked creation in generatedComponent and the get*Component helpers
     * depends on this.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for creating componentManager; final so every thread locks the same object.
     */
    public final Object lock;
    /**
     * Built once by whichever ensureWrapper* method runs first and then reused. getContext returns
     * it, and onAttach(Activity) compares its activity with the newly attached one.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Set to true before the first member injection, so each instance pulls from the component at
     * most once, however many times attach runs.
     */
    public boolean injected;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled with the base context when the wrapper is built. While this is true,
     * getContext returns the wrapper even when there is no base context.
     */
    public boolean disableGetContextFix;
    /**
     * Fixed for the life of the fragment; every switch below reads it to choose the layout,
     * wrapper setup and which fields to inject.
     */
    public final int pageType;

    /**
     * The concrete subclass must match pageType, because the attach-time casts of this assume it,
     * e.g. pageType 4 must be an OnairPlayerFragment.
     */
    public HiltFragmentBase(int pageType) {
        // Nested tests map 1 to kids onair player, 2 to kids vod player, 3 to prime home, 4 to
        // onair player, 5 to search, 6 to setting, 7 to prime detail, 8 to vod player, 9 to simple
        // onair player, and 0 or any other value to the kids setting notice layout; e.g. pageType
        // 6 fails the first five tests and yields fragment_setting.
        super(pageType != 1 ?
                (pageType != 2 ? (pageType != 3 ? (pageType != 4 ?
                        (pageType != 5 ? (pageType != 6 ? (pageType != 7 ?
                                (pageType != 8 ? (pageType != 9 ? R.layout.fragment_kids_setting_notice :
                                        R.layout.fragment_simple_onair_player) : R.layout.fragment_vod_player) : R.layout.fragment_prime_detail) :
                                R.layout.fragment_setting) : R.layout.fragment_search)
                        : R.layout.fragment_onair_player) : R.layout.fragment_prime_home)
                        : R.layout.fragment_kids_vod_player)
                        : R.layout.fragment_kids_onair_player);
        // Fields are assigned only after super() because Java requires the superclass constructor
        // call first; the layout id is therefore computed inline from the argument.
        this.pageType = pageType;
        this.disableGetContextFix = false;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Creates componentManager lazily with double-checked locking. The unlocked null test skips
     * the lock once the manager exists, and the second test inside the lock stops two threads from
     * each creating one. This helper, the five below and the inline cases in generatedComponent
     * all share componentManager, so whichever runs first creates it.
     */
    private final Object getHomeComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Same lazy creation and result as getHomeComponent; used for pageType 4.
     */
    private final Object getOnairComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Same lazy creation and result as getHomeComponent; used for pageType 5.
     */
    private final Object getSearchComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Same lazy creation and result as getHomeComponent; used for pageType 6.
     */
    private final Object getSettingComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Same lazy creation and result as getHomeComponent; used for pageType 7.
     */
    private final Object getDetailComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Same lazy creation and result as getHomeComponent; used for pageType 8.
     */
    private final Object getVodComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper from the base context on the first call only. All ten ensureWrapper*
     * methods have this same body and share contextWrapper, so whichever runs first builds it and
     * later calls do nothing. onAttach calls these after super.onAttach, so super.getContext() is
     * the newly attached context by then.
     */
    public void ensureWrapperKidsVod() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(superContext, this);
            // This line runs only while the wrapper is missing, so the flag is read from the base
            // context once and then keeps that value for the fragment's life.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureWrapperKidsVod; used for pageType 3.
     */
    public void ensureWrapperHome() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureWrapperKidsVod; used for pageType 4.
     */
    public void ensureWrapperOnair() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called from both onAttach overloads for pageType 3, 4, 5 and 8. Each case casts the
     * component to the page's entry-point type, then to ActivityComponent to reach its providers,
     * and stores the results in fields of the concrete fragment. A fragment whose class does not
     * match pageType fails with ClassCastException at the cast of this.
     */
    public void injectFragmentMembers() {
        switch (this.pageType) {
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    // The same component object is cast to HomeEntryPoint and then to
                    // ActivityComponent, so it must be both; the cast helper comes from the
                    // app-level component reached through appComponent.
                    HomeEntryPoint homeEntryPoint = (HomeEntryPoint) this.generatedComponent();
                    ((PrimeHomeFragment) this).googleCastManager =
                            (CastMediaHelper) ((ActivityComponent) homeEntryPoint).appComponent.castMediaHelperProvider.get();
                }
                return;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    // The onair page gets four members: the player and callback screen from
                    // activity-level providers, and the logo loader and cast helper from the
                    // app-level component.
                    OnairMarker onairMarker = (OnairMarker) this.generatedComponent();
                    OnairPlayerFragment fragment = (OnairPlayerFragment) this;
                    ActivityComponent component = (ActivityComponent) onairMarker;
                    fragment.onairPlayerFragment = (PlayerFragment) component.onairPlayerFragmentProvider.get();
                    fragment.onairCallbackScreenFragment =
                            (OnairCallbackScreenFragment) component.onairCallbackScreenFragmentProvider.get();
                    // appComponent is read once and reused for both app-level providers.
                    AppComponent appComponent = component.appComponent;
                    fragment.channelLogoLoader = (ChannelLogoLoader) appComponent.channelLogoLoaderProvider.get();
                    fragment.googleCastManager = (CastMediaHelper) appComponent.castMediaHelperProvider.get();
                }
                return;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    SkipClickListener searchEntryPoint = (SkipClickListener) this.generatedComponent();
                    ((SearchFragment) this).googleCastManager =
                            (CastMediaHelper) ((ActivityComponent) searchEntryPoint).appComponent.castMediaHelperProvider.get();
                }
                return;
            // Reached from onAttach only for pageType 8, so the fragment is treated as a
            // VodPlayerFragment.
            default:
                if (!this.injected) {
                    this.injected = true;
                    // The vod page gets its cast helper from the app-level component and its
                    // player wrapper from the activity-level vod player provider.
                    VodPlayerEntryPoint vodPlayerEntryPoint = (VodPlayerEntryPoint) this.generatedComponent();
                    VodPlayerFragment fragment = (VodPlayerFragment) this;
                    ActivityComponent component = (ActivityComponent) vodPlayerEntryPoint;
                    fragment.googleCastManager = (CastMediaHelper) component.appComponent.castMediaHelperProvider.get();
                    fragment.playerWrapper = (PlayerFragment) component.vodPlayerFragmentProvider.get();
                }
                return;
        }
    }

    /**
     * Returns the component held by componentManager and creates the manager on first use. Every
     * branch, inline or through a get*Component helper, runs the same double-checked creation, so
     * the result does not depend on pageType; e.g. pageType 0 and pageType 5 both end at
     * componentManager.generatedComponent() on the same manager.
     */
    @Override
    public final Object generatedComponent() {
        Object component;
        switch (this.pageType) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                component = this.componentManager.generatedComponent();
                break;
            case 1:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                component = this.componentManager.generatedComponent();
                break;
            case 2:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                component = this.componentManager.generatedComponent();
                break;
            case 3:
                component = this.getHomeComponent();
                break;
            case 4:
                component = this.getOnairComponent();
                break;
            case 5:
                component = this.getSearchComponent();
                break;
            case 6:
                component = this.getSettingComponent();
                break;
            case 7:
                component = this.getDetailComponent();
                break;
            case 8:
                component = this.getVodComponent();
                break;
            // Covers pageType 9 and any value outside 0 through 8.
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                component = this.componentManager.generatedComponent();
        }

        return component;
    }

    /**
     * Branches differ only in which ensureWrapper* they call, and those share one body and one
     * field, so every branch returns the same single wrapper. Before the first attach
     * disableGetContextFix is still false, so a fragment with no base context yields null. Once a
     * wrapper exists and the flag was read as true, the old wrapper is still returned after the
     * base context is gone, because ensureWrapper* does not rebuild it.
     */
    @Override
    public final Context getContext() {
        FragmentContextWrapper wrapper;
        switch (this.pageType) {
            case 0:
                // Returns null only when there is no base context and disableGetContextFix is false.
                // Otherwise the wrapper is built on the first call and reused. Every branch
                // repeats this same test.
                if (super.getContext() == null && !this.disableGetContextFix) {
                    wrapper = null;
                } else {
                    ensureWrapperKids();
                    wrapper = this.contextWrapper;
                }
                break;
            case 1:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    wrapper = null;
                } else {
                    ensureWrapperKidsOnair();
                    wrapper = this.contextWrapper;
                }
                break;
            case 2:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    wrapper = null;
                } else {
                    ensureWrapperKidsVod();
                    wrapper = this.contextWrapper;
                }
                break;
            case 3:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    wrapper = null;
                } else {
                    ensureWrapperHome();
                    wrapper = this.contextWrapper;
                }
                break;
            case 4:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    wrapper = null;
                } else {
                    ensureWrapperOnair();
                    wrapper = this.contextWrapper;
                }
                break;
            case 5:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    wrapper = null;
                } else {
                    ensureWrapperSearch();
                    wrapper = this.contextWrapper;
                }
                break;
            case 6:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    wrapper = null;
                } else {
                    ensureWrapperSetting();
                    wrapper = this.contextWrapper;
                }
                break;
            case 7:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    wrapper = null;
                } else {
                    ensureWrapperDetail();
                    wrapper = this.contextWrapper;
                }
                break;
            case 8:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    wrapper = null;
                } else {
                    ensureWrapperVod();
                    wrapper = this.contextWrapper;
                }
                break;
            default:
                if (super.getContext() == null && !this.disableGetContextFix) {
                    wrapper = null;
                } else {
                    ensureWrapperSimpleOnair();
                    wrapper = this.contextWrapper;
                }
        }

        return wrapper;
    }

    /**
     * Every branch wraps the superclass default factory with Hilt's fragment factory in the same
     * way, so pageType has no effect. ViewModels requested through this fragment's default
     * provider go through the Hilt-aware factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory;
        switch (this.pageType) {
            case 0:
                factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                break;
            case 1:
                factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                break;
            case 2:
                factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                break;
            case 3:
                factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                break;
            case 4:
                factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                break;
            case 5:
                factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                break;
            case 6:
                factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                break;
            case 7:
                factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                break;
            case 8:
                factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                break;
            default:
                factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

        return factory;
    }

    /**
     * Calls super first so the base context exists before the wrapper is built from it, then
     * builds the wrapper and injects. Because injected is checked in every case, the injection
     * step runs once even if the Activity overload also runs for the same attach, in either order.
     */
    @Override
    public void onAttach(Context context) {
        switch (this.pageType) {
            case 0:
                super.onAttach(context);
                ensureWrapperKids();
                if (!this.injected) {
                    this.injected = true;
                    // No fields are set for this page, but both casts still run, so the component
                    // must be a ModelObserver and the fragment a KidsSettingNoticeFragment, or
                    // attach throws ClassCastException.
                    ModelObserver modelObserver = (ModelObserver) this.generatedComponent();
                    // 주입할 멤버 없음
                    KidsSettingNoticeFragment fragment = (KidsSettingNoticeFragment) this;
                }
                return;
            case 1:
                super.onAttach(context);
                ensureWrapperKidsOnair();
                if (!this.injected) {
                    this.injected = true;
                    // The kids onair page gets its player fragment from the activity-level
                    // provider, through the same entry-point-then-ActivityComponent cast chain as
                    // injectFragmentMembers.
                    KidsOnairEntryPoint kidsOnairEntryPoint = (KidsOnairEntryPoint) this.generatedComponent();
                    ((KidsModeOnairPlayerFragment) this).playerFragment =
                            (PlayerFragment) ((ActivityComponent) kidsOnairEntryPoint).kidsOnairPlayerFragmentProvider.get();
                }
                return;
            case 2:
                super.onAttach(context);
                ensureWrapperKidsVod();
                if (!this.injected) {
                    this.injected = true;
                    KidsVodEntryPoint kidsVodEntryPoint = (KidsVodEntryPoint) this.generatedComponent();
                    ((KidsModeVodPlayerFragment) this).playerFragment =
                            (PlayerFragment) ((ActivityComponent) kidsVodEntryPoint).kidsVodPlayerFragmentProvider.get();
                }
                return;
            // Pages 3, 4, 5 and 8 hand injection to injectFragmentMembers, which performs its own
            // injected check.
            case 3:
                super.onAttach(context);
                ensureWrapperHome();
                injectFragmentMembers();
                return;
            case 4:
                super.onAttach(context);
                ensureWrapperOnair();
                injectFragmentMembers();
                return;
            case 5:
                super.onAttach(context);
                ensureWrapperSearch();
                injectFragmentMembers();
                return;
            case 6:
                super.onAttach(context);
                ensureWrapperSetting();
                if (!this.injected) {
                    this.injected = true;
                    SettingEntryPoint settingEntryPoint = (SettingEntryPoint) this.generatedComponent();
                    // 주입할 멤버 없음
                    SettingFragment fragment = (SettingFragment) this;
                }
                return;
            case 7:
                super.onAttach(context);
                ensureWrapperDetail();
                if (!this.injected) {
                    this.injected = true;
                    PrimeDetailEntryPoint primeDetailEntryPoint = (PrimeDetailEntryPoint) this.generatedComponent();
                    // 주입할 멤버 없음
                    PrimeDetailFragment fragment = (PrimeDetailFragment) this;
                }
                return;
            case 8:
                super.onAttach(context);
                ensureWrapperVod();
                injectFragmentMembers();
                return;
            // pageType 9 and any value outside 0 through 8 are treated as the simple onair page,
            // which receives its onair fragment from the activity-level provider.
            default:
                super.onAttach(context);
                ensureWrapperSimpleOnair();
                if (!this.injected) {
                    this.injected = true;
                    SimpleOnairEntryPoint simpleOnairEntryPoint = (SimpleOnairEntryPoint) this.generatedComponent();
                    ((SimpleOnairPlayerFragment) this).onairFragment =
                            (OnairFragment) ((ActivityComponent) simpleOnairEntryPoint).onairFragmentProvider.get();
                }
                return;
        }
    }

    /**
     * Every branch clones the superclass inflater with a new FragmentContextWrapper around that
     * inflater and this fragment, so views inflated for this fragment get that wrapper as their
     * context. A new wrapper is created on each call; contextWrapper is neither read nor set here.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater;
        switch (this.pageType) {
            case 0:
                inflater = super.onGetLayoutInflater(savedInstanceState);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                break;
            case 1:
                inflater = super.onGetLayoutInflater(savedInstanceState);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                break;
            case 2:
                inflater = super.onGetLayoutInflater(savedInstanceState);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                break;
            case 3:
                inflater = super.onGetLayoutInflater(savedInstanceState);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                break;
            case 4:
                inflater = super.onGetLayoutInflater(savedInstanceState);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                break;
            case 5:
                inflater = super.onGetLayoutInflater(savedInstanceState);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                break;
            case 6:
                inflater = super.onGetLayoutInflater(savedInstanceState);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                break;
            case 7:
                inflater = super.onGetLayoutInflater(savedInstanceState);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                break;
            case 8:
                inflater = super.onGetLayoutInflater(savedInstanceState);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                break;
            default:
                inflater = super.onGetLayoutInflater(savedInstanceState);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
        }

        return inflater;
    }

    /**
     * Same body as ensureWrapperKidsVod; used for pageType 5.
     */
    public void ensureWrapperSearch() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureWrapperKidsVod; used for pageType 6.
     */
    public void ensureWrapperSetting() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureWrapperKidsVod; used for pageType 7.
     */
    public void ensureWrapperDetail() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureWrapperKidsVod; used for pageType 8.
     */
    public void ensureWrapperVod() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureWrapperKidsVod; used for pageType 9 and any value outside 0 through 8.
     */
    public void ensureWrapperSimpleOnair() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureWrapperKidsVod; used for pageType 0.
     */
    public void ensureWrapperKids() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureWrapperKidsVod; used for pageType 1.
     */
    public void ensureWrapperKidsOnair() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs the same per-page steps as onAttach(Context), with one extra check before the wrapper
     * is built. The check passes on a first attach, when contextWrapper is still null, or when the
     * wrapper unwraps to the same activity. A later attach to a different activity reaches the
     * check with a wrapper tied to the old one, which is the case the message describes. The
     * method is final, so subclasses cannot skip the check.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (this.pageType) {
            case 0: {
                super.onAttach(activity);
                // Read before ensureWrapper* so the check compares against a wrapper from an
                // earlier attach, not one built during this call.
                FragmentContextWrapper wrapper = this.contextWrapper;
                StateCheck.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureWrapperKids();
                if (!this.injected) {
                    this.injected = true;
                    ModelObserver modelObserver = (ModelObserver) this.generatedComponent();
                    // 주입할 멤버 없음
                    KidsSettingNoticeFragment fragment = (KidsSettingNoticeFragment) this;
                }
                return;
            }
            case 1: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = this.contextWrapper;
                StateCheck.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureWrapperKidsOnair();
                if (!this.injected) {
                    this.injected = true;
                    KidsOnairEntryPoint kidsOnairEntryPoint = (KidsOnairEntryPoint) this.generatedComponent();
                    ((KidsModeOnairPlayerFragment) this).playerFragment =
                            (PlayerFragment) ((ActivityComponent) kidsOnairEntryPoint).kidsOnairPlayerFragmentProvider.get();
                }
                return;
            }
            case 2: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = this.contextWrapper;
                StateCheck.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureWrapperKidsVod();
                if (!this.injected) {
                    this.injected = true;
                    KidsVodEntryPoint kidsVodEntryPoint = (KidsVodEntryPoint) this.generatedComponent();
                    ((KidsModeVodPlayerFragment) this).playerFragment =
                            (PlayerFragment) ((ActivityComponent) kidsVodEntryPoint).kidsVodPlayerFragmentProvider.get();
                }
                return;
            }
            case 3: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = this.contextWrapper;
                StateCheck.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureWrapperHome();
                injectFragmentMembers();
                return;
            }
            case 4: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = this.contextWrapper;
                StateCheck.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureWrapperOnair();
                injectFragmentMembers();
                return;
            }
            case 5: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = this.contextWrapper;
                StateCheck.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureWrapperSearch();
                injectFragmentMembers();
                return;
            }
            case 6: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = this.contextWrapper;
                StateCheck.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureWrapperSetting();
                if (!this.injected) {
                    this.injected = true;
                    SettingEntryPoint settingEntryPoint = (SettingEntryPoint) this.generatedComponent();
                    // 주입할 멤버 없음
                    SettingFragment fragment = (SettingFragment) this;
                }
                return;
            }
            case 7: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = this.contextWrapper;
                StateCheck.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureWrapperDetail();
                if (!this.injected) {
                    this.injected = true;
                    PrimeDetailEntryPoint primeDetailEntryPoint = (PrimeDetailEntryPoint) this.generatedComponent();
                    // 주입할 멤버 없음
                    PrimeDetailFragment fragment = (PrimeDetailFragment) this;
                }
                return;
            }
            case 8: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = this.contextWrapper;
                StateCheck.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureWrapperVod();
                injectFragmentMembers();
                return;
            }
            // Like the other overload, the default branch treats pageType 9 and any unlisted value
            // as the simple onair page.
            default: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = this.contextWrapper;
                StateCheck.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureWrapperSimpleOnair();
                if (!this.injected) {
                    this.injected = true;
                    SimpleOnairEntryPoint simpleOnairEntryPoint = (SimpleOnairEntryPoint) this.generatedComponent();
                    ((SimpleOnairPlayerFragment) this).onairFragment =
                            (OnairFragment) ((ActivityComponent) simpleOnairEntryPoint).onairFragmentProvider.get();
                }
                return;
            }
        }
    }
}
