/*
 * Shows a no-service message with a back button, inflating its layout into itself and caching the
 * root, text view and button in public fields. A caller picks the message by passing a type key to
 * updateNoServiceTextByType, and learns of back taps through the nested OnClickListener, which the
 * button's handler looks up at tap time.
 */
package kr.co.branetor.kplayer.presentation.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewNoServiceBinding;

public final class NoServicePlayerView extends ConstraintLayout {

    private OnClickListener mOnClickListener;
    private final ViewNoServiceBinding binding;

    public ConstraintLayout container;
    public TextView tvNoService;
    public AppCompatButton btnBack;

    public NoServicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attach is true, so the inflated root is placed under this view; initView has to come
        // after this line because it reads the binding's children.
        binding = ViewNoServiceBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    public NoServicePlayerView(Context context) {
        this(context, null);
    }

    private void initView() {
        setContainer(binding.layout);
        setTvNoService(binding.tvNoService);
        setBtnBack(binding.btnBack);
        // The handler goes on the button held at this moment; a later setBtnBack with another
        // button does not carry it over.
        getBtnBack().setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClickBack();
            }
        });
    }

    /**
     * Matches the key case by case, so "network" sets the network string. An unknown key leaves
     * the current text as it is, and a null key throws NullPointerException from the string
     * switch.
     */
    public void updateNoServiceTextByType(String type) {
        switch (type) {
            case "use_ma":
                getTvNoService().setText(getContext().getString(R.string.no_service_use_ma));
                break;
            case "network":
                getTvNoService().setText(getContext().getString(R.string.no_service_network));
                break;
            case "ip":
                getTvNoService().setText(getContext().getString(R.string.vod_ip));
                break;
            default:
                break;
        }
    }

    /**
     * Takes the nested interface, not View.OnClickListener, so it overloads the view's own click
     * setter instead of replacing it; it writes the same field as setMOnClickListener.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public OnClickListener getMOnClickListener() {
        return mOnClickListener;
    }

    public void setMOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public ConstraintLayout getContainer() {
        return container;
    }

    public void setContainer(ConstraintLayout container) {
        this.container = container;
    }

    public TextView getTvNoService() {
        return tvNoService;
    }

    public void setTvNoService(TextView tvNoService) {
        this.tvNoService = tvNoService;
    }

    public AppCompatButton getBtnBack() {
        return btnBack;
    }

    public void setBtnBack(AppCompatButton btnBack) {
        this.btnBack = btnBack;
    }

    public interface OnClickListener {
        void onClickBack();
    }
}
