/*
 * Concrete binding for fragment_vod_player, built from an existing root view. A static table maps
 * each view id to a slot in an array. The public constructor has ViewDataBinding.mapBindings walk
 * the view tree and fill a 30-slot array, and the private constructor casts each slot into the
 * matching parent field. The layout declares no variables or expressions, so the dirty-flag
 * methods only track whether a rebind was requested, and executeBindings clears the flag without
 * touching any view.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class FragmentVodPlayerBindingImpl extends FragmentVodPlayerBinding  {

    /**
     * No included layouts, so mapBindings has no include table to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, valued by the array slot that view lands in. Numbering starts at 1 because
     * slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_casting_header_container, 1);
        sViewsWithIds.put(R.id.cl_casting_header, 2);
        sViewsWithIds.put(R.id.iv_casting_header_drop, 3);
        sViewsWithIds.put(R.id.tv_casting_header_status, 4);
        sViewsWithIds.put(R.id.tv_casting_header_device, 5);
        sViewsWithIds.put(R.id.cl_casting_title, 6);
        sViewsWithIds.put(R.id.tv_casting_title, 7);
        sViewsWithIds.put(R.id.tv_casting_broaddate, 8);
        sViewsWithIds.put(R.id.videoFragmentContainer, 9);
        sViewsWithIds.put(R.id.cl_layout_container, 10);
        sViewsWithIds.put(R.id.vod_casting_callback, 11);
        sViewsWithIds.put(R.id.contentViewContainer, 12);
        sViewsWithIds.put(R.id.primeCallbackScreen, 13);
        sViewsWithIds.put(R.id.cl_vod_player_error_background, 14);
        sViewsWithIds.put(R.id.cl_network, 15);
        sViewsWithIds.put(R.id.v_divide_line, 16);
        sViewsWithIds.put(R.id.tv_no_service, 17);
        sViewsWithIds.put(R.id.iv_network_disconnect, 18);
        sViewsWithIds.put(R.id.videoViewContainer, 19);
        sViewsWithIds.put(R.id.mini_video_dummy, 20);
        sViewsWithIds.put(R.id.mini_vod_control, 21);
        sViewsWithIds.put(R.id.mini_player_title, 22);
        sViewsWithIds.put(R.id.mini_player_ad_title, 23);
        sViewsWithIds.put(R.id.mini_player_sub_title, 24);
        sViewsWithIds.put(R.id.mini_player_ad_sub_title, 25);
        sViewsWithIds.put(R.id.mini_player_btn_play, 26);
        sViewsWithIds.put(R.id.mini_player_btn_pause, 27);
        sViewsWithIds.put(R.id.mini_player_btn_cast, 28);
        sViewsWithIds.put(R.id.mini_player_btn_close, 29);
    }

    public FragmentVodPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 30 is one slot for the root plus the 29 ids in sViewsWithIds, so it covers
        // the highest index, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentVodPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order. For example, slot
        // 2 (cl_casting_header) goes first as clCastingHeader, and slot 0, the root, becomes
        // videoMotionLayout. The 0 registers no observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (kr.co.branetor.kplayer.presentation.player.vod.VodCallbackScreen) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (kr.co.branetor.kplayer.cast.KMediaRouteButton) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.FrameLayout) bindings[9]
            , (kr.co.branetor.kplayer.ui.normal.common.KSingleViewTouchableMotionLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (kr.co.branetor.kplayer.presentation.player.vod.VodCastingCallbackScreen) bindings[11]
            );
        // Clears the root's tag, which mapBindings reads while locating views. setRootTag then
        // stores this binding on the root so it can later be retrieved from the view.
        this.videoMotionLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every bit of mDirtyFlags. It narrows the
        // flags to the single bit this layout uses and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0, the only flag this layout has, under the lock it shares with
        // hasPendingBindings and executeBindings. It then asks the library to schedule
        // executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
