/*
 * Applies observed ad values to a VastAdsView, with the constructor's mode choosing both the value
 * and the child view it updates. The visibility modes use the same flag pairing as the submenu
 * observers. The mute branch also caches its state in view.m, where VastAdsClickListener reads it
 * to compute the toggle. The other branches set texts, progress limits, the skip button state and
 * the controls overlay.
 */
package app.player.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.VastAdsView;
import com.longtailvideo.jwplayer.vast.ui.VastSkipButton;

import kr.co.branetor.kplayer.R;

/**
 * Observer that updates a VastAdsView; mode selects the value it handles.
 */
public final class VastAdsObserver implements Observer {
    public final int mode;
    public final VastAdsView view;

    public VastAdsObserver(VastAdsView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override public final void onChanged(Object value) {
        Boolean nullFalse;
        switch (mode) {
            case 0: {
                // Only FALSE hides, so null counts as shown, while menuVisible must be exactly
                // TRUE.
                boolean visible = !Boolean.FALSE.equals(value);
                boolean allow = Boolean.TRUE.equals(view.b.menuVisible.getValue());
                view.setVisibility(visible && allow? View.VISIBLE : View.GONE);
            }
            break;
            case 1: {
                // The incoming value must be TRUE, while a null layerVisible still allows showing.
                boolean visible = Boolean.TRUE.equals(value);
                boolean paused = !Boolean.FALSE.equals(view.b.layerVisible.getValue());
                view.setVisibility(visible && paused? View.VISIBLE : View.GONE);
            }
            break;
            case 2: {
                // This expects a non-null Boolean, since it is unboxed both for view.m and for the
                // checks below.
                Boolean muted = (Boolean) value;
                view.m = muted;
                view.f.setActivated(muted);
                view.g.setVisibility(muted? View.VISIBLE : View.GONE);
            }
            break;
            case 3: {
                String displayLink = (String)value;
                // A null or empty link hides view.j.
                view.j.setVisibility(displayLink == null || displayLink.isEmpty()? View.GONE : View.VISIBLE);
            }
            break;
            case 4:
                view.h.setText((String)value);
            break;
            case 5:
                // The Double is truncated, not rounded, so 30.9 gives a max of 30; mode 6
                // truncates the progress the same way.
                view.k.setMax(((Double)value).intValue());
            break;
            case 6:
                view.k.setProgress(((Double)value).intValue());
            break;
            case 7:
                view.i.setText((String)value);
            break;
            case 8:
                view.i.setVisibility(((Boolean)value)? View.VISIBLE : View.GONE);
            break;
            case 9: {
                Boolean skippable = (Boolean)value;
                VastSkipButton btn = view.i;
                // A skippable ad enables the button, shows the skip icon at its end and moves
                // focus to it; otherwise all compound drawables are cleared.
                btn.setEnabled(skippable);
                if (skippable) {
                    btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_jw_skip, 0);
                    btn.requestFocus();
                } else {
                    btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            break;
            case 10:
                view.e.setActivated((Boolean)value);
            break;
            case 11:
                view.h.setText((String)value);
            break;
            default: {
                // Every mode above 11 lands here.
                boolean visible = (Boolean)value;

                View btn = view.d;
                nullFalse = (Boolean) view.b.extraControlsEnabled.getValue();
                // A null extraControlsEnabled counts as off.
                boolean controlsVisible = nullFalse != null && nullFalse;

                view.e.setVisibility(visible? View.VISIBLE : View.GONE);
                // view.d is made visible in both cases; only its background changes, to the
                // overlay color when shown and to transparent otherwise.
                btn.setVisibility(View.VISIBLE);
                btn.setBackgroundColor(visible
                        ? view.getResources().getColor(R.color.jw_controls_overlay)
                        : view.getResources().getColor(R.color.jw_transparent));
                // view.l appears only when the extra controls are enabled and the overlay is
                // shown.
                view.l.setVisibility(controlsVisible && visible? View.VISIBLE : View.GONE);
            }
        }
    }
}
