/*
 * Builds a settings row that inflates its own layout into itself, keeps references to its child
 * views, and fills them from XML attributes read through SettingStyleable.ATTRS. The title text is
 * always applied. The warning and description views are hidden when their attribute text is null
 * or l_2.T returns true for it. An optional drawable goes on the left of the warning text. Each
 * getter throws while its field is unset, and each setter rejects null.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.SettingStyleable;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.databinding.ViewSettingRightArrowBinding;

import lh.l_2;

public final class SettingRightArrow extends LinearLayout {

    public LinearLayout layout;
    public TextView title;
    public TextView warning;
    public TextView description;
    public ImageView more;

    public SettingRightArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);

        // attachToParent is true, so the inflated views become children of this row rather than a
        // detached tree.
        ViewSettingRightArrowBinding binding = ViewSettingRightArrowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        LinearLayout layout_obj = binding.layout;
        Intrinsics.checkNotNullExpressionValue(layout_obj, "layout");
        // The fields must be filled before setTypeArray, because it reads them through getters
        // that throw on an unset field.
        setLayout(layout_obj);
        TextView title_obj = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(title_obj, "tvTitle");
        setTitle(title_obj);
        TextView warning_obj = binding.tvWarning;
        Intrinsics.checkNotNullExpressionValue(warning_obj, "tvWarning");
        setWarning(warning_obj);
        TextView description_obj = binding.tvDescription;
        Intrinsics.checkNotNullExpressionValue(description_obj, "tvDescription");
        setDescription(description_obj);
        ImageView more_obj = binding.more;
        Intrinsics.checkNotNullExpressionValue(more_obj, "more");
        setMore(more_obj);

        // Reads the same attrs passed to the constructor; the indices used in setTypeArray follow
        // the order of SettingStyleable.ATTRS.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, SettingStyleable.ATTRS);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        setTypeArray(typedArray);
    }

    /**
     * Index 0 is the description, 1 the title, 2 the warning text and 3 the warning icon; the
     * array is recycled at the end and must not be read after that.
     */
    private void setTypeArray(TypedArray arr) {
        String title_obj = arr.getString(1);
        String warning_obj = arr.getString(2);
        Drawable icon_obj = arr.getDrawable(3);
        String desc = arr.getString(0);

        getTitle().setText(title_obj);

        // A missing warning is set to GONE so it takes no space; otherwise its text is set and its
        // inflated visibility is kept.
        if (warning_obj == null || l_2.T(warning_obj)) {
            getWarning().setVisibility(View.GONE);
        } else {
            getWarning().setText(warning_obj);
        }

        // The icon is applied even when the warning was hidden above, so it shows only if the
        // warning view is made visible later.
        if (icon_obj != null) {
            getWarning().setCompoundDrawablesWithIntrinsicBounds(icon_obj, null, null, null);
        }

        if (desc == null || l_2.T(desc)) {
            getDescription().setVisibility(View.GONE);
        } else {
            getDescription().setText(desc);
        }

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

    public ImageView getMore() {
        ImageView more = this.more;
        if (more == null) {
            Intrinsics.throwUninitializedPropertyAccessException("more");
            throw null;
        }
        return more;
    }

    public TextView getTitle() {
        TextView title = this.title;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        return title;
    }

    public TextView getWarning() {
        TextView warning = this.warning;
        if (warning == null) {
            Intrinsics.throwUninitializedPropertyAccessException("warning");
            throw null;
        }
        return warning;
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

    public void setMore(ImageView more) {
        Intrinsics.checkNotNullParameter(more, "<set-?>");
        this.more = more;
    }

    public void setTitle(TextView title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public void setWarning(TextView warning) {
        Intrinsics.checkNotNullParameter(warning, "<set-?>");
        this.warning = warning;
    }
}
