/*
 * Fragment that inflates the network-disconnect layout and holds a message string, an optional
 * close-option listener and a lazily created VodFragmentViewModel. The constructor passes four
 * producers to createViewModelLazy. The store and the default factory both come from ownerLazy,
 * which is built from a producer that returns this fragment. The extras producer falls back to the
 * owner's defaults because no custom extras producer is given. afterViewCreated does nothing on
 * this screen.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentNetworkDisconnectBinding;
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NetworkStatusFragment extends Hilt_NetworkStatusFragment<FragmentNetworkDisconnectBinding> {
    public static final String TAG = "VodNoServiceFragment";
    private final String msg;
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

    public NetworkStatusFragment() {
        // The no-argument constructor passes an empty message, so getMsg returns "" rather than
        // null on this path.
        this("");
    }

    public NetworkStatusFragment(String msg) {
        super(R.layout.fragment_network_disconnect);
        this.msg = msg;
        // View model scoped to this fragment, created lazily on first access
        NetworkStatusFragmentOwnerProducer ownerProducer = new NetworkStatusFragmentOwnerProducer(this);
        // LazyThreadSafetyMode.NONE takes no lock, so the owner is expected to be resolved first
        // on a single thread. The store, extras and factory producers all share this one lazy, so
        // they resolve the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NetworkStatusFragmentStoreOwnerProducer(ownerProducer));
        // Passing null as the extras producer makes NetworkStatusFragmentCreationExtrasProducer
        // use the owner's default extras, or CreationExtras.Empty if there are none.
        this.mViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodFragmentViewModel.class),
                new NetworkStatusFragmentViewModelStoreProducer(ownerLazy),
                new NetworkStatusFragmentCreationExtrasProducer(null, ownerLazy),
                new NetworkStatusFragmentDefaultFactoryProducer(this, ownerLazy));
    }

    /**
     * 선택해제 버튼선택 리스너 셋팅
     */
    public final void setSelectOptionClickListener(ClickListener selectClickListener) {
        // A null listener fails here with an exception before the assignment, so once a listener
        // is set the field never holds null.
        Intrinsics.checkNotNullParameter(selectClickListener, "selectClickListener");
        this.mSelectOptionListener = selectClickListener;
    }

    private final VodFragmentViewModel getMViewModel() {
        // The first call creates or fetches the view model from the owner's store, and later calls
        // return the same cached instance.
        return (VodFragmentViewModel) this.mViewModel$delegate.getValue();
    }

    public final String getMsg() {
        return this.msg;
    }

    @Override
    public void afterViewCreated() {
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
