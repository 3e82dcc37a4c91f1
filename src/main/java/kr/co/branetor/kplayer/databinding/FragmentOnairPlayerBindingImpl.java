/*
 * Concrete binding for the on-air player layout: it collects the views that have ids into an array
 * of slots, casts the slots into the parent's fields, and keeps a dirty flag for pending rebinds.
 * The static sViewsWithIds table tells mapBindings which slot each view id fills. Slot 0 holds the
 * root view, which becomes videoMotionLayout. No variables or observable fields are bound, so
 * executeBindings only clears the flag that invalidateAll sets.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class FragmentOnairPlayerBindingImpl extends FragmentOnairPlayerBinding {

  /**
   * Null because no slots are reserved for included layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slot indexes. The indexes run from 1 to 21 and slot 0 is
    // left for the root, which is why mapBindings is asked for 22 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_casting_header_container, 1);
    sViewsWithIds.put(R.id.cl_casting_header, 2);
    sViewsWithIds.put(R.id.iv_casting_header_drop, 3);
    sViewsWithIds.put(R.id.tv_casting_header_status, 4);
    sViewsWithIds.put(R.id.tv_casting_header_device, 5);
    sViewsWithIds.put(R.id.cl_casting_title, 6);
    sViewsWithIds.put(R.id.tv_casting_title, 7);
    sViewsWithIds.put(R.id.tv_casting_broaddate, 8);
    sViewsWithIds.put(R.id.videoFragmentContainer, 9);
    sViewsWithIds.put(R.id.contentViewContainer, 10);
    sViewsWithIds.put(R.id.videoViewContainer, 11);
    sViewsWithIds.put(R.id.mini_video_dummy, 12);
    sViewsWithIds.put(R.id.mini_vod_control, 13);
    sViewsWithIds.put(R.id.mini_player_title, 14);
    sViewsWithIds.put(R.id.mini_player_ad_title, 15);
    sViewsWithIds.put(R.id.mini_player_sub_title, 16);
    sViewsWithIds.put(R.id.mini_player_ad_sub_title, 17);
    sViewsWithIds.put(R.id.mini_player_btn_play, 18);
    sViewsWithIds.put(R.id.mini_player_btn_pause, 19);
    sViewsWithIds.put(R.id.mini_player_btn_cast, 20);
    sViewsWithIds.put(R.id.mini_player_btn_close, 21);
  }

  public FragmentOnairPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and returns an Object[22]. For example, the view with
    // R.id.cl_casting_header lands in bindings[2], which the private constructor then passes as
    // clCastingHeader.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to the type the parent constructor expects, in the parent's parameter order. A
   * local field count of 0 means no observable objects are tracked.
   */
  private FragmentOnairPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (kr.co.branetor.kplayer.cast.KMediaRouteButton) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.FrameLayout) bindings[9]
        , (kr.co.branetor.kplayer.ui.normal.common.KSingleViewTouchableMotionLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[11]
        );
    // Clears the root motion layout's tag, then setRootTag stores this binding on the root so the
    // binding can later be found from that view.
    this.videoMotionLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the instance lock, which hasPendingBindings and
        // executeBindings also take, so a concurrent check sees either the set value or the
        // cleared value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored; the method returns true for any id and any value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are tracked, so there are no cases: every change report returns false and causes
    // no rebind.
    switch (localFieldId) {
        default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is reset. There are no expressions to evaluate, so the views keep whatever
      // state other code has given them.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
