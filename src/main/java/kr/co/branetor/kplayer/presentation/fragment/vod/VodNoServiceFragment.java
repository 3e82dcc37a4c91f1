/*
 * Shows a no-service message picked by a key and offers a back button. The String constructor
 * stores the key in the arguments, and getMsg reads it back. afterViewCreated maps the key to a
 * text and wires the back button to the listener set through setSelectOptionClickListener. Keys
 * other than the three handled leave the layout's own text in place.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import android.os.Bundle;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentNoServiceBinding;

@AndroidEntryPoint
public final class VodNoServiceFragment extends Hilt_VodNoServiceFragment<FragmentNoServiceBinding> {
    public static final String TAG = "VodNoServiceFragment";

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public interface ClickListener {
        void onCloseOption();
    }

    /**
     * Stays null until setSelectOptionClickListener is called, so taps before that do nothing.
     */
    private ClickListener mSelectOptionListener;

    public static final Companion Companion = new Companion(null);

    /**
     * The system re-creates the fragment through this one (rotation, process restore); msg comes
     * back with the arguments.
     */
    public VodNoServiceFragment() {
        super(R.layout.fragment_no_service);
    }

    /**
     * msg picks the text shown and is kept in the arguments. It must be non-null, because
     * afterViewCreated calls hashCode on it.
     */
    public VodNoServiceFragment(String msg) {
        this();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        setArguments(args);
    }

    @Override
    public void afterViewCreated() {
        String str = getMsg();
        // Cases dispatch on the hash, then equals confirms the exact key. A different string with
        // a matching hash falls through to break and changes nothing.
        switch (str.hashCode()) {
            case -836048052:
                if (str.equals("use_ma")) {
                    getMBinding().tvNoService.setText("해당 영상은 저작권 등의 문제로 서비스가 제공되지 않습니다.양해 부탁드립니다.");
                    break;
                }
                break;
            case 3367:
                if (str.equals("ip")) {
                    // Only this key takes its text from string resources, while the other two use
                    // literal text.
                    getMBinding().tvNoService.setText(getString(R.string.vod_ip));
                    break;
                }
                break;
            case 1843485230:
                if (str.equals("network")) {
                    getMBinding().tvNoService.setText("영상 재생 시도 중 오류가 발생하였습니다.");
                    break;
                }
                break;
        }
        getMBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCloseClick(VodNoServiceFragment.this, view);
            }
        });
    }

    /**
     * Forwards the tap to the registered listener. Closing is left to that listener, and the
     * fragment does not remove itself.
     */
    private static final void onCloseClick(VodNoServiceFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ClickListener clickListener = fragment.mSelectOptionListener;
        if (clickListener != null) {
            clickListener.onCloseOption();
        }
    }

    public final void setSelectOptionClickListener(ClickListener selectClickListener) {
        Intrinsics.checkNotNullParameter(selectClickListener, "selectClickListener");
        this.mSelectOptionListener = selectClickListener;
    }

    /**
     * requireArguments throws IllegalStateException when no arguments were set. A bundle without
     * "msg" returns null.
     */
    public final String getMsg() {
        return requireArguments().getString("msg");
    }
}
