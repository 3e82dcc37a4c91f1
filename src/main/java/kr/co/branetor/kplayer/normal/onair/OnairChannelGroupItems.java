/*
 * A LinearLayout that inflates a binding into itself and exposes three of its views through
 * getters: a container, a title and a RecyclerView. Every constructor inflates first and then
 * calls init, which copies those views from the binding into the fields, so the getters work once
 * construction ends. The two constructors that receive an AttributeSet then read a styled
 * attribute and set it as the title text. The one-argument constructor skips that step and leaves
 * the title as inflated.
 */
package kr.co.branetor.kplayer.normal.onair;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewOnairChannelGroupItemsBinding;

public final class OnairChannelGroupItems extends LinearLayout {

    private final ViewOnairChannelGroupItemsBinding binding;

    public LinearLayout layout;

    public RecyclerView recyclerView;

    public TextView title;

    public OnairChannelGroupItems(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);

        // Inflating with attachToRoot true adds the layout's views as children of this view, so
        // nothing has to be added by hand.
        ViewOnairChannelGroupItemsBinding binding = ViewOnairChannelGroupItemsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");

        this.binding = binding;

        init();
    }
    public OnairChannelGroupItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);

        ViewOnairChannelGroupItemsBinding binding = ViewOnairChannelGroupItemsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");

        this.binding = binding;

        init();
        // Relies on init having run on the line above, because setTypeArray writes through
        // getTitle, which throws an uninitialized-property exception while title is still null.
        getAttrs(attrs);
    }
    public OnairChannelGroupItems(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context);

        ViewOnairChannelGroupItemsBinding binding = ViewOnairChannelGroupItemsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");


        this.binding = binding;

        init();

        // Same as the two-argument path, except that defStyleAttr is passed on so the theme's
        // default style can fill attributes the XML leaves out.
        getAttrs(attrs, defStyleAttr);
    }

    /**
     * Copies the three views from the binding into the public fields through setters that reject
     * null. After this the getters no longer throw.
     */
    private void init() {
        LinearLayout layout = this.binding.layout;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
        this.setLayout(layout);

        TextView title = this.binding.title;
        Intrinsics.checkNotNullExpressionValue(title, "binding.title");
        this.setTitle(title);

        RecyclerView recyclerView = this.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        this.setRecyclerView(recyclerView);
    }

    /**
     * Resolves attrs against R.styleable.CarouselWideItems with no default style and hands the
     * array to setTypeArray, which also recycles it.
     */
    private void getAttrs(AttributeSet attrs) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.CarouselWideItems);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026leable.CarouselWideItems)");

        this.setTypeArray(typedArray);
    }

    private void getAttrs(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.CarouselWideItems, defStyle, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026selWideItems, defStyle,0)");

        this.setTypeArray(typedArray);
    }

    /**
     * Uses the string at index 1 of the styled array as the title. When that attribute is absent,
     * getString returns null and the title shows empty text. The array is recycled here, so no
     * caller may read it afterwards.
     */
    private void setTypeArray(TypedArray typedArray) {
        String _title = typedArray.getString(1);

        this.getTitle().setText(_title);

        typedArray.recycle();
    }

    /**
     * Each getter throws an UninitializedPropertyAccessException naming the property while its
     * field is null, for example before init has run.
     */
    public final LinearLayout getLayout() {
        LinearLayout layout = this.layout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        } else {
            return layout;
        }
    }

    public final void setLayout(LinearLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "<set-?>");
        this.layout = layout;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        } else {
            return recyclerView;
        }
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;
    }

    public final TextView getTitle() {
        TextView title = this.title;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        } else {
            return title;
        }
    }

    public final void setTitle(TextView title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
