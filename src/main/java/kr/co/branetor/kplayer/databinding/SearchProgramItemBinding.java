/*
 * Holds direct references to the poster image, its container and three text views of the
 * search_program_item layout, found by id under a ConstraintLayout root. Both inflate overloads
 * funnel into bind, which looks the views up one at a time and either builds the binding through
 * the private constructor or throws, naming the first id it could not find. getRoot and
 * getRootView return the same stored root.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class SearchProgramItemBinding {
    @NonNull
    public final ImageView ivPosterImg;
    @NonNull
    public final RelativeLayout rlPoster;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDefaultText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWeeklyRank;

    @NonNull
    public static SearchProgramItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static SearchProgramItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so the returned view is the item root rather than the parent;
        // attaching is then done by hand, which needs a non-null parent when z is true.
        View inflate = layoutInflater.inflate(R.layout.search_program_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    private SearchProgramItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.ivPosterImg = imageView;
        this.rlPoster = relativeLayout;
        this.tvDefaultText = textView;
        this.tvTitle = textView2;
        this.tvWeeklyRank = textView3;
    }

    @NonNull
    public static SearchProgramItemBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so the exception below can name
        // whichever view was missing.
        int i = R.id.iv_poster_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.rl_poster;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (relativeLayout != null) {
                i = R.id.tv_default_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.tv_weekly_rank;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            // The root cast requires the layout's top view to be a
                            // ConstraintLayout; any other root type fails here with a
                            // ClassCastException.
                            return new SearchProgramItemBinding((ConstraintLayout) view, imageView, relativeLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; for example, if tv_title is absent the message
        // ends with that id's resource name, of the form package:id/tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
