/*
 * Builds a settings row with a title, a description and a toggle button; it inflates its own
 * layout into itself and fills the texts from XML attributes read through SettingStyleable.ATTRS.
 * Child views are kept in fields whose getters throw while unset and whose setters reject null.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.SettingStyleable;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.databinding.ViewSettingToggleBinding;

public final class SettingToggle extends LinearLayout {

    public LinearLayout layout;
    public TextView title;
    public TextView description;
    public ImageButton toggle;


    public SettingToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);

        // attachToParent is true, so the inflated views become children of this row.
        ViewSettingToggleBinding binding = ViewSettingToggleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        LinearLayout layout_obj = binding.layout;
        Intrinsics.checkNotNullExpressionValue(layout_obj, "layout");
        setLayout(layout_obj);
        TextView title_obj = binding.title;
        Intrinsics.checkNotNullExpressionValue(title_obj, "title");
        setTitle(title_obj);
        TextView description_obj = binding.description;
        Intrinsics.checkNotNullExpressionValue(description_obj, "description");
        setDescription(description_obj);
        ImageButton toggle_obj = binding.toggle;
        Intrinsics.checkNotNullExpressionValue(toggle_obj, "toggle");
        setToggle(toggle_obj);
        // Clearing the background tint lets the toggle's background drawable show in its own
        // colours.
        getToggle().setBackgroundTintList(null);

        // Reads the constructor's attrs; the indices used in setTypeArray depend on the order of
        // SettingStyleable.ATTRS.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, SettingStyleable.ATTRS);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        setTypeArray(typedArray);
    }

    /**
     * Reads index 1 as the title and 0 as the description and recycles the array after use. The
     * description view is never hidden: a missing value passes null to setText, which TextView
     * shows as empty text.
     */
    private void setTypeArray(TypedArray arr) {
        String title_obj = arr.getString(1);
        String desc = arr.getString(0);

        getTitle().setText(title_obj);
        getDescription().setText(desc);

        arr.recycle();
    }

    public TextView getDescription() {
        TextView description = this.description;
        // Throws UninitializedPropertyAccessException naming the field when it is null, for
        // example if read before the constructor assigns it.
        if (description == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
            throw null;
        }
        return description;
    }

    public LinearLayout getLayout() {
        LinearLayout layout = this.layout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        }
        return layout;
    }

    public TextView getTitle() {
        TextView title = this.title;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        return title;
    }

    public ImageButton getToggle() {
        ImageButton toggle = this.toggle;
        if (toggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toggle");
            throw null;
        }
        return toggle;
    }

    public void setDescription(TextView description) {
        // Rejects null with an exception naming the parameter, so no setter can store null for the
        // getters to hit.
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public void setLayout(LinearLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "<set-?>");
        this.layout = layout;
    }

    public void setTitle(TextView title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public void setToggle(ImageButton toggle) {
        Intrinsics.checkNotNullParameter(toggle, "<set-?>");
        this.toggle = toggle;
    }
}
