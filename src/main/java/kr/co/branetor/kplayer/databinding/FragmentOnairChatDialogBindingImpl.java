/*
 * Builds the chat-dialog binding from an inflated tree. mapBindings fills an 11-slot array with
 * the root in slot 0 and the ten ids from sViewsWithIds in slots 1 to 10. The private constructor
 * then casts each slot to the superclass's view types. Unlike screens with a private root field,
 * this one passes the root to the superclass as layout. One dirty-flag word is the only state, set
 * by invalidateAll and cleared by the empty executeBindings.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The layout declares no variables; the binding only holds the views.
 */
public class FragmentOnairChatDialogBindingImpl extends FragmentOnairChatDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null here, so mapBindings binds no included layouts.
    sIncludes = null;
    // Example: a view with id et_chat lands in slot 4 and reaches the superclass cast to
    // KChatEditText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.container_chat_enjoy, 1);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.container_chat_input, 2);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.container_onair_chatting_notification, 3);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.et_chat, 4);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.iv_chat_exit, 5);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.iv_move_recent_chat, 6);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.rv_chat, 7);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_chat, 8);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_loading_previous_chat, 9);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_send, 10);
  }

  public FragmentOnairChatDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentOnairChatDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (kr.co.branetor.kplayer.presentation.player.onair.KChatEditText) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // layout is the root from slot 0; its tag is cleared, then setRootTag records this binding on
    // root.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The reset happens under the same lock as invalidateAll, so hasPendingBindings reads a
      // consistent value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
