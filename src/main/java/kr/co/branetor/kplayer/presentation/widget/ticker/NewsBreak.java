/*
 * A LinearLayout that inflates the news ticker layout into itself and exposes its inner
 * LinearLayout and TickerText through public getters. Every constructor inflates the binding and
 * then calls init, which copies binding.layout and binding.description into the public fields. The
 * two- and three-argument constructors then read the first attribute of the styled attributes and
 * set it as the description text. init must run before that read, because setTypeArray reaches the
 * description through getDescription, which throws while the field is still null.
 */
package kr.co.branetor.kplayer.presentation.widget.ticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewNewsTickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NewsBreak extends LinearLayout {
   /**
    * Both public fields start out null; getDescription and getLayout throw until init has filled
    * them, so read them through the getters.
    */
   public TickerText description;
   public LinearLayout layout;
   private final ViewNewsTickerBinding binding;

   public NewsBreak(Context context) {
      super(context);
      Intrinsics.checkNotNull(context);
      // attachToRoot is true, so the inflated views are added to this view straight away and need
      // no separate addView call.
      ViewNewsTickerBinding binding = ViewNewsTickerBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
      this.binding = binding;
      this.init();
   }

   private final void getAttrs(AttributeSet attrs) {
      // Reads the OnAirCallbackScreen styleable with no default style; index 0 in setTypeArray is
      // the first entry of this styleable array.
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.OnAirCallbackScreen);
      Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr…able.OnAirCallbackScreen)");
      this.setTypeArray(array);
   }

   private final void init() {
      LinearLayout layout = this.binding.layout;
      Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
      this.setLayout(layout);
      TickerText description = this.binding.description;
      Intrinsics.checkNotNullExpressionValue(description, "binding.description");
      this.setDescription(description);
   }

   private final void setTypeArray(TypedArray array) {
      // getString returns null when the attribute is not given, and TextView shows null as empty
      // text.
      var text = array.getString(0);
      this.getDescription().setText(text);
      // Recycle only after the read: the TypedArray goes back to a shared pool and must not be
      // touched afterwards.
      array.recycle();
   }

   public final TickerText getDescription() {
      TickerText description = this.description;
      if (description != null) {
         return description;
      } else {
         // This call always throws, so the throw null below is never reached and only lets the
         // method end without returning a value.
         Intrinsics.throwUninitializedPropertyAccessException("description");
         throw null;
      }
   }

   public final LinearLayout getLayout() {
      LinearLayout layout = this.layout;
      if (layout != null) {
         return layout;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("layout");
         throw null;
      }
   }

   public final void setDescription(TickerText description) {
      // Rejects null with an exception, so once set the field stays non-null.
      Intrinsics.checkNotNullParameter(description, "<set-?>");
      this.description = description;
   }

   public final void setLayout(LinearLayout layout) {
      Intrinsics.checkNotNullParameter(layout, "<set-?>");
      this.layout = layout;
   }

   /**
    * Only this constructor and the three-argument one read attributes; the one-argument form keeps
    * whatever text the layout sets.
    */
   public NewsBreak(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNull(context);
      ViewNewsTickerBinding binding = ViewNewsTickerBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
      this.binding = binding;
      this.init();
      // Runs after init so that description is already set when setTypeArray uses it.
      this.getAttrs(attrs);
   }

   private final void getAttrs(AttributeSet attrs, int defStyle) {
      // Same read as the two-argument getAttrs, but defStyle can supply default values;
      // defStyleRes is 0, so no style resource is used as a fallback.
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.OnAirCallbackScreen, defStyle, 0);
      Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr…llbackScreen, defStyle,0)");
      this.setTypeArray(array);
   }

   public NewsBreak(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      Intrinsics.checkNotNull(context);
      ViewNewsTickerBinding binding = ViewNewsTickerBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
      this.binding = binding;
      this.init();
      this.getAttrs(attrs, defStyle);
   }
}
