/*
 * Inflates a settings row with title, warning, description and arrow views, keeps them in fields,
 * then fills the texts from XML attributes. A warning or description attribute that is absent or
 * blank hides its view. Each getter throws an uninitialized-property exception if its field was
 * never set.
 */
package kr.co.branetor.kplayer.ui.normal.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.di.AttributeIds;

import kr.co.branetor.kplayer.databinding.ViewSettingRightArrowBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingRightArrow extends LinearLayout {
  public LinearLayout layout;
  public TextView title;
  public TextView warning;
  public TextView description;
  public ImageView more;

  public SettingRightArrow(@NotNull Context context, @Nullable AttributeSet attrs) {
    // Only this two-argument constructor exists, so the row is meant to be created from XML with
    // an attribute set.
    Intrinsics.checkNotNull(context);
    super(context, attrs);
    // Attached to the root, so the inflated children become children of this LinearLayout.
    ViewSettingRightArrowBinding binding = ViewSettingRightArrowBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    LinearLayout layoutView = binding.layout;
    Intrinsics.checkNotNullExpressionValue(layoutView, "layout");
    this.setLayout(layoutView);
    TextView textView = binding.tvTitle;
    Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
    this.setTitle(textView);
    textView = binding.tvWarning;
    Intrinsics.checkNotNullExpressionValue(textView, "tvWarning");
    this.setWarning(textView);
    textView = binding.tvDescription;
    Intrinsics.checkNotNullExpressionValue(textView, "tvDescription");
    this.setDescription(textView);
    ImageView moreView = binding.more;
    Intrinsics.checkNotNullExpressionValue(moreView, "more");
    this.setMore(moreView);
    // Must come after every field is set, because setTypeArray reads them through getters that
    // throw when unset.
    TypedArray typeArray = this.getContext().obtainStyledAttributes(attrs, AttributeIds.primaryAttrs);
    Intrinsics.checkNotNullExpressionValue(typeArray, "obtainStyledAttributes(...)");
    this.setTypeArray(typeArray);
  }

  private final void setTypeArray(TypedArray typeArray) {
    // Indexes are positions within AttributeIds.primaryAttrs: 0 description, 1 title, 2 warning, 3
    // warning icon; SettingToggle reads 0 and 1 the same way.
    String title = typeArray.getString(1);
    String warning = typeArray.getString(2);
    Drawable warningStartIcon = typeArray.getDrawable(3);
    String description = typeArray.getString(0);
    // Set even when the attribute is missing, which gives an empty title.
    this.getTitle().setText(title);
    // A warning of only spaces, such as "   ", counts as blank and hides the view.
    if (warning != null && !StringsKt.isBlank(warning)) {
      this.getWarning().setText(warning);
    } else {
      this.getWarning().setVisibility(GONE);
    }

    // The icon is applied even when the warning view was hidden above.
    if (warningStartIcon != null) {
      this.getWarning().setCompoundDrawablesWithIntrinsicBounds(warningStartIcon, null, null, null);
    }

    if (description != null && !StringsKt.isBlank(description)) {
      this.getDescription().setText(description);
    } else {
      this.getDescription().setVisibility(GONE);
    }

    // Recycled only after every read, since a recycled TypedArray must not be used again.
    typeArray.recycle();
  }

  @NotNull
  public final TextView getDescription() {
    TextView description = this.description;
    // A field that was never set throws an uninitialized-property exception, so the null return is
    // never reached.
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
  public final ImageView getMore() {
    ImageView more = this.more;
    if (more != null) {
      return more;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("more");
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
  public final TextView getWarning() {
    TextView warning = this.warning;
    if (warning != null) {
      return warning;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("warning");
      return null;
    }
  }

  public final void setDescription(@NotNull TextView description) {
    // Rejects null, so a getter can throw only before its setter has run.
    Intrinsics.checkNotNullParameter(description, "<set-?>");
    this.description = description;
  }

  public final void setLayout(@NotNull LinearLayout layout) {
    Intrinsics.checkNotNullParameter(layout, "<set-?>");
    this.layout = layout;
  }

  public final void setMore(@NotNull ImageView more) {
    Intrinsics.checkNotNullParameter(more, "<set-?>");
    this.more = more;
  }

  public final void setTitle(@NotNull TextView title) {
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }

  public final void setWarning(@NotNull TextView warning) {
    Intrinsics.checkNotNullParameter(warning, "<set-?>");
    this.warning = warning;
  }
}
