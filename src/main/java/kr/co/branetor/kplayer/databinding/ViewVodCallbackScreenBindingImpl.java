/*
 * Concrete binding for view_vod_callback_screen. The public constructor walks the inflated tree
 * once through mapBindings, filling an array whose slots come from sViewsWithIds. The private
 * constructor then casts each slot to its view type and hands them to the abstract parent. No
 * variables or observed fields exist here, so rebinding tracks one dirty flag: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 * This class assigns no values to any view; callers set content through the public fields.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewVodCallbackScreenBindingImpl extends ViewVodCallbackScreenBinding {

    /**
     * No included layouts are mapped, so this stays null and is passed to mapBindings as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so slots run from 1 to 37.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nb_vod_callback, 1);
        sViewsWithIds.put(R.id.nsv_vod_callback, 2);
        sViewsWithIds.put(R.id.cl_vod_callback, 3);
        sViewsWithIds.put(R.id.ll_vod_callback, 4);
        sViewsWithIds.put(R.id.iv_vod_callback_header_meta_logo, 5);
        sViewsWithIds.put(R.id.tv_vod_callback_header_meta_program, 6);
        sViewsWithIds.put(R.id.tv_vod_callback_header_broad_date, 7);
        sViewsWithIds.put(R.id.iv_vod_callback_header_meta_label_deliberation_grade, 8);
        sViewsWithIds.put(R.id.iv_vod_callback_header_meta_label_rerun_classification, 9);
        sViewsWithIds.put(R.id.container_vod_callback, 10);
        sViewsWithIds.put(R.id.iv_vod_callback_favorite, 11);
        sViewsWithIds.put(R.id.iv_vod_callback_favorited, 12);
        sViewsWithIds.put(R.id.iv_vod_callback_share, 13);
        sViewsWithIds.put(R.id.vod_guide_line_1, 14);
        sViewsWithIds.put(R.id.ll_vod_player_describe, 15);
        sViewsWithIds.put(R.id.tv_vod_player_description, 16);
        sViewsWithIds.put(R.id.ll_vod_player_more_description_content, 17);
        sViewsWithIds.put(R.id.tv_vod_player_more_description_thumbnail, 18);
        sViewsWithIds.put(R.id.tv_vod_player_more_description_title, 19);
        sViewsWithIds.put(R.id.tv_vod_player_more_description_genre, 20);
        sViewsWithIds.put(R.id.tv_vod_player_more_description_actors, 21);
        sViewsWithIds.put(R.id.tv_vod_player_more_description_staff, 22);
        sViewsWithIds.put(R.id.tv_vod_player_more_description_writer, 23);
        sViewsWithIds.put(R.id.tv_vod_player_more_description_main_story, 24);
        sViewsWithIds.put(R.id.ll_vod_player_more_description, 25);
        sViewsWithIds.put(R.id.iv_vod_player_more_description_open, 26);
        sViewsWithIds.put(R.id.iv_vod_player_more_description_close, 27);
        sViewsWithIds.put(R.id.right_text, 28);
        sViewsWithIds.put(R.id.container_vod_callback_banner, 29);
        sViewsWithIds.put(R.id.ll_default_ad_imageView, 30);
        sViewsWithIds.put(R.id.container_vod_callback_banner_inside, 31);
        sViewsWithIds.put(R.id.tl_vod_callback, 32);
        sViewsWithIds.put(R.id.vod_guide_line, 33);
        sViewsWithIds.put(R.id.vp_vod_player, 34);
        sViewsWithIds.put(R.id.iv_vod_callback_go_to_top, 35);
        // The two buttons take the highest slots, 36 and 37, which the cast list passes as the
        // last two arguments.
        sViewsWithIds.put(R.id.btn_vod_player_subcribe, 36);
        sViewsWithIds.put(R.id.btn_vod_player_unsubcribe, 37);
    }

    /**
     * mapBindings runs inside the this(...) call because Java allows no statement before it, and
     * the parent constructor needs the filled array.
     */
    public ViewVodCallbackScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the root slot plus the 37 slots registered above. A new id needs its own slot and
        // a count raised by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order, not slot order. For example, the second argument
     * is bindings[3] because cl_vod_callback was given slot 3 and clVodCallback is the second view
     * parameter. Changing a view's type in the XML makes its cast throw ClassCastException here.
     */
    private ViewVodCallbackScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (kr.co.branetor.kplayer.presentation.widget.ticker.NewsBreak) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.tabs.TabLayout) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[34]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[37]
            );
        // clTest is the root from slot 0, so this clears the root's tag after mapping; setRootTag
        // then attaches this binding to the root view.
        this.clTest.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is shared with hasPendingBindings and executeBindings, which take the same lock
        // before touching it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling does not happen while holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Right after construction this returns true, since invalidateAll left the flag at 1, and
        // it stays true until executeBindings clears it.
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
