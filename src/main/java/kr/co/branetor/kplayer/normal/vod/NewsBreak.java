/*
 * Compound view that inflates the news-ticker layout into itself and exposes its container and
 * ticker text through public fields and accessors. Each constructor inflates the layout, then
 * copies the bound views into those fields. The constructors that take attributes finally set the
 * ticker text from the OnAirCallbackScreen styleable.
 */
package kr.co.branetor.kplayer.normal.vod;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewNewsTickerBinding;

public final class NewsBreak extends LinearLayout {
    public NewsBreak(Context context) {
        super(context);
        // Inflated with attachToRoot true, so the layout becomes part of this view; the
        // one-argument constructor reads no attributes and leaves the ticker text as the layout
        // sets it.
        this.binding = ViewNewsTickerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
    }

    public NewsBreak(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = ViewNewsTickerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
        // Must follow init: setTypeArray writes through getDescription, which stays null until
        // init has run.
        getAttrs(attrs);
    }

    public NewsBreak(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.binding = ViewNewsTickerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
        getAttrs(attrs, defStyle);
    }

    private final ViewNewsTickerBinding binding;

    public TickerText description;
    public LinearLayout layout;

    private void getAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OnAirCallbackScreen);
        setTypeArray(typedArray);
    }

    private void getAttrs(AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, with no default style resource (0).
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OnAirCallbackScreen, defStyle, 0);
        setTypeArray(typedArray);
    }

    private void init() {
        LinearLayout layout = binding.layout;
        setLayout(layout);
        TickerText description = binding.description;
        setDescription(description);
    }

    private void setTypeArray(TypedArray typedArray) {
        // First attribute of the styleable holds the ticker text
        String description = typedArray.getString(0);

        // getString returns null when the attribute is unset, and that null goes straight to
        // setText.
        getDescription().setText(description);
        typedArray.recycle();
    }

    public TickerText getDescription() {
        return description;
    }

    public void setDescription(@NonNull TickerText description) {
        this.description = description;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public void setLayout(@NonNull LinearLayout layout) {
        this.layout = layout;
    }
}
