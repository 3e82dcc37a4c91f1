/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes ten of its image and text
 * children as fields. bind looks each child up by id in a fixed order. It builds the binding only
 * when every lookup succeeds; otherwise it throws, naming the first id that was missing. Both
 * inflate overloads inflate the item layout resource and pass the result to bind, so every
 * instance goes through the same checks.
 */
package kr.co.branetor.kplayer.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.branetor.kplayer.R;

public final class VodPlayerItemBinding {

    /**
     * Root of the bound tree. Both getRoot and getRootLayout return it.
     */
    private final ConstraintLayout rootView;

    /**
     * bind sets this to the same object as rootView, not to a child found by id.
     */
    public final ConstraintLayout clVodPlayerItemBg;

    public final ImageView ivVodReplay3min;

    public final ImageView ivVodReplayCc;

    public final ImageView ivVodReplayCoviThumbnail;

    public final ImageView ivVodReplayHd;

    public final ImageView ivVodReplayPlay;

    public final TextView tvVodReplayDatetime;

    public final TextView tvVodReplayMainStory;

    public final TextView tvVodReplayPlaytime;

    public final TextView tvVodReplayPreview;

    public final TextView tvVodReplayTitle;

    /**
     * Private, so instances come only from bind, which has already confirmed that every child
     * argument is non-null.
     */
    private VodPlayerItemBinding(ConstraintLayout rootView, ConstraintLayout clVodPlayerItemBg,
                                 ImageView ivVodReplay3min, ImageView ivVodReplayCc, ImageView ivVodReplayCoviThumbnail,
                                 ImageView ivVodReplayHd, ImageView ivVodReplayPlay, TextView tvVodReplayDatetime,
                                 TextView tvVodReplayMainStory, TextView tvVodReplayPlaytime, TextView tvVodReplayPreview,
                                 TextView tvVodReplayTitle) {
        this.rootView = rootView;
        this.clVodPlayerItemBg = clVodPlayerItemBg;
        this.ivVodReplay3min = ivVodReplay3min;
        this.ivVodReplayCc = ivVodReplayCc;
        this.ivVodReplayCoviThumbnail = ivVodReplayCoviThumbnail;
        this.ivVodReplayHd = ivVodReplayHd;
        this.ivVodReplayPlay = ivVodReplayPlay;
        this.tvVodReplayDatetime = tvVodReplayDatetime;
        this.tvVodReplayMainStory = tvVodReplayMainStory;
        this.tvVodReplayPlaytime = tvVodReplayPlaytime;
        this.tvVodReplayPreview = tvVodReplayPreview;
        this.tvVodReplayTitle = tvVodReplayTitle;
    }

    /**
     * Returns the same ConstraintLayout as getRootLayout, typed as a plain View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Precondition: view must be a ConstraintLayout, or the cast below throws ClassCastException
     * before any child is looked up.
     */
    public static VodPlayerItemBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int id;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Each step stores its id in id before the lookup, so the exception at the end can name
        // the child that failed. Each nested if runs the next lookup only after the current one
        // succeeded.
        id = R.id.iv_vod_replay_3min;
        ImageView ivVodReplay3min = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivVodReplay3min != null) {
            id = R.id.iv_vod_replay_cc;
            ImageView ivVodReplayCc = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivVodReplayCc != null) {
                id = R.id.iv_vod_replay_covi_thumbnail;
                ImageView ivVodReplayCoviThumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivVodReplayCoviThumbnail != null) {
                    id = R.id.iv_vod_replay_hd;
                    ImageView ivVodReplayHd = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivVodReplayHd != null) {
                        id = R.id.iv_vod_replay_play;
                        ImageView ivVodReplayPlay = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivVodReplayPlay != null) {
                            id = R.id.tv_vod_replay_datetime;
                            TextView tvVodReplayDatetime = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvVodReplayDatetime != null) {
                                id = R.id.tv_vod_replay_main_story;
                                TextView tvVodReplayMainStory = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvVodReplayMainStory != null) {
                                    id = R.id.tv_vod_replay_playtime;
                                    TextView tvVodReplayPlaytime = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvVodReplayPlaytime != null) {
                                        id = R.id.tv_vod_replay_preview;
                                        TextView tvVodReplayPreview = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvVodReplayPreview != null) {
                                            id = R.id.tv_vod_replay_title;
                                            TextView tvVodReplayTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvVodReplayTitle != null) {
                                                // view is passed twice, once as the root and once,
                                                // through constraintLayout, as clVodPlayerItemBg.
                                                VodPlayerItemBinding vPodPlayerItemBinding = new VodPlayerItemBinding((ConstraintLayout) view, constraintLayout, ivVodReplay3min, ivVodReplayCc, ivVodReplayCoviThumbnail, ivVodReplayHd, ivVodReplayPlay, tvVodReplayDatetime, tvVodReplayMainStory, tvVodReplayPlaytime, tvVodReplayPreview, tvVodReplayTitle);
                                                return vPodPlayerItemBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, so id holds the first missing id in lookup
        // order. Example: if iv_vod_replay_3min through tv_vod_replay_main_story are found but
        // tv_vod_replay_playtime is not, the message names tv_vod_replay_playtime, and the preview
        // and title views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the new tree is attached nowhere.
     */
    public static VodPlayerItemBinding inflate(LayoutInflater layoutInflater) {
        return VodPlayerItemBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The boolean chooses whether the new view is added to viewGroup. viewGroup must be non-null
     * when it is true.
     */
    public static VodPlayerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, so the inflated layout root is returned rather
        // than the parent. When viewGroup is non-null it still supplies the layout parameters.
        // Attaching, if wanted, is done by addView below.
        View inflate = layoutInflater.inflate(R.layout.vod_player_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return VodPlayerItemBinding.bind(inflate);
    }
}
