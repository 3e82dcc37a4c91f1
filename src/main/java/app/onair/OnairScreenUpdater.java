/*
 * Applies one incoming value to one part of an OnairCallbackScreen, with the part fixed by the
 * kind code given at construction; invoke casts its argument to the type that kind expects and
 * returns Unit. Kinds 0, 1, 4 and 6 restyle one header anchor from a Boolean and ignore null.
 * Kinds 2, 7, 8, 10, 13 and 14 set text views from a String, and kind 11 formats a Double through
 * getFormattedTextAtOnairSeekBar. Kinds 3, 15 and 16 swap icons on a Boolean. Kind 9 sets up the
 * casting settings icons from a whole OnairItem, kind 5 maps an age grade string to an icon, and
 * the default branch sets the rerun label.
 */
package app.onair;

import android.widget.ImageView;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ads3.AdUtils;
import kotlin.Unit;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.Channel;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.databinding.ViewOnairCallbackScreenBinding;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreen;
import android.view.View;

public final class OnairScreenUpdater implements Function1 {
    /**
     * Selects the branch of invoke, and with it both the target view and the type obj must have. A
     * value of the wrong type throws ClassCastException at the cast.
     */
    public final int kind;
    public final OnairCallbackScreen screen;

    public OnairScreenUpdater(OnairCallbackScreen onaircallbackscreen, int kind) {
        this.kind = kind;
        this.screen = onaircallbackscreen;
    }

