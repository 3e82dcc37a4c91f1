/*
 * Builds a settings row with a title, a description and a toggle ImageButton. Each constructor
 * inflates ViewSettingToggleBinding into this LinearLayout, and init() stores its views in public
 * fields and clears the toggle's background tint. The XML constructors then read the title and the
 * description from the KSettingRow styleable, which SettingRightArrow also uses. The toggle's
 * state and clicks are not handled here; callers reach the button through getToggle().
 */
package kr.co.branetor.kplayer.presentation.widget.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.UninitializedPropertyAccessException;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewSettingToggleBinding;

public final class SettingToggle extends LinearLayout {
    private final ViewSettingToggleBinding binding;
    public LinearLayout layout;
    public TextView title;
    public TextView description;
    public ImageButton toggle;

    public SettingToggle(Context context) {
        super(context);
        binding = ViewSettingToggleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
    }

    public SettingToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSettingToggleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
        // Must follow init(), since setTypeArray uses getters that throw while their field is
        // null.
        getAttrs(attrs);
    }

    public SettingToggle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = ViewSettingToggleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
        getAttrs(attrs, defStyle);
    }

    private void init() {
        setLayout(binding.layout);
        setTitle(binding.title);
        setDescription(binding.description);
        setToggle(binding.toggle);
        // Clearing the tint lets the button's background drawable show its own colours; this must
        // come after setToggle, because getToggle throws before that.
        getToggle().setBackgroundTintList(null);
    }

    private void getAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.KSettingRow);
        setTypeArray(ta);
    }

    private void getAttrs(AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, with no default style resource.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.KSettingRow, defStyle,0);
        setTypeArray(ta);
    }

    /**
     * Only indices 1 and 0 are read, so the warning attributes that SettingRightArrow uses from
     * the same styleable have no effect here.
     */
    private void setTypeArray(TypedArray ta) {
        // Indices into R.styleable.KSettingRow
        String title = ta.getString(1);
        String description = ta.getString(0);

        getTitle().setText(title);
        // Unlike SettingRightArrow, a missing or blank description is still set and the view stays
        // visible, keeping its space.
        getDescription().setText(description);

        // Recycled last; the TypedArray must not be touched after this.
        ta.recycle();
    }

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

    public final TextView getDescription() {
        if (description == null) {
            throw new UninitializedPropertyAccessException("description");
        }
        return description;
    }

    public final void setDescription(TextView textView) {
        description = textView;
    }

    /**
     * Throws until init() has assigned the button, the same as every getter in this class.
     */
    public final ImageButton getToggle() {
        if (toggle == null) {
            throw new UninitializedPropertyAccessException("toggle");
        }
        return toggle;
    }

    public final void setToggle(ImageButton imageButton) {
        toggle = imageButton;
    }
}
