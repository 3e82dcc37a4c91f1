/*
 * Implements a ConstraintLayout that inflates a no-service screen and keeps its root layout,
 * message text and back button in public fields. Clicks on the back button are forwarded to an
 * optional Refreshable listener's refresh(). showNoServiceMessage swaps in a string resource
 * chosen by a reason key. The getters throw when their field is still null, and the setters reject
 * null.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewNoServiceBinding;

public final class NoServiceView extends ConstraintLayout {

    /**
     * Nullable. setMOnClickListener accepts null, which clears it, while setOnClickListener
     * rejects null.
     */
    public Refreshable clickListener;
    public ConstraintLayout container;
    public TextView tvNoService;
    public AppCompatButton btnBack;

    public NoServiceView(Context context, int defStyleAttr) {
        super(context, null);
        // Passing true attaches the inflated layout as a child of this view. The three setter
        // calls below must run before any getter, because the getters throw while their field is
        // null.
        ViewNoServiceBinding inflate = ViewNoServiceBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ConstraintLayout layout = inflate.layout;
        Intrinsics.checkNotNullExpressionValue(layout, "layout");
        setContainer(layout);
        TextView tvNoService = inflate.tvNoService;
        Intrinsics.checkNotNullExpressionValue(tvNoService, "tvNoService");
        setTvNoService(tvNoService);
        AppCompatButton btnBack = inflate.btnBack;
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        setBtnBack(btnBack);

        // The lambda reads clickListener at click time, so the listener can be set after
        // construction; clicks made while it is null do nothing.
        getBtnBack().setOnClickListener(v -> {
            if (clickListener != null) clickListener.refresh();
        });
    }

    /**
     * When the field is null, the Intrinsics call throws an UninitializedPropertyAccessException
     * naming the field, so the following throw is never reached. The other two getters follow the
     * same pattern.
     */
    public final AppCompatButton getBtnBack() {
        AppCompatButton appCompatButton = this.btnBack;
        if (appCompatButton != null) {
            return appCompatButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnBack");
        throw null;
    }

    public final void setBtnBack(AppCompatButton appCompatButton) {
        Intrinsics.checkNotNullParameter(appCompatButton, "<set-?>");
        this.btnBack = appCompatButton;
    }

    public final ConstraintLayout getContainer() {
        ConstraintLayout constraintLayout = this.container;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("container");
        throw null;
    }

    public final void setContainer(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.container = constraintLayout;
    }

    public final Refreshable getMOnClickListener() {
        return this.clickListener;
    }

    /**
     * Passing null clears the listener.
     */
    public final void setMOnClickListener(Refreshable refreshable) {
        this.clickListener = refreshable;
    }

    /**
     * Overloads View's method name but takes a Refreshable, not a View.OnClickListener. Passing
     * null throws.
     */
    public final void setOnClickListener(Refreshable onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.clickListener = onClickListener;
    }

    public final TextView getTvNoService() {
        TextView textView = this.tvNoService;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvNoService");
        throw null;
    }

    public final void setTvNoService(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvNoService = textView;
    }

    // Picks the message text for the given reason; unknown reasons leave the text unchanged.
    public final void showNoServiceMessage(String errorType) {
        // The hashCode switch narrows the candidates and equals() confirms the match, since
        // different strings can share a hash. A null errorType throws a NullPointerException here.
        switch (errorType.hashCode()) {
            case 3367:
                if (errorType.equals("ip")) {
                    getTvNoService().setText(getContext().getString(R.string.vod_ip));
                    return;
                }
                return;
            case 1843485230:
                if (errorType.equals("network")) {
                    getTvNoService().setText(getContext().getString(R.string.no_service_network));
                    return;
                }
                return;
            case -836048052:
                if (errorType.equals("use_ma")) {
                    getTvNoService().setText(getContext().getString(R.string.no_service_use_ma));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
