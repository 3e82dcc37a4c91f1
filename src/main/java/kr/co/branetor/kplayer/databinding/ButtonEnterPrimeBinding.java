/*
 * Holds typed references to the three child views of the button_enter_prime layout plus its root,
 * found once so callers need no repeated lookups. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up each required child by id in a fixed order and throws,
 * naming the first id it cannot find.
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

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class ButtonEnterPrimeBinding {
    private final ConstraintLayout rootView;

    public final ImageView primeImageView;

    public final ImageView primeLogoView;

    public final TextView primeTextView;

    private ButtonEnterPrimeBinding(
        ConstraintLayout rootView,
        ImageView primeImageView,
        ImageView primeLogoView,
        TextView primeTextView
    ) {
        this.rootView = rootView;
        this.primeImageView = primeImageView;
        this.primeLogoView = primeLogoView;
        this.primeTextView = primeTextView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonEnterPrimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonEnterPrimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view afterwards, so the returned root is
        // the inflated layout rather than the parent. attachToParent true with a null parent
        // throws a NullPointerException on addView.
        View root = inflater.inflate(R.layout.button_enter_prime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonEnterPrimeBinding bind(@NonNull View rootView) {
        // id holds the id currently being looked up, so when a lookup fails and the labelled block
        // is left, the error names that id.
        int id;
        missingId: {
            id = R.id.primeImageView;
            ImageView primeImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.primeImageView);
            if (primeImageView == null) {
                break missingId;
            }

            id = R.id.primeLogoView;
            ImageView primeLogoView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.primeLogoView);
            if (primeLogoView == null) {
                break missingId;
            }

            id = R.id.primeTextView;
            TextView primeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.primeTextView);
            if (primeTextView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ButtonEnterPrimeBinding((ConstraintLayout) rootView, primeImageView, primeLogoView,
                    primeTextView);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if only
        // primeLogoView is absent, id still holds R.id.primeLogoView when the block is left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
