/*
 * Inflates a LinearLayout that holds a title TextView and a RecyclerView, then caches those three
 * child views in public fields that the getters and setters guard against null. Each constructor
 * inflates first, and init then copies the bound views into the fields. Only the two constructors
 * that receive an AttributeSet go on to read a title string from styled attributes. That order
 * matters: setTypeArray writes through getTitle, which throws until init has filled the title
 * field.
 */
package kr.co.branetor.kplayer.presentation.player.onair;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewOnairChannelGroupItemsBinding;

public final class OnairChannelGroupItems extends LinearLayout {
    private final ViewOnairChannelGroupItemsBinding binding;

    public LinearLayout layout;
    public RecyclerView recyclerView;
    public TextView title;

    public OnairChannelGroupItems(Context context) {
        super(context);

        // Passing true as the last argument attaches the inflated layout to this view, so its
        // children become this LinearLayout's own children.
        binding = ViewOnairChannelGroupItemsBinding.inflate(LayoutInflater.from(getContext()), this , true);

        init();
    }

    public OnairChannelGroupItems(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = ViewOnairChannelGroupItemsBinding.inflate(LayoutInflater.from(getContext()), this , true);

        init();
        // This must run after init, because setTypeArray sets the title text through the title
        // field.
        getAttrs(attrs);
    }

    public OnairChannelGroupItems(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        binding = ViewOnairChannelGroupItemsBinding.inflate(LayoutInflater.from(getContext()), this , true);

        init();
        getAttrs(attrs, defStyle);
    }

    private void init() {
        LinearLayout layout = binding.layout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
        setLayout(layout);
        TextView title = binding.title;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "binding.title");
        setTitle(title);
        RecyclerView recyclerView = binding.recyclerView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        setRecyclerView(recyclerView);
    }

    private void getAttrs(AttributeSet attrs) {
        // Attributes are looked up in the CarouselWideItems styleable. The returned array must be
        // recycled, which setTypeArray does once it has read it.
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.CarouselWideItems);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typeArray, "context.obtainStyledAttr…leable.CarouselWideItems)");
        setTypeArray(typeArray);
    }

    private void getAttrs(AttributeSet attrs, int defStyle) {
        // This is the same lookup as the one-argument form, but defStyle is also applied as the
        // default style attribute, with no default style resource (0).
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.CarouselWideItems, defStyle,0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typeArray, "context.obtainStyledAttr…selWideItems, defStyle,0)");
        setTypeArray(typeArray);
    }

    private void setTypeArray(TypedArray typeArray) {
        // Index 1 of the styleable array is read as the title. If that attribute is absent,
        // getString returns null and the TextView shows empty text.
        String strTitle = typeArray.getString(1);
        getTitle().setText(strTitle);

        // Recycling hands the array back to the framework, so it must not be read after this
        // point.
        typeArray.recycle();
    }

    /**
     * Returns the cached view, or throws UninitializedPropertyAccessException if init has not run
     * or the public field was overwritten with null. The other two getters follow the same rule.
     */
    public final LinearLayout getLayout() {
        LinearLayout linearLayout = this.layout;
        if (linearLayout != null) {
            return linearLayout;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layout");
        throw null;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    public final TextView getTitle() {
        TextView textView = this.title;
        if (textView != null) {
            return textView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final void setLayout(LinearLayout linearLayout) {
        // Null is rejected with an exception, so a field can only become null through a direct
        // write to its public declaration.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.layout = linearLayout;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;
    }

    public final void setTitle(TextView textView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.title = textView;
    }
}
