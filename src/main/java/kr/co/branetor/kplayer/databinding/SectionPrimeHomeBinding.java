/*
 * Binds the section_prime_home layout, whose root is a LinearLayout holding a button, a
 * RecyclerView and a title text view. The inflate overloads build the tree and hand it to bind.
 * bind looks up the three views in order and throws on the first one that is absent. A binding
 * that bind returns therefore always has all three fields set.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class SectionPrimeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton primeButton;

  /**
   * Nothing here sets an adapter or a layout manager; the caller must supply both before the list
   * can show any items.
   */
  @NonNull
  public final RecyclerView primeRecyclerView;

  @NonNull
  public final TextView primeTitleTextView;

  private SectionPrimeHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton primeButton, @NonNull RecyclerView primeRecyclerView,
      @NonNull TextView primeTitleTextView) {
    this.rootView = rootView;
    this.primeButton = primeButton;
    this.primeRecyclerView = primeRecyclerView;
    this.primeTitleTextView = primeTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPrimeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only lends layout parameters; when attachToParent is
   * true, addView attaches the view and needs a non-null parent.
   */
  @NonNull
  public static SectionPrimeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View root = inflater.inflate(R.layout.section_prime_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPrimeHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out and reports its resource name.
    int id;
    // Each break leaves id on the view that was just found missing. For example, with the button
    // present and prime_recyclerView absent, the error names prime_recyclerView, and the title is
    // never looked up.
    missingId: {
      id = R.id.prime_button;
      AppCompatButton primeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (primeButton == null) {
        break missingId;
      }

      id = R.id.prime_recyclerView;
      RecyclerView primeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (primeRecyclerView == null) {
        break missingId;
      }

      id = R.id.prime_title_textView;
      TextView primeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primeTitleTextView == null) {
        break missingId;
      }

      // Unlike the item bindings here, this cast expects a LinearLayout root; any other root type
      // throws ClassCastException.
      return new SectionPrimeHomeBinding((LinearLayout) rootView, primeButton, primeRecyclerView,
          primeTitleTextView);
    }
    // Converts the numeric id into its package:type/name resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
