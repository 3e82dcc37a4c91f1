/*
 * Fragment that inflates the no-service layout, holds a close-option listener and lazily creates a
 * VodFragmentViewModel. The view model is built through the same kind of owner, store, extras and
 * factory producers as the network-status screen. Once the view exists, afterViewCreated attaches
 * a click handler to the binding's btnBack that forwards to the listener's onCloseOption.
 * setSelectOptionClickListener must be called before the back button is tapped, because a missing
 * listener throws at click time.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentNoServiceBinding;
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NoServiceFragment extends Hilt_NoServiceFragment<FragmentNoServiceBinding> {
    public static final String TAG = "NoServiceFragment";
    private ClickListener mSelectOptionListener;
    private final Lazy mViewModel$delegate;
    public static final Companion Companion = new Companion(null);

    /**
     * 선택해제 버튼선택 리스너
     */
    public interface ClickListener {
        /**
         * 선택 해제 버튼 선택
         */
        public void onCloseOption();
    }

    public NoServiceFragment() {
        super(R.layout.fragment_no_service);
        // View model scoped to this fragment, created lazily on first access
        NoServiceFragmentOwnerProducer ownerProducer = new NoServiceFragmentOwnerProducer(this);
        // A lazy with no locking, shared by the store, extras and factory producers so that all
        // three resolve one owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NoServiceFragmentStoreOwnerProducer(ownerProducer));
        // The null extras producer sends NoServiceFragmentCreationExtrasProducer to the owner's
        // default extras, or to CreationExtras.Empty if there are none.
        this.mViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodFragmentViewModel.class),
                new NoServiceFragmentViewModelStoreProducer(ownerLazy),
                new NoServiceFragmentCreationExtrasProducer(null, ownerLazy),
                new NoServiceFragmentDefaultFactoryProducer(this, ownerLazy));
    }

    /**
     * 선택해제 버튼선택 리스너 셋팅
     */
    public final void setSelectOptionClickListener(ClickListener selectClickListener) {
        // Rejects a null listener before the assignment, so the click path only finds null when no
        // listener was ever set.
        Intrinsics.checkNotNullParameter(selectClickListener, "selectClickListener");
        this.mSelectOptionListener = selectClickListener;
    }

    private final VodFragmentViewModel getMViewModel() {
        // The first call creates or fetches the view model from the owner's store, and later calls
        // reuse the cached instance.
        return (VodFragmentViewModel) this.mViewModel$delegate.getValue();
    }

    /**
     * Static handler that the back button's lambda calls with this fragment. The listener is read
     * at click time, so a listener set after the view is created still takes effect.
     */
    private static final void onBackButtonClick(NoServiceFragment noServiceFragment, View view) {
        Intrinsics.checkNotNullParameter(noServiceFragment, "this$0");
        ClickListener clickListener = noServiceFragment.mSelectOptionListener;
        if (clickListener != null) {
            clickListener.onCloseOption();
        } else {
            // An unset listener raises UninitializedPropertyAccessException naming
            // mSelectOptionListener. The following throw null is never reached and only closes the
            // branch for Java's flow checks.
            Intrinsics.throwUninitializedPropertyAccessException("mSelectOptionListener");
            throw null;
        }
    }

    @Override
    public void afterViewCreated() {
        // If the binding or btnBack is null, no handler is attached and the button does nothing
        // when tapped.
        FragmentNoServiceBinding binding = getMBinding();
        if (binding != null) {
            View view = binding.btnBack;
            if (view != null) {
                view.setOnClickListener(clickedView -> onBackButtonClick(this, clickedView));
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored. This constructor only lets the static Companion field
         * reach the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