    /**
     * Kinds 3, 11, 12, 15 and 16 unbox obj with no null check, so a null value throws there, while
     * the anchor kinds skip null.
     */
    @Override public final Object invoke(Object obj) {
        int currentKind = kind;
        Unit unit = Unit.INSTANCE;
        OnairCallbackScreen onaircallbackscreen = screen;
        switch (currentKind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int localDefault = OnairCallbackScreen.DEFAULT_VALUE;
                // A null Boolean leaves the anchor's current look. True gives the white rounded
                // background with black text, and false gives the dark rounded one with white
                // text.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        onaircallbackscreen.getHeaderOnairAnchorLocal().setBackground(onaircallbackscreen.getContext().getDrawable(R.drawable.background_rectangle_white_rad24));
                        onaircallbackscreen.getHeaderOnairAnchorLocal().setTextColor(onaircallbackscreen.getContext().getColor(R.color.black));
                    } else {
                        onaircallbackscreen.getHeaderOnairAnchorLocal().setBackground(onaircallbackscreen.getContext().getDrawable(R.drawable.rectangle_282828_rad24));
                        onaircallbackscreen.getHeaderOnairAnchorLocal().setTextColor(onaircallbackscreen.getContext().getColor(R.color.white));
                    }
                }
                return unit;
            case 1:
                Boolean bool2 = (Boolean) obj;
                int nvodDefault = OnairCallbackScreen.DEFAULT_VALUE;
                // Same styling rule as kind 0, applied to the Nvod anchor.
                if (bool2 != null) {
                    if (bool2.booleanValue()) {
                        onaircallbackscreen.getHeaderOnairAnchorNvod().setBackground(onaircallbackscreen.getContext().getDrawable(R.drawable.background_rectangle_white_rad24));
                        onaircallbackscreen.getHeaderOnairAnchorNvod().setTextColor(onaircallbackscreen.getContext().getColor(R.color.black));
                    } else {
                        onaircallbackscreen.getHeaderOnairAnchorNvod().setBackground(onaircallbackscreen.getContext().getDrawable(R.drawable.rectangle_282828_rad24));
                        onaircallbackscreen.getHeaderOnairAnchorNvod().setTextColor(onaircallbackscreen.getContext().getColor(R.color.white));
                    }
                }
                return unit;
            case 2:
                // The string is shown as is, with no formatting.
                onaircallbackscreen.binding.tvNextBroadcastTimeStart.setText((String) obj);
                return unit;
            case 3:
                // True shows the cast caption-on icon and false the off icon.
                onaircallbackscreen.binding.ivCastingSettingCapiton.setImageDrawable(((Boolean) obj).booleanValue() ? AdUtils.getDrawable(onaircallbackscreen.getContext(), R.drawable.icon_cast_cc_on) : AdUtils.getDrawable(onaircallbackscreen.getContext(), R.drawable.icon_cast_cc_off));
                return unit;
            case 4:
                Boolean bool3 = (Boolean) obj;
                int radioDefault = OnairCallbackScreen.DEFAULT_VALUE;
                // Same styling rule as kind 0, applied to the Radio anchor.
                if (bool3 != null) {
                    if (bool3.booleanValue()) {
                        onaircallbackscreen.getHeaderOnairAnchorRadio().setBackground(onaircallbackscreen.getContext().getDrawable(R.drawable.background_rectangle_white_rad24));
                        onaircallbackscreen.getHeaderOnairAnchorRadio().setTextColor(onaircallbackscreen.getContext().getColor(R.color.black));
                    } else {
                        onaircallbackscreen.getHeaderOnairAnchorRadio().setBackground(onaircallbackscreen.getContext().getDrawable(R.drawable.rectangle_282828_rad24));
                        onaircallbackscreen.getHeaderOnairAnchorRadio().setTextColor(onaircallbackscreen.getContext().getColor(R.color.white));
                    }
                }
                return unit;
            case 5:
                String str = (String) obj;
                int gradeDefault = OnairCallbackScreen.DEFAULT_VALUE;
                // A null grade throws here rather than hiding the label.
                Intrinsics.checkNotNull(str);
                // A switch on a String compares with equals, so matching is exact. A value with
                // extra spaces or other text falls to default and hides the label.
                switch (str) {
                    case "12세 이상":
                        onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setImageResource(R.drawable.icon_age_12);
                        onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setVisibility(View.VISIBLE);
                        return unit;
                    case "15세 이상":
                        onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setImageResource(R.drawable.icon_age_15);
                        onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setVisibility(View.VISIBLE);
                        return unit;
                    case "19세 이상":
                        onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setImageResource(R.drawable.icon_age_19);
                        onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setVisibility(View.VISIBLE);
                        return unit;
                    // Every matched grade also makes the label visible (0 is View.VISIBLE).
                    case "전연령":
                        onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setImageResource(R.drawable.icon_age_all);
                        onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setVisibility(View.VISIBLE);
                        return unit;
                    case "7세 이상":
                        onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setImageResource(R.drawable.icon_age_7);
                        onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setVisibility(View.VISIBLE);
                        return unit;
                    default:
                        break;
                }
                // Reached for any unmatched grade, including an empty string.
                onaircallbackscreen.getHeaderMetaLabelDeliberationGrade().setVisibility(View.GONE);
                return unit;
            case 6:
                Boolean bool4 = (Boolean) obj;
                int kbsDefault = OnairCallbackScreen.DEFAULT_VALUE;
                // Same styling rule as kind 0, applied to the anchor from getHeaderOnairAnchorKbs.
                if (bool4 != null) {
                    if (bool4.booleanValue()) {
                        onaircallbackscreen.getHeaderOnairAnchorKbs().setBackground(onaircallbackscreen.getContext().getDrawable(R.drawable.background_rectangle_white_rad24));
                        onaircallbackscreen.getHeaderOnairAnchorKbs().setTextColor(onaircallbackscreen.getContext().getColor(R.color.black));
                    } else {
                        onaircallbackscreen.getHeaderOnairAnchorKbs().setBackground(onaircallbackscreen.getContext().getDrawable(R.drawable.rectangle_282828_rad24));
                        onaircallbackscreen.getHeaderOnairAnchorKbs().setTextColor(onaircallbackscreen.getContext().getColor(R.color.white));
                    }
                }
                return unit;
            case 7:
                onaircallbackscreen.binding.tvNextBroadcastTimeEnd.setText((String) obj);
                return unit;
            case 8:
                onaircallbackscreen.binding.tvHeaderMetaTimeStart.setText((String) obj);
                return unit;
            case 9:
                OnairItem onairItem = (OnairItem) obj;
                int itemDefault = OnairCallbackScreen.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(onairItem, "onairItem");
                ViewOnairCallbackScreenBinding viewOnairCallbackScreenBinding = onaircallbackscreen.binding;
                // Each of the three ui_config switches shows or hides its own icon independently.
                // Timeshift only changes visibility, while bora and caption also pick an icon from
                // media_type.
                if (onairItem.getUi_config().getTimeshift()) {
                    viewOnairCallbackScreenBinding.ivCastingSettingTimeshift.setVisibility(View.VISIBLE);
                } else {
                    viewOnairCallbackScreenBinding.ivCastingSettingTimeshift.setVisibility(View.GONE);
                }
                if (onairItem.getUi_config().getHasBora()) {
                    viewOnairCallbackScreenBinding.ivCastingSettingBora.setVisibility(View.VISIBLE);
                    ImageView imageView = viewOnairCallbackScreenBinding.ivCastingSettingBora;
                    String media_type = onairItem.getMedia_type();
                    Locale locale = Locale.ROOT;
                    // Upper-casing with Locale.ROOT keeps the match independent of the device
                    // language, so "bora" and "Bora" both select the filled icon. A null
                    // media_type throws here.
                    String upperCase = media_type.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    imageView.setImageDrawable("BORA".equals(upperCase) ? AdUtils.getDrawable(onaircallbackscreen.getContext(), R.drawable.icon_bora_filled) : AdUtils.getDrawable(onaircallbackscreen.getContext(), R.drawable.icon_bora_off));
                } else {
                    viewOnairCallbackScreenBinding.ivCastingSettingBora.setVisibility(View.GONE);
                }
                if (onairItem.getUi_config().getClosed_caption()) {
                    viewOnairCallbackScreenBinding.ivCastingSettingCapiton.setVisibility(View.VISIBLE);
                    ImageView imageView2 = viewOnairCallbackScreenBinding.ivCastingSettingCapiton;
                    String media_type2 = onairItem.getMedia_type();
                    Locale locale2 = Locale.ROOT;
                    String upperCase2 = media_type2.toUpperCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    // The caption icon is on only when media_type upper-cases to exactly "CC". For
                    // example, a media type of "BORA" shows caption-off even when the caption icon
                    // is visible.
                    imageView2.setImageDrawable("CC".equals(upperCase2) ? AdUtils.getDrawable(onaircallbackscreen.getContext(), R.drawable.icon_cc_on) : AdUtils.getDrawable(onaircallbackscreen.getContext(), R.drawable.icon_cc_off));
                } else {
                    viewOnairCallbackScreenBinding.ivCastingSettingCapiton.setVisibility(View.GONE);
                }
                // The settings icon is shown only for the channel codes of Channel.K_1TV and
                // Channel.K_2TV. areEqual treats a null channel code as no match instead of
                // throwing.
                if (Intrinsics.areEqual(Channel.K_1TV.getChannelCode(), onairItem.getChannel_code()) || Intrinsics.areEqual(Channel.K_2TV.getChannelCode(), onairItem.getChannel_code())) {
                    viewOnairCallbackScreenBinding.ivCastingSettingSet.setVisibility(View.VISIBLE);
                } else {
                    viewOnairCallbackScreenBinding.ivCastingSettingSet.setVisibility(View.GONE);
                }
                return unit;
            case 10:
                onaircallbackscreen.binding.tvNextBroadcastProgram.setText((String) obj);
                return unit;
            case 11:
                // The seconds value is unboxed and passed to getFormattedTextAtOnairSeekBar, and
                // its string becomes the timeshift start text.
                onaircallbackscreen.binding.tvCastingTimeshiftOnTimeStart.setText(KBSPlusUtil.INSTANCE.getFormattedTextAtOnairSeekBar(((Double) obj).doubleValue()));
                return unit;
            case 12:
                Boolean bool5 = (Boolean) obj;
                int nextTimeDefault = OnairCallbackScreen.DEFAULT_VALUE;
                // Unlike the anchor kinds, a null value here throws on unboxing instead of being
                // ignored.
                if (bool5.booleanValue()) {
                    onaircallbackscreen.binding.llNextBroadcastTime.setVisibility(View.VISIBLE);
                } else {
                    onaircallbackscreen.binding.llNextBroadcastTime.setVisibility(View.GONE);
                }
                return unit;
            case 13:
                onaircallbackscreen.binding.tvHeaderMetaTimeEnd.setText((String) obj);
                return unit;
            case 14:
                // The program title is shown after a fixed run of leading spaces.
                onaircallbackscreen.binding.tvHeaderMetaProgram.setText("           " + ((String) obj));
                return unit;
            case 15:
                // True shows the filled bora icon and false the off icon, with no check of
                // media_type.
                onaircallbackscreen.binding.ivCastingSettingBora.setImageDrawable(((Boolean) obj).booleanValue() ? AdUtils.getDrawable(onaircallbackscreen.getContext(), R.drawable.icon_bora_filled) : AdUtils.getDrawable(onaircallbackscreen.getContext(), R.drawable.icon_bora_off));
                return unit;
            case 16:
                // True shows the play icon and false the pause icon.
                onaircallbackscreen.binding.ivCastingPause.setImageDrawable(((Boolean) obj).booleanValue() ? AdUtils.getDrawable(onaircallbackscreen.getContext(), R.drawable.icon_play_30_40) : AdUtils.getDrawable(onaircallbackscreen.getContext(), R.drawable.icon_pause_30_40));
                return unit;
            default:
                String str2 = (String) obj;
                int rerunDefault = OnairCallbackScreen.DEFAULT_VALUE;
                Intrinsics.checkNotNull(str2);
                // Only two exact values change the rerun label: one hides it, the other shows it
                // with the rerun icon. Any other non-null string leaves its visibility and image
                // as they were, and null throws at the check above.
                if (str2.equals("본방")) {
                    onaircallbackscreen.getHeaderMetaLabelRerunClassification().setVisibility(View.GONE);
                } else if (str2.equals("재방")) {
                    onaircallbackscreen.getHeaderMetaLabelRerunClassification().setVisibility(View.VISIBLE);
                    onaircallbackscreen.getHeaderMetaLabelRerunClassification().setImageResource(R.drawable.icon_rerun);
                }
                return unit;
        }
    }
}
