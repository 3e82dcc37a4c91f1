/*
 * Binds single observed values onto the widgets of a KidsOnairControlsView, with one handler per
 * instance chosen by the kind passed to the constructor. Each call casts its argument to the type
 * that case expects and changes one or two views. Booleans drive visibility, enabled state and
 * icon choice, an Integer sets ad progress, and a String sets the skip text. Every call returns
 * Unit, and nothing is kept between calls beyond the two final fields.
 */
package app.player.controls;

import app.ads3.AdUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.branetor.kplayer.R;
import android.view.View;

/**
 * Implemented as a raw Function1 so that one class can serve as several observer callbacks. The
 * caller must pass a value whose type matches the kind, or the cast throws ClassCastException.
 */
public final class AdControlsBinder implements Function1 {
    // Selects which of the handlers below this instance runs.
    public final int kind;
    /**
     * The view whose child widgets every case reads through getters; it is fixed at construction.
     */
    public final KidsOnairControlsView controls;

    public AdControlsBinder(KidsOnairControlsView kidsOnairControlsView, int kind) {
        this.kind = kind;
        this.controls = kidsOnairControlsView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 10 each have their own case; any other value, such as 11, falls to default,
        // which toggles the skip button's visibility.
        switch (this.kind) {
            case 0:
                // This unboxes with no null check, so a null value throws NullPointerException
                // here; cases 6, 7 and 10 instead return early on null. GONE also removes the
                // widget from layout.
                this.controls.getAdLearnMore().setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 1:
                this.controls.getContentSeekBar().setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 2:
                this.controls.getTogglePlay().setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 3:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                KidsOnairControlsView kidsOnairControlsView = this.controls;
                // True selects the play icon and false the pause icon; the drawable is loaded from
                // the view's context on every call.
                kidsOnairControlsView.getTogglePlay().setImageDrawable(booleanValue ? AdUtils.getDrawable(kidsOnairControlsView.getContext(), R.drawable.icon_play_30_40) : AdUtils.getDrawable(kidsOnairControlsView.getContext(), R.drawable.icon_pause_30_40));
                return Unit.INSTANCE;
            case 4:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                KidsOnairControlsView kidsOnairControlsView2 = this.controls;
                kidsOnairControlsView2.getToggleClosedCaption().setImageDrawable(booleanValue2 ? AdUtils.getDrawable(kidsOnairControlsView2.getContext(), R.drawable.icon_cc_on) : AdUtils.getDrawable(kidsOnairControlsView2.getContext(), R.drawable.icon_cc_off));
                return Unit.INSTANCE;
            case 5:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                KidsOnairControlsView kidsOnairControlsView3 = this.controls;
                // Locking swaps the icon and hides the content container with INVISIBLE, so the
                // container keeps its layout space; unlocking reverses both changes.
                if (booleanValue3) {
                    kidsOnairControlsView3.getToggleLock().setImageDrawable(AdUtils.getDrawable(kidsOnairControlsView3.getContext(), R.drawable.icon_lock_on));
                    kidsOnairControlsView3.getContainerContent().setVisibility(View.INVISIBLE);
                } else {
                    kidsOnairControlsView3.getToggleLock().setImageDrawable(AdUtils.getDrawable(kidsOnairControlsView3.getContext(), R.drawable.icon_lock_off));
                    kidsOnairControlsView3.getContainerContent().setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            case 6:
                Boolean bool = (Boolean) obj;
                if (bool == null) {
                    return Unit.INSTANCE;
                }
                // INVISIBLE rather than GONE keeps the container's size while it is hidden.
                this.controls.getContainer().setVisibility(bool.booleanValue() ? View.VISIBLE : View.INVISIBLE);
                return Unit.INSTANCE;
            case 7:
                Integer num = (Integer) obj;
                if (num == null) {
                    return Unit.INSTANCE;
                }
                // ProgressBar clamps the value to its own range, so 150 on a max of 100 shows as
                // full.
                this.controls.getAdProgressBar().setProgress(num.intValue());
                return Unit.INSTANCE;
            case 8:
                this.controls.getAdProgressBar().setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 9:
                this.controls.getAdSkip().setText((String) obj);
                return Unit.INSTANCE;
            case 10:
                Boolean bool2 = (Boolean) obj;
                if (bool2 == null) {
                    return Unit.INSTANCE;
                }
                this.controls.getAdSkip().setEnabled(bool2.booleanValue());
                return Unit.INSTANCE;
            default:
                this.controls.getAdSkip().setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
        }
    }
}
