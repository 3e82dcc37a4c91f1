/*
 * Pushes observed values into the widgets of CenterControlsView, with one value per instance
 * chosen by mode. Many modes turn a Boolean into VISIBLE or GONE for one child view and unbox it
 * without a null check, so those sources must not emit null. Other modes combine the value with
 * flags from the view model r, strip HTML from titles, or enable playlist buttons by position. One
 * mode drives the cast banner from connection states, comparing each new state with the previous
 * one kept in the view's R field.
 */
package app.player.ui;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

import kr.co.branetor.kplayer.R;

import app.controls.PlaybackControlsViewModel;
import app.ui.listeners.DeferredActionRunnable;

import player3.CastConnectionState;
import android.view.View;

public final class CenterControlsObserver implements Observer {
    public final int mode;
    public final CenterControlsView view;

    public CenterControlsObserver(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str;
        boolean z = false;
        boolean z2 = true;
        int i = 8;
        String str2 = "";
        switch (this.mode) {
            case 0:
                CenterControlsView centerControlsView = this.view;
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    // Mode 0 shows the view only when the observed value and secondaryVisible are
                    // both true. Here null counts as false and a missing secondaryVisible counts
                    // as true. k0 receives the same two flags before the visibility is set.
                    z = bool.booleanValue();
                }
                Boolean bool2 = (Boolean) centerControlsView.r.secondaryVisible.getValue();
                if (bool2 != null) {
                    z2 = bool2.booleanValue();
                }
                centerControlsView.k0(z2, z);
                if (z2 && z) {
                    i = 0;
                }
                centerControlsView.setVisibility(i);
                return;
            case 1:
                CenterControlsView centerControlsView2 = this.view;
                String str3 = (String) obj;
                TextView textView = centerControlsView2.u;
                // Titles arrive as HTML and are shown as plain text. The same stripped text
                // becomes the content description, so accessibility reads what is displayed, and
                // null clears both to an empty string.
                textView.setText(str3 == null ? "" : Html.fromHtml(str3).toString());
                if (str3 != null) {
                    str2 = Html.fromHtml(str3).toString();
                }
                textView.setContentDescription(str2);
                return;
            case 2:
                // A null value throws on unboxing here, as in every plain visibility mode below.
                this.view.u.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 3:
                CenterControlsView centerControlsView3 = this.view;
                String str4 = (String) obj;
                TextView textView2 = centerControlsView3.t;
                // Same handling as mode 1, applied to the second title view t.
                textView2.setText(str4 == null ? "" : Html.fromHtml(str4).toString());
                if (str4 != null) {
                    str2 = Html.fromHtml(str4).toString();
                }
                textView2.setContentDescription(str2);
                return;
            case 4:
                this.view.t.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 5:
                CenterControlsView centerControlsView4 = this.view;
                Boolean bool3 = (Boolean) obj;
                Boolean primaryVisible = (Boolean) centerControlsView4.r.primaryVisible.getValue();
                // Mode 5 mirrors mode 0 with the roles swapped. A null observed value counts as
                // true and a missing primaryVisible counts as false, so (null, true) shows the
                // view while (true, null) hides it.
                boolean booleanValue = primaryVisible != null ? primaryVisible.booleanValue() : false;
                if (bool3 != null) {
                    z2 = bool3.booleanValue();
                }
                centerControlsView4.k0(z2, booleanValue);
                if (z2) {
                    centerControlsView4.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    centerControlsView4.setVisibility(View.GONE);
                    return;
                }
            case 6:
                this.view.w.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 7:
                this.view.z.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 8:
                CenterControlsView centerControlsView5 = this.view;
                Boolean bool4 = (Boolean) obj;
                centerControlsView5.x.setVisibility(bool4.booleanValue() ? View.VISIBLE : View.GONE);
                // x and y are always opposite: true shows x and hides y, and false does the
                // reverse.
                if (!bool4.booleanValue()) {
                    i = 0;
                }
                centerControlsView5.y.setVisibility(i);
                return;
            case 9:
                this.view.A.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 10:
                this.view.B.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 11:
                this.view.C.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 12:
                this.view.D.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 13:
                Boolean bool5 = (Boolean) obj;
                CenterControlsView centerControlsView6 = this.view;
                ImageView imageView = centerControlsView6.F;
                PlaybackControlsViewModel playbackControlsViewModel = centerControlsView6.r;
                int currentIndex = playbackControlsViewModel.currentIndex;
                int playlistSize = playbackControlsViewModel.playlistSize;
                ImageView imageView2 = centerControlsView6.E;
                boolean booleanValue2 = bool5.booleanValue();
                // E and F share the observed visibility, but their enabled state comes from the
                // playlist position read at the moment this value changes.
                imageView2.setVisibility(booleanValue2 ? View.VISIBLE : View.GONE);
                imageView.setVisibility(booleanValue2 ? View.VISIBLE : View.GONE);
                // With playlistSize 3, index 0 disables F and enables E, index 2 enables F and
                // disables E, and index 1 enables both. A one-item list disables both.
                if (currentIndex == playlistSize - 1) {
                    z2 = false;
                }
                boolean z3 = true ^ (currentIndex == 0);
                imageView.setEnabled(z3);
                imageView2.setEnabled(z2);
                return;
            case 14:
                CenterControlsView centerControlsView7 = this.view;
                Boolean bool6 = (Boolean) obj;
                if (bool6 != null) {
                    z = bool6.booleanValue();
                }
                ImageView imageView3 = centerControlsView7.H;
                PlaybackControlsViewModel playbackControlsViewModel3 = centerControlsView7.r;
                // H appears only when the value is true and chapters are enabled on the view
                // model; null counts as false.
                if (z && playbackControlsViewModel3.chaptersEnabled) {
                    i = 0;
                }
                imageView3.setVisibility(i);
                return;
            case 15:
                this.view.G.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 16:
                CenterControlsView centerControlsView8 = this.view;
                Boolean bool7 = (Boolean) obj;
                if (bool7 != null) {
                    z = bool7.booleanValue();
                }
                if (z) {
                    i = 0;
                }
                centerControlsView8.v.setVisibility(i);
                return;
            case 17:
                CenterControlsView centerControlsView9 = this.view;
                CastConnectionState castConnectionState = (CastConnectionState) obj;
                DeferredActionRunnable deferredActionRunnable = centerControlsView9.S;
                // R still holds the previous state here, because it is overwritten only after this
                // switch.
                switch (castConnectionState) {
                    case CONNECTING:
                        // The connecting and connected texts format N or M with the device name P.
                        // P therefore has to be set by mode 18 before the state arrives, since a
                        // later name change does not reformat them.
                        centerControlsView9.j0(R.drawable.ic_jw_cast_on, 0, String.format(centerControlsView9.N, centerControlsView9.P), R.color.jw_labels_primary, null, R.drawable.bg_jw_cast_connecting, 0);
                        break;
                    case CONNECTED:
                        // Only the connected state attaches a click handler: mode 7 of
                        // CenterControlsClickListener, which opens the disconnect dialog.
                        centerControlsView9.j0(R.drawable.ic_jw_cast_on, 8, String.format(centerControlsView9.M, centerControlsView9.P), R.color.jw_surface_secondary, new CenterControlsClickListener(centerControlsView9, 7), R.drawable.bg_jw_cast_ready, 0);
                        break;
                    case DISCONNECTED:
                        CastConnectionState castConnectionState2 = centerControlsView9.R;
                        // A disconnect changes the banner only after a connecting or connected
                        // state; an initial or repeated DISCONNECTED leaves it alone.
                        if (castConnectionState2 == CastConnectionState.CONNECTING || castConnectionState2 == CastConnectionState.CONNECTED) {
                            centerControlsView9.j0(R.drawable.ic_jw_cast_off, 8, String.format(centerControlsView9.O, centerControlsView9.P), R.color.jw_surface_secondary, null, R.drawable.bg_jw_cast_ready, 0);
                            // Removing before posting keeps a single pending deferred action,
                            // which runs 2000 ms after the latest disconnect.
                            centerControlsView9.removeCallbacks(deferredActionRunnable);
                            centerControlsView9.postDelayed(deferredActionRunnable, 2000L);
                            break;
                        }
                        break;
                    case ERROR:
                        // ERROR is applied once, on entering that state.
                        if (centerControlsView9.R != CastConnectionState.ERROR) {
                            centerControlsView9.j0(R.drawable.ic_jw_cast_off, 8, "", R.color.jw_labels_primary, null, R.drawable.bg_jw_cast_connecting, 8);
                            break;
                        }
                        break;
                    default:
                        break;
                }
                // Stored for every state, including ones that changed nothing, so the next change
                // compares against the latest value.
                centerControlsView9.R = castConnectionState;
                return;
            case 18:
                CenterControlsView centerControlsView10 = this.view;
                String str5 = (String) obj;
                String str6 = centerControlsView10.Q;
                // A null name falls back to Q. The result affects only banner text formatted after
                // this point.
                if (str5 != null) {
                    str = str5;
                } else {
                    str = str6;
                }
                centerControlsView10.P = str;
                return;
            default:
                // The default mode covers every mode above 18 and sets the visibility of I.
                this.view.I.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
