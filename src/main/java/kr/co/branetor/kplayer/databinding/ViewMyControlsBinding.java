/*
 * Gives typed access to the MyNextUpView child of the view_my_controls layout. inflate adds the
 * layout's contents to the given parent and then binds against that parent, so the parent becomes
 * rootView. bind searches for the one required child and throws a NullPointerException naming its
 * id when it is absent.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.widget.MyNextUpView;

public final class ViewMyControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MyNextUpView myNextUp;

  private ViewMyControlsBinding(@NonNull View rootView, @NonNull MyNextUpView myNextUp) {
    this.rootView = rootView;
    this.myNextUp = myNextUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this explicit check fails early with a
    // clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why the binding is built
    // on parent itself.
    inflater.inflate(R.layout.view_my_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMyControlsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block jumps to the error path, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.my_next_up;
      MyNextUpView myNextUp = ViewBindings.findChildViewById(rootView, id);
      if (myNextUp == null) {
        break missingId;
      }

      return new ViewMyControlsBinding(rootView, myNextUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
