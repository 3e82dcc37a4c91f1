/*
 * Exposes the twelve views of the fragment_onair_chat_land_dialog layout as public final fields:
 * the root and three further ConstraintLayouts, a RecyclerView, a KChatEditText, three ImageViews
 * and three TextViews. The constructor stores them in the given order and does nothing else, so
 * the implementing class must pass views whose types match each parameter. The inflate and bind
 * overloads resolve to ViewDataBinding calls keyed on R.layout.fragment_onair_chat_land_dialog;
 * the shorter ones only add DataBindingUtil's default component.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.player.onair.KChatEditText;

public abstract class FragmentOnairChatLandDialogBinding extends ViewDataBinding {

    /**
     * The implementing class fills this from slot 0 of its bindings array, the root of the
     * inflated tree, rather than from an id lookup.
     */
    public final ConstraintLayout container;

    public final ConstraintLayout containerChat;

    public final ConstraintLayout containerChatEnjoy;

    public final ConstraintLayout containerChatInput;

    /**
     * Typed as the project's KChatEditText, so the et_chat view in the layout must be that class,
     * or the cast in the implementing class throws ClassCastException.
     */
    public final KChatEditText etChat;

    public final ImageView ivChatIcon;

    public final ImageView ivMoveRecentChat;

    public final ImageView ivSmile;

    public final RecyclerView rvChat;

    public final TextView tvChat;

    public final TextView tvLoadingPreviousChat;

    public final TextView tvSend;

    /**
     * Parameters follow field-name order, not layout order; callers must pass each view in the
     * position that matches its name.
     */
    public FragmentOnairChatLandDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ConstraintLayout containerChat
        , ConstraintLayout containerChatEnjoy
        , ConstraintLayout containerChatInput
        , KChatEditText etChat
        , ImageView ivChatIcon
        , ImageView ivMoveRecentChat
        , ImageView ivSmile
        , RecyclerView rvChat
        , TextView tvChat
        , TextView tvLoadingPreviousChat
        , TextView tvSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.containerChat = containerChat;
        this.containerChatEnjoy = containerChatEnjoy;
        this.containerChatInput = containerChatInput;
        this.etChat = etChat;
        this.ivChatIcon = ivChatIcon;
        this.ivMoveRecentChat = ivMoveRecentChat;
        this.ivSmile = ivSmile;
        this.rvChat = rvChat;
        this.tvChat = tvChat;
        this.tvLoadingPreviousChat = tvLoadingPreviousChat;
        this.tvSend = tvSend;
    }

    @NonNull
    public static FragmentOnairChatLandDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnairChatLandDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onair_chat_land_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOnairChatLandDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnairChatLandDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view comes back detached and the layout root's layout_
        // attributes are ignored.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onair_chat_land_dialog, null, false, component);
    }

    public static FragmentOnairChatLandDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnairChatLandDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOnairChatLandDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_onair_chat_land_dialog);
    }
}
