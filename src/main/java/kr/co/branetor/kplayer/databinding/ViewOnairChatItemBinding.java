/*
 * Declares typed handles for the chat item layout (a ConstraintLayout holding three TextViews) and
 * static methods that inflate R.layout.view_onair_chat_item or bind a view already built from it.
 * The overloads without a component pass the default binding component and forward to the
 * deprecated versions. Those make the library call and cast the result to this type.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewOnairChatItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout containerChatIntegration;
    public final TextView tvChatContent;
    public final TextView tvChatTime;
    public final TextView tvChatUserNickname;

    /**
     * Receives the container first, then the three text views in the order content, time,
     * nickname. A subclass decides which slot feeds each one.
     */
    public ViewOnairChatItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout containerChatIntegration,
            TextView tvChatContent, TextView tvChatTime, TextView tvChatUserNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerChatIntegration = containerChatIntegration;
        this.tvChatContent = tvChatContent;
        this.tvChatTime = tvChatTime;
        this.tvChatUserNickname = tvChatUserNickname;
    }

    /**
     * When attachToRoot is false, root is used only for layout parameters; when true, the inflated
     * layout is added to root.
     */
    public static ViewOnairChatItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewOnairChatItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOnairChatItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewOnairChatItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_onair_chat_item, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewOnairChatItemBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ViewOnairChatItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_onair_chat_item, null, false, component);
    }
    /**
     * Binds an existing view of this layout with the default component instead of inflating.
     */
    public static ViewOnairChatItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOnairChatItemBinding bind(View view, Object component) {
        return (ViewOnairChatItemBinding)bind(component, view, R.layout.view_onair_chat_item);
    }
}
