/*
 * Builds a settings row with a title, an optional warning, an optional description and a trailing
 * image. Each constructor inflates ViewSettingRightArrowBinding into this LinearLayout, and init()
 * stores its views in public fields. The XML constructors read the KSettingRow styleable, which
 * SettingToggle also uses, and fill in the texts and the warning icon. The warning and description
 * views are set to GONE when their text is missing or blank, so the row shrinks to what is
 * present. The trailing image is not set from attributes. Its getter, like the others, throws
 * until init() has run.
 */
package kr.co.branetor.kplayer.presentation.widget.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.UninitializedPropertyAccessException;
import kotlin.text.StringsKt;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewSettingRightArrowBinding;

public final class SettingRightArrow extends LinearLayout {
    private final ViewSettingRightArrowBinding binding;
    public LinearLayout layout;
    public TextView title;
    public TextView warning;
    public TextView description;
    public ImageView more;

    public SettingRightArrow(Context context) {
        super(context);
        binding = ViewSettingRightArrowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
    }

    public SettingRightArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSettingRightArrowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
        // Runs after init(), because setTypeArray reads the views through getters that throw while
        // a field is null.
        getAttrs(attrs);
    }

    public SettingRightArrow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = ViewSettingRightArrowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
        getAttrs(attrs, defStyle);
    }

    private void init() {
        setLayout(binding.layout);
        setTitle(binding.tvTitle);
        setWarning(binding.tvWarning);
        setDescription(binding.tvDescription);
        setMore(binding.more);
    }

    private void getAttrs(AttributeSet attrs) {
        // KSettingRow is shared with SettingToggle, so both classes read the same index for the
        // title and the description.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.KSettingRow);
        setTypeArray(ta);
    }

    private void getAttrs(AttributeSet attrs, int defStyle) {
        // defStyle is the default style attribute, and 0 means there is no fallback style
        // resource.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.KSettingRow, defStyle,0);
        setTypeArray(ta);
    }

    private void setTypeArray(TypedArray ta) {
        // Indices into R.styleable.KSettingRow
        String title = ta.getString(1);
        String warning = ta.getString(2);
        Drawable warningIcon = ta.getDrawable(3);
        String description = ta.getString(0);

        getTitle().setText(title);
        // isBlank treats whitespace-only text such as "  " as blank, so that case also hides the
        // warning.
        if (warning != null && !StringsKt.isBlank(warning)) {
            getWarning().setText(warning);
        } else {
            // GONE rather than INVISIBLE frees the space the warning would take.
            getWarning().setVisibility(View.GONE);
        }
        // The icon is drawn at the start side at its intrinsic size; if the warning text was blank
        // it is set on a hidden view and does not show.
        if (warningIcon != null) {
            getWarning().setCompoundDrawablesWithIntrinsicBounds(warningIcon, null, null, null);
        }
        // The same rule applies as for the warning: null or blank text hides the view.
        if (description != null && !(StringsKt.isBlank(description))) {
            getDescription().setText(description);
        } else {
            getDescription().setVisibility(View.GONE);
        }

        // The TypedArray is returned to the pool only after every value has been read.
        ta.recycle();
    }

    /**
     * Throws instead of returning null, the same as every getter below.
     */
    public final LinearLayout getLayout() {
        if (layout == null) {
            throw new UninitializedPropertyAccessException("layout");
        }
        return layout;
    }

    public final void setLayout(LinearLayout linearLayout) {
        layout = linearLayout;
    }

    public final TextView getTitle() {
        if (title == null) {
            throw new UninitializedPropertyAccessException("title");
        }
        return title;
    }

    public final void setTitle(TextView textView) {
        title = textView;
    }

    public final TextView getWarning() {
        if (warning == null) {
            throw new UninitializedPropertyAccessException("warning");
        }
        return warning;
    }

    public final void setWarning(TextView textView) {
        warning = textView;
    }

    public final TextView getDescription() {
        if (description == null) {
            throw new UninitializedPropertyAccessException("description");
        }
        return description;
    }

    public final void setDescription(TextView textView) {
        description = textView;
    }

    public final ImageView getMore() {
        if (more == null) {
            throw new UninitializedPropertyAccessException("more");
        }
        return more;
    }

    public final void setMore(ImageView imageView) {
        more = imageView;
    }
}
