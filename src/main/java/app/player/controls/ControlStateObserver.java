/*
 * Applies observed player and ad state to the on-air controls view, with each instance handling
 * one kind of value. The id given at construction decides how invoke casts its argument and which
 * views of the controls binding it updates. Those views cover ad progress, the skip and learn-more
 * buttons, seekbar and play button visibility, the program header from an OnairItem, the caption,
 * Bora, fullscreen, lock and play/pause icons, and the time-shift labels. Each call returns Unit,
 * so the object fits wherever a Kotlin one-argument function is expected.
 */
package app.player.controls;

import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ads3.AdUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerControlsBinding;
import android.view.View;

public final class ControlStateObserver implements Function1 {
    /**
     * Must match the type passed to invoke: 0 takes Integer, 2 takes String, 8 takes OnairItem, 13
     * takes Double, and every other id takes Boolean; a mismatch throws ClassCastException.
     */
    public final int actionId;
    public final OnairControlsView controlsView;

    public ControlStateObserver(OnairControlsView onairControlsView, int actionId) {
        this.actionId = actionId;
        this.controlsView = onairControlsView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each id runs exactly one branch, and every branch ends in a break, so no case falls into
        // the next.
        switch (this.actionId) {
            case 0:
                Integer it = (Integer) obj;
                // A null progress is ignored, and the bar keeps its last value.
                if (it != null) {
                    int intValue = it.intValue();
                    this.controlsView.binding.adProgress.setProgress(intValue);
                }
                break;
            case 1:
                // Unlike ids 0 and 3, this unboxes without a null check, so a null value throws
                // NullPointerException.
                this.controlsView.binding.adProgress.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            case 2:
                this.controlsView.binding.skipButton.setText((String) obj);
                break;
            case 3:
                Boolean it2 = (Boolean) obj;
                // A null flag leaves the skip button's enabled state unchanged.
                if (it2 != null) {
                    boolean booleanValue = it2.booleanValue();
                    this.controlsView.binding.skipButton.setEnabled(booleanValue);
                }
                break;
            case 4:
                // Ids 4 to 7 differ only in their target view: skip button, learn-more, seekbar,
                // play toggle; false gives GONE, which removes the view from layout.
                this.controlsView.binding.skipButton.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            case 5:
                this.controlsView.binding.learnMore.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            case 6:
                this.controlsView.binding.seekbar.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            case 7:
                this.controlsView.binding.playPauseToggle.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            case 8:
                OnairItem onairItem = (OnairItem) obj;
                // Throws if the item is null, before any view is touched.
                Intrinsics.checkNotNullParameter(onairItem, "onairItem");
                OnairControlsView onairControlsView0 = this.controlsView;
                // The item is stored first, and then the header, times, progress and meta are
                // bound from it in that order.
                onairControlsView0.setOnairItem(onairItem);
                ViewOnairPlayerControlsBinding viewOnairPlayerControlsBinding = onairControlsView0.binding;
                onairControlsView0.bindOnairHeader(onairItem);
                onairControlsView0.bindOnairTimes(onairItem);
                onairControlsView0.bindOnairProgress(onairItem);
                onairControlsView0.bindOnairMeta(onairItem);
                String deliberationGrade = onairItem.getDeliberation_grade();
                // A missing grade or rerun classification is passed on as an empty string, never
                // as null.
                onairControlsView0.setDeliberationGrade(deliberationGrade == null ? "" : deliberationGrade);
                String rerunClassification = onairItem.getRerun_classification();
                onairControlsView0.setRerunClassification(rerunClassification != null ? rerunClassification : "");
                // The landscape labels are filled here directly: the subtitle, then the start and
                // end times, each formatted by KBSPlusUtil.getFormattedTime.
                viewOnairPlayerControlsBinding.landscapeTvMetaTitle.setText(onairItem.getSubtitle());
                TextView landscapeTvTimeStart = viewOnairPlayerControlsBinding.landscapeTvTimeStart;
                KBSPlusUtil kbsPlusUtil = KBSPlusUtil.INSTANCE;
                landscapeTvTimeStart.setText(kbsPlusUtil.getFormattedTime(onairItem.getTime_start()));
                viewOnairPlayerControlsBinding.landscapeTvTimeEnd.setText(kbsPlusUtil.getFormattedTime(onairItem.getTime_end()));
                break;
            case 9:
                // The flag is appended to the log text, so false gives a message ending in ":
                // false".
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                String closedCaptionMessage = "isClosedCaption 감지 : " + booleanValue4;
                Intrinsics.checkNotNullParameter(closedCaptionMessage, "msg");
                // Each logging branch looks up Crashlytics on every call and throws
                // NullPointerException if the component is absent, leaving the icon unchanged.
                FirebaseCrashlytics firebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (firebaseCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics.log(closedCaptionMessage);
                OnairControlsView onairControlsView = this.controlsView;
                // true shows the caption-on icon; false shows the caption-off icon.
                onairControlsView.binding.btnCc.setImageDrawable(booleanValue4 ? AdUtils.getDrawable(onairControlsView.getContext(), R.drawable.icon_cc_on) : AdUtils.getDrawable(onairControlsView.getContext(), R.drawable.icon_cc_off));
                break;
            case 10:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                String boraMessage = "isBora 감지 : " + booleanValue5;
                Intrinsics.checkNotNullParameter(boraMessage, "msg");
                FirebaseCrashlytics firebaseCrashlytics2 = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (firebaseCrashlytics2 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics2.log(boraMessage);
                OnairControlsView onairControlsView2 = this.controlsView;
                // true selects the filled Bora icon; false selects the off icon.
                onairControlsView2.binding.btnBora.setImageDrawable(booleanValue5 ? AdUtils.getDrawable(onairControlsView2.getContext(), R.drawable.icon_bora_filled) : AdUtils.getDrawable(onairControlsView2.getContext(), R.drawable.icon_bora_off));
                break;
            case 11:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                String fullscreenMessage = "isFullscreen 감지 : " + booleanValue6;
                FirebaseCrashlytics firebaseCrashlytics3 = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (firebaseCrashlytics3 == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics3.log(fullscreenMessage);
                OnairControlsView onairControlsView3 = this.controlsView;
                // A true flag selects the disabled fullscreen icon; false selects the plain
                // fullscreen icon.
                onairControlsView3.binding.fullscreenToggle.setImageDrawable(booleanValue6 ? AdUtils.getDrawable(onairControlsView3.getContext(), R.drawable.icon_fullscreen_disabled) : AdUtils.getDrawable(onairControlsView3.getContext(), R.drawable.icon_fullscreen));
                break;
            case 12:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                OnairControlsView onairControlsView4 = this.controlsView;
                if (booleanValue7) {
                    onairControlsView4.binding.landscapeLockToggle.setImageDrawable(AdUtils.getDrawable(onairControlsView4.getContext(), R.drawable.icon_lock_on));
                    // INVISIBLE, rather than GONE, keeps the content's space in the layout while
                    // the lock is on.
                    onairControlsView4.binding.layoutContent.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    onairControlsView4.binding.landscapeLockToggle.setImageDrawable(AdUtils.getDrawable(onairControlsView4.getContext(), R.drawable.icon_lock_off));
                    onairControlsView4.binding.layoutContent.setVisibility(View.VISIBLE);
                    break;
                }
            case 13:
                // The same time value feeds both visible labels through
                // getFormattedTextAtOnairSeekBar, while only the start label gets the
                // accessibility text.
                double doubleValue = ((Double) obj).doubleValue();
                OnairControlsView onairControlsView5 = this.controlsView;
                TextView tvTimeshiftOnTimeStart = onairControlsView5.binding.tvTimeshiftOnTimeStart;
                KBSPlusUtil kbsPlusUtil2 = KBSPlusUtil.INSTANCE;
                tvTimeshiftOnTimeStart.setText(kbsPlusUtil2.getFormattedTextAtOnairSeekBar(doubleValue));
                ViewOnairPlayerControlsBinding viewOnairPlayerControlsBinding2 = onairControlsView5.binding;
                viewOnairPlayerControlsBinding2.tvTimeshiftOnTimeCenter.setText(kbsPlusUtil2.getFormattedTextAtOnairSeekBar(doubleValue));
                viewOnairPlayerControlsBinding2.tvTimeshiftOnTimeStart.setContentDescription(kbsPlusUtil2.getAccessibilityTextAtOnairSeekBar(doubleValue));
                break;
            default:
                // Catches id 14 and every other id not listed above; true shows the play icon and
                // false the pause icon.
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                OnairControlsView onairControlsView6 = this.controlsView;
                onairControlsView6.binding.playPauseToggle.setImageDrawable(booleanValue8 ? AdUtils.getDrawable(onairControlsView6.getContext(), R.drawable.icon_play_background_56) : AdUtils.getDrawable(onairControlsView6.getContext(), R.drawable.icon_pause_background_asd));
                break;
        }
        // Every branch returns Unit, including the ones that skipped a null value.
        return Unit.INSTANCE;
    }
}
