/*
 * Concrete binding for callback_screen_vod_prime. One pass over the view tree collects the root
 * and the twenty-five id'd views into a 26-slot array, and the constructor hands those slots to
 * the superclass fields. The layout has no variables, so the dirty flag only records whether a
 * rebind is pending, and executeBindings never changes a view.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.widget.ticker.NewsBreak;

public class CallbackScreenVodPrimeBindingImpl extends CallbackScreenVodPrimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids are registered with slots 1 to 25; slot 0 is kept for the root, which is why
        // mapBindings is given 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nb_vod_callback, 1);
        sViewsWithIds.put(R.id.prime_scroll_view, 2);
        sViewsWithIds.put(R.id.cl_vod_callback, 3);
        sViewsWithIds.put(R.id.prime_title, 4);
        sViewsWithIds.put(R.id.prime_favorite, 5);
        sViewsWithIds.put(R.id.prime_favorited, 6);
        sViewsWithIds.put(R.id.prime_share, 7);
        sViewsWithIds.put(R.id.prime_guide_line_1, 8);
        sViewsWithIds.put(R.id.prime_description, 9);
        sViewsWithIds.put(R.id.prime_more_description_thumbnail, 10);
        sViewsWithIds.put(R.id.prime_more_description_title, 11);
        sViewsWithIds.put(R.id.prime_more_description_intro, 12);
        sViewsWithIds.put(R.id.prime_more_description_staff, 13);
        sViewsWithIds.put(R.id.prime_more_description_price, 14);
        sViewsWithIds.put(R.id.main_story_barrier, 15);
        sViewsWithIds.put(R.id.prime_more_description_main_story, 16);
        sViewsWithIds.put(R.id.prime_more_description, 17);
        sViewsWithIds.put(R.id.prime_right_text, 18);
        sViewsWithIds.put(R.id.total_dummy_textView, 19);
        sViewsWithIds.put(R.id.total_count_textView, 20);
        sViewsWithIds.put(R.id.prime_guide_line_2, 21);
        sViewsWithIds.put(R.id.prime_guide_line_3, 22);
        sViewsWithIds.put(R.id.total_video_recyclerView, 23);
        sViewsWithIds.put(R.id.bottom_dummy_textView, 24);
        sViewsWithIds.put(R.id.bottom_recyclerView, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CallbackScreenVodPrimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 26-element array that the private constructor reads by slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CallbackScreenVodPrimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot whose registered id matches the superclass parameter. For
        // example, the first parameter, bottomDummyTextView, takes slot 24 because
        // bottom_dummy_textView is registered as 24, and nbVodCallback takes slot 1. A slot
        // mismatch throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (NewsBreak) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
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
        // Returns true for any id and stores nothing, since no variable exists to hold it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change notifications never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
