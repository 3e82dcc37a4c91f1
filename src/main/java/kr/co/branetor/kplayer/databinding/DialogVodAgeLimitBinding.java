/*
 * Plain view-binding holder for dialog_vod_age_limit: a LinearLayout and five TextViews under a
 * ConstraintLayout root. inflate creates the tree detached, attaches it to the parent only when
 * asked, then passes the root to bind. bind resolves all six children in a fixed order and builds
 * the holder only if every one is found. Otherwise it throws a NullPointerException with the
 * resource name of the first missing view, so a caller never receives a holder with a null field.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class DialogVodAgeLimitBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVodAgeLimitRequireLogin;

  @NonNull
  public final TextView tvAgeLimitText;

  @NonNull
  public final TextView tvAgeLimitTitle;

  @NonNull
  public final TextView tvVodAgeLimitCancel;

  @NonNull
  public final TextView tvVodAgeLimitConfirm;

  @NonNull
  public final TextView tvVodAgeLimitLogin;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogVodAgeLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llVodAgeLimitRequireLogin, @NonNull TextView tvAgeLimitText,
      @NonNull TextView tvAgeLimitTitle, @NonNull TextView tvVodAgeLimitCancel,
      @NonNull TextView tvVodAgeLimitConfirm, @NonNull TextView tvVodAgeLimitLogin) {
    this.rootView = rootView;
    this.llVodAgeLimitRequireLogin = llVodAgeLimitRequireLogin;
    this.tvAgeLimitText = tvAgeLimitText;
    this.tvAgeLimitTitle = tvAgeLimitTitle;
    this.tvVodAgeLimitCancel = tvVodAgeLimitCancel;
    this.tvVodAgeLimitConfirm = tvVodAgeLimitConfirm;
    this.tvVodAgeLimitLogin = tvVodAgeLimitLogin;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVodAgeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVodAgeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is this layout's own ConstraintLayout.
    // When attachToParent is true it is added afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_vod_age_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVodAgeLimitBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    // Checks run in the order ll_vod_age_limit_require_login, tv_age_limit_text,
    // tv_age_limit_title, cancel, confirm, login. If tv_age_limit_title and tv_vod_age_limit_login
    // are both absent, id stops at tv_age_limit_title and only that one is reported.
    missingId: {
      id = R.id.ll_vod_age_limit_require_login;
      LinearLayout llVodAgeLimitRequireLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVodAgeLimitRequireLogin == null) {
        break missingId;
      }

      id = R.id.tv_age_limit_text;
      TextView tvAgeLimitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLimitText == null) {
        break missingId;
      }

      id = R.id.tv_age_limit_title;
      TextView tvAgeLimitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_vod_age_limit_cancel;
      TextView tvVodAgeLimitCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodAgeLimitCancel == null) {
        break missingId;
      }

      id = R.id.tv_vod_age_limit_confirm;
      TextView tvVodAgeLimitConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodAgeLimitConfirm == null) {
        break missingId;
      }

      id = R.id.tv_vod_age_limit_login;
      TextView tvVodAgeLimitLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodAgeLimitLogin == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new DialogVodAgeLimitBinding((ConstraintLayout) rootView,
          llVodAgeLimitRequireLogin, tvAgeLimitText, tvAgeLimitTitle, tvVodAgeLimitCancel,
          tvVodAgeLimitConfirm, tvVodAgeLimitLogin);
    }
    // getResourceName turns the failing int id into a package:type/name string, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
