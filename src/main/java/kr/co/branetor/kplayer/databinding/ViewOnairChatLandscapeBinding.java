/*
 * Declares nine typed view handles for the landscape chat layout: three ConstraintLayouts, a
 * RecyclerView, two ImageViews, two TextViews and one plain View. Static methods inflate
 * R.layout.view_onair_chat_landscape or bind a view already built from it. The overloads without a
 * component supply the default one and forward to the deprecated overloads, which make the library
 * call and cast the result to this type. Views are only stored, never bound to data.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewOnairChatLandscapeBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View charLeftView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.ConstraintLayout containerChat;
    public final androidx.constraintlayout.widget.ConstraintLayout containerChatEnjoy;
    public final ImageView ivMoveRecentChat;
    public final ImageView ivSmile;
    public final androidx.recyclerview.widget.RecyclerView rvChat;
    public final TextView tvChat;
    public final TextView tvLoadingPreviousChat;

    /**
     * Takes the nine views in field order; the fields are final and set once here.
     */
    public ViewOnairChatLandscapeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View charLeftView,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.constraintlayout.widget.ConstraintLayout containerChat,
            androidx.constraintlayout.widget.ConstraintLayout containerChatEnjoy,
            ImageView ivMoveRecentChat, ImageView ivSmile,
            androidx.recyclerview.widget.RecyclerView rvChat, TextView tvChat,
            TextView tvLoadingPreviousChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charLeftView = charLeftView;
        this.container = container;
        this.containerChat = containerChat;
        this.containerChatEnjoy = containerChatEnjoy;
        this.ivMoveRecentChat = ivMoveRecentChat;
        this.ivSmile = ivSmile;
        this.rvChat = rvChat;
        this.tvChat = tvChat;
        this.tvLoadingPreviousChat = tvLoadingPreviousChat;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the inflated view is not
     * added to it.
     */
    public static ViewOnairChatLandscapeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewOnairChatLandscapeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOnairChatLandscapeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewOnairChatLandscapeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_onair_chat_landscape, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewOnairChatLandscapeBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passes a null parent, so the inflated view comes back unattached.
        return (ViewOnairChatLandscapeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_onair_chat_landscape, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ViewOnairChatLandscapeBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOnairChatLandscapeBinding bind(View view, Object component) {
        return (ViewOnairChatLandscapeBinding)bind(component, view, R.layout.view_onair_chat_landscape);
    }
}
