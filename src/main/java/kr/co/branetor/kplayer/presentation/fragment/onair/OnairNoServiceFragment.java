/*
 * Shows a notice that an on-air video cannot be played, and lets the host close it. The text key
 * is stored in the fragment's arguments under "msg", so it survives re-creation. afterViewCreated
 * reads the key through getMsg, shows the matching text and wires the back button to the host's
 * listener.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import android.os.Bundle;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentNoServiceBinding;

public final class OnairNoServiceFragment extends Hilt_OnairNoServiceFragment<FragmentNoServiceBinding> {

    public static final String TAG = "OnairNoServiceFragment";
    public static final Companion Companion = new Companion();

    /**
     * Set and cleared by the host; while it is null, back taps do nothing.
     */
    private ClickListener mSelectOptionListener;

    public interface ClickListener {
        void onCloseOption();
    }

    /**
     * The system re-creates the fragment through this one (rotation, process restore); msg comes
     * back with the arguments.
     */
    public OnairNoServiceFragment() {
        super(R.layout.fragment_no_service);
    }

    /**
     * Chains to the no-argument constructor for the layout, then stores msg where getMsg reads it.
     */
    public OnairNoServiceFragment(String msg) {
        this();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        setArguments(args);
    }

    @Override
    public void afterViewCreated() {
        // Any key other than these three matches no case and leaves the layout's own text.
        switch (getMsg()) {
            case "use_ma":
                getMBinding().tvNoService.setText("해당 영상은 저작권 등의 문제로 서비스가 제공되지 않습니다.양해 부탁드립니다.");
                break;
            case "network":
                getMBinding().tvNoService.setText("영상 재생 시도 중 오류가 발생하였습니다.");
                break;
            case "ip":
                getMBinding().tvNoService.setText(getString(R.string.vod_ip));
                break;
        }

        // The listener is read at tap time, so setting or removing it after the view exists still
        // takes effect.
        getMBinding().btnBack.setOnClickListener(v -> {
            if (mSelectOptionListener != null) mSelectOptionListener.onCloseOption();
        });
    }

    public final void setSelectOptionClickListener(ClickListener selectClickListener) {
        mSelectOptionListener = selectClickListener;
    }

    public final void removeSelectOptionClickListener() {
        mSelectOptionListener = null;
    }

    /**
     * Needs arguments like those the string constructor sets; requireArguments throws
     * IllegalStateException when there are none.
     */
    public final String getMsg() {
        return requireArguments().getString("msg");
    }

    public static final class Companion {
        private Companion() {}
    }

}
