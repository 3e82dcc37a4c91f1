/*
 * Inflates a settings row with title, description and toggle button views, keeps them in fields,
 * and fills the title and description from XML attributes. The toggle's background tint is cleared
 * during construction. Getters throw if a field was never set, and setters reject null.
 */
package kr.co.branetor.kplayer.ui.normal.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.di.AttributeIds;

import kr.co.branetor.kplayer.databinding.ViewSettingToggleBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingToggle extends LinearLayout {
  public LinearLayout layout;
  public TextView title;
  public TextView description;
  public ImageButton toggle;

  public SettingToggle(@NotNull Context context, @Nullable AttributeSet attrs) {
    Intrinsics.checkNotNull(context);
    // Attributes are read only after all four fields are set, because setTypeArray uses the
    // getters, which throw otherwise.
    super(context, attrs);
    ViewSettingToggleBinding binding = ViewSettingToggleBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    LinearLayout layoutView = binding.layout;
    Intrinsics.checkNotNullExpressionValue(layoutView, "layout");
    this.setLayout(layoutView);
    TextView textView = binding.title;
    Intrinsics.checkNotNullExpressionValue(textView, "title");
    this.setTitle(textView);
    textView = binding.description;
    Intrinsics.checkNotNullExpressionValue(textView, "description");
    this.setDescription(textView);
    ImageButton toggleButton = binding.toggle;
    Intrinsics.checkNotNullExpressionValue(toggleButton, "toggle");
    this.setToggle(toggleButton);
    // Clearing the tint list lets the button's own background show without a tint applied.
    this.getToggle().setBackgroundTintList(null);
    TypedArray typeArray = this.getContext().obtainStyledAttributes(attrs, AttributeIds.primaryAttrs);
    Intrinsics.checkNotNullExpressionValue(typeArray, "obtainStyledAttributes(...)");
    this.setTypeArray(typeArray);
  }

  private final void setTypeArray(TypedArray typeArray) {
    // Uses the same primaryAttrs positions as SettingRightArrow: 1 for the title and 0 for the
    // description.
    String title = typeArray.getString(1);
    String description = typeArray.getString(0);
    this.getTitle().setText(title);
    // Unlike SettingRightArrow there is no blank check, so the description view stays visible even
    // when its text is empty or missing.
    this.getDescription().setText(description);
    // Recycled after both reads; the array must not be touched afterwards.
    typeArray.recycle();
  }

  @NotNull
  public final TextView getDescription() {
    TextView description = this.description;
    if (description != null) {
      return description;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("description");
      return null;
    }
  }

  @NotNull
  public final LinearLayout getLayout() {
    LinearLayout layout = this.layout;
    if (layout != null) {
      return layout;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("layout");
      return null;
    }
  }

  @NotNull
  public final TextView getTitle() {
    TextView title = this.title;
    if (title != null) {
      return title;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("title");
      return null;
    }
  }

  @NotNull
  public final ImageButton getToggle() {
    ImageButton toggle = this.toggle;
    // Throws an uninitialized-property exception when unset, so the null return is never reached.
    if (toggle != null) {
      return toggle;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("toggle");
      return null;
    }
  }

  public final void setDescription(@NotNull TextView description) {
    Intrinsics.checkNotNullParameter(description, "<set-?>");
    this.description = description;
  }

  public final void setLayout(@NotNull LinearLayout layout) {
    Intrinsics.checkNotNullParameter(layout, "<set-?>");
    this.layout = layout;
  }

  public final void setTitle(@NotNull TextView title) {
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }

  public final void setToggle(@NotNull ImageButton toggle) {
    Intrinsics.checkNotNullParameter(toggle, "<set-?>");
    this.toggle = toggle;
  }
}
