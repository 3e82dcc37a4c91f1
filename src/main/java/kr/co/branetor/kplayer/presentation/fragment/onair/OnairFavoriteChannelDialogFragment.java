/*
 * Shows the user's favorite channels in a dialog and hands the picked channel to the
 * callback-screen view model. Its own view model is built lazily through the producer classes in
 * this package, with the fragment as its store owner. Once the view exists, it caches the
 * empty-message and list views, asks the view model to load data, and then observes the
 * favorite-channel LiveData. A non-null result fills a fresh adapter. A null result swaps the list
 * for the empty message. Tapping an item calls updatePlayerData on the view model passed to bind
 * and then dismisses the dialog.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelRead;
import kr.co.branetor.kplayer.s3.ChannelLogoManager;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentOnairFavoriteChannelDialogBinding;
import kr.co.branetor.kplayer.presentation.adapter.onair.OnairFavoriteChannelAdapter;
import kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel;
import kr.co.branetor.kplayer.viewmodel.OnairFavoriteChannelViewModel;


import org.jetbrains.annotations.NotNull;

/**
 * Hilt injects mChannelLogoManager through the generated base class. mOnairCallbackScreenViewModel
 * is not injected and must be supplied through bind.
 */
@AndroidEntryPoint
public final class OnairFavoriteChannelDialogFragment
        extends Hilt_OnairFavoriteChannelDialogFragment<FragmentOnairFavoriteChannelDialogBinding> {

    public static final String TAG = "OnairFavoriteChannelDialogFragment";

    /**
     * Companion has no members besides its constructors.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public OnairFavoriteChannelDialogFragment() {
        super(R.layout.fragment_onair_favorite_channel_dialog);
        // viewModels(): the fragment itself provides the store, the creation extras and the factory
        OnairFavoriteChannelDialogFragmentOwnerProducer ownerProducer =
                new OnairFavoriteChannelDialogFragmentOwnerProducer(this);
        // The owner is resolved on first use with LazyThreadSafetyMode.NONE, which adds no
        // locking, so the first access should come from a single thread.
        Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OnairFavoriteChannelDialogFragmentStoreOwnerProducer(ownerProducer));
        // The extras producer passed here is null, so creation extras always fall back to the
        // fragment's default extras.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnairFavoriteChannelViewModel.class),
                new OnairFavoriteChannelDialogFragmentViewModelStoreProducer(ownerDelegate),
                new OnairFavoriteChannelDialogFragmentCreationExtrasProducer(null, ownerDelegate),
                new OnairFavoriteChannelDialogFragmentDefaultFactoryProducer(this, ownerDelegate));
    }

    private TextView mFavoriteChannelEmpty;

    private RecyclerView mFavoriteChannelRecyclerView;

    @Inject
    public ChannelLogoManager mChannelLogoManager;

    /**
     * Package-private and set only by bind. If it is still null when a list item is tapped, the
     * click throws UninitializedPropertyAccessException.
     */
    OnairCallbackScreenViewModel mOnairCallbackScreenViewModel;

    /**
     * Resolved on the first getMViewModel call. The view model lives in this fragment's own
     * ViewModelStore.
     */
    private final Lazy viewModelDelegate;

    /**
     * initView must run before observeViewModel, because the observer and the show/hide helpers
     * read the cached views and throw if these are unset.
     */
    @Override
    public void afterViewCreated() {
        initView();
        initData();
        observeViewModel();
        getMBinding().btnClose.setOnClickListener(v -> onCloseButtonClick(this, v));
    }

    /**
     * Static form of the close-button handler, which receives the fragment explicitly instead of
     * capturing it.
     */
    private static final void closeOnClick(OnairFavoriteChannelDialogFragment onairFavoriteChannelDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(onairFavoriteChannelDialogFragment, "this$0");
        onairFavoriteChannelDialogFragment.close();
    }

    public static void onCloseButtonClick(OnairFavoriteChannelDialogFragment fragment, View view) {
        closeOnClick(fragment, view);
    }

    /**
     * Must be called before the user taps a channel; this fragment never sets the field itself.
     */
    public final void bind(@NonNull OnairCallbackScreenViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.mOnairCallbackScreenViewModel = viewModel;
    }

    /**
     * The isAdded check skips dismiss when the fragment is no longer attached, such as a second
     * close after the first has already taken effect.
     */
    final void close() {
        if (isAdded()) {
            dismiss();
        }
    }

    private final OnairFavoriteChannelViewModel getMViewModel() {
        return (OnairFavoriteChannelViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Like the other show/hide helpers, this throws if initView has not yet cached the view.
     */
    private final void hideUiFavoriteChannelEmpty() {
        View view = this.mFavoriteChannelEmpty;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFavoriteChannelEmpty");
            throw null;
        }
        view.setVisibility(View.GONE);
    }

    private final void hideUiFavoriteChannelRecyclerView() {
        View view = this.mFavoriteChannelRecyclerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFavoriteChannelRecyclerView");
            throw null;
        }
        view.setVisibility(View.GONE);
    }

    private final void initData() {
        getMViewModel().initData();
    }

    private final void initView() {
        TextView textView = getMBinding().tvFavoriteChannelEmpty;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvFavoriteChannelEmpty");
        this.mFavoriteChannelEmpty = textView;
        RecyclerView recyclerView = getMBinding().rvFavoriteChannel;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvFavoriteChannel");
        this.mFavoriteChannelRecyclerView = recyclerView;
    }

    /**
     * Using the view lifecycle owner ties the observer to the dialog's view, so it stops receiving
     * updates once the view is destroyed.
     */
    private final void observeViewModel() {
        getMViewModel().getFavoriteChannel().observe(getViewLifecycleOwner(),
                new OnairFavoriteChannelDialogFragmentSamObserver(new Function1<FavoriteChannelRead, Unit>() {
            @Override
            public Unit invoke(FavoriteChannelRead favoriteChannel) {
                // Only null counts as empty. A non-null result whose data list has no entries
                // still shows the list view, just with no rows.
                if (favoriteChannel != null) {
                    hideUiFavoriteChannelEmpty();
                    showUiFavoriteChannelRecyclerView();
                    RecyclerView recyclerView = mFavoriteChannelRecyclerView;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFavoriteChannelRecyclerView");
                        throw null;
                    }
                    // A new adapter is built on every emission and replaces the previous one, so
                    // no state carries over between updates.
                    OnairFavoriteChannelAdapter adapter = new OnairFavoriteChannelAdapter(getMChannelLogoManager(), favoriteChannel.getData());
                    adapter.setOnClickListener(new OnairFavoriteChannelAdapter.OnClickListener() {
                        @Override
                        public void onClickItem(@NotNull FavoriteChannelRead.Data data) {
                            Intrinsics.checkNotNullParameter(data, "data");
                            OnairCallbackScreenViewModel viewModel = OnairFavoriteChannelDialogFragment.this.mOnairCallbackScreenViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mOnairCallbackScreenViewModel");
                                throw null;
                            }
                            // The channel code goes to the view model first and the dialog closes
                            // afterwards. If bind was never called, the throw above prevents the
                            // close.
                            viewModel.updatePlayerData(data.getChannel_code());
                            close();
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    // The layout manager is also recreated on each emission, with the fragment's
                    // context as a vertical linear list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                } else {
                    showUiFavoriteChannelEmpty();
                    hideUiFavoriteChannelRecyclerView();
                }
                return Unit.INSTANCE;
            }
        }));
    }

    private final void showUiFavoriteChannelEmpty() {
        View view = this.mFavoriteChannelEmpty;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFavoriteChannelEmpty");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
    }

    private final void showUiFavoriteChannelRecyclerView() {
        View view = this.mFavoriteChannelRecyclerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFavoriteChannelRecyclerView");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Throws until Hilt has injected the manager. The adapter above relies on that injection
     * having happened before data arrives.
     */
    @NotNull
    public final ChannelLogoManager getMChannelLogoManager() {
        ChannelLogoManager channelLogoManager = this.mChannelLogoManager;
        if (channelLogoManager != null) {
            return channelLogoManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mChannelLogoManager");
        return null;
    }

    public final void setMChannelLogoManager(@NotNull ChannelLogoManager channelLogoManager) {
        Intrinsics.checkNotNullParameter(channelLogoManager, "<set-?>");
        this.mChannelLogoManager = channelLogoManager;
    }
}
