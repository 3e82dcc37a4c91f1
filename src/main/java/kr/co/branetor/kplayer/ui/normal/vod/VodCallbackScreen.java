/*
 * Drives the header and lower area of a VOD player screen: title, description, broadcast date, age
 * label, breaking-news bar, banner ad and a tab pager. Callers push content in through
 * settingTitle, settingPrimeTitle, setProgramBroadDate and setMoreDescription. Several of these
 * branch on PlaybackSession.contentType, and prime content takes its own path. metaId and metaType
 * hold the identifiers that refreshMetaStatus sends, and the viewModel field must be assigned
 * before settingPrimeTitle runs for prime content. Order matters for the date line: settingTitle
 * for non-broadcast items writes the date first and then appends the program title to that text.
 */
package kr.co.branetor.kplayer.ui.normal.vod;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.t_2;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.internal.ads.vd0;

import preference.AppPreferences;

import tabs.TabLayoutMediator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.firebase.FirebaseApp;

import java.util.List;

import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.data.newModel.KVodMoreDescription;
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastItemX;
import kr.co.branetor.kplayer.data.newModel.NewsBreakCheck;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.databinding.ViewVodCallbackScreenBinding;
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivity;

import adrequest.AdRequestLambda;
import adrequest.AdRequestWrapper;

import adsize.BannerAdSize;

import tabconfig.TabConfigLambda;

import app.playback.ContentType;
import app.playback.PlaybackSession;

import app.vod.replay.VodDescriptionClickListener;
import app.vod.replay.VodPagerAdapter;

import tablayout.TabEvent;

import collections.CollectionsUtil;

import newsbreak.NewsBreakText;

public final class VodCallbackScreen extends ConstraintLayout {
    /**
     * Inflated and attached to this layout in the constructor, so every view reference is ready
     * before any method runs.
     */
    public final ViewVodCallbackScreenBinding binding;
    public final l0_2 moreDescription;
    /**
     * Both identifiers start as empty strings and are read only by refreshMetaStatus.
     */
    public String metaId;
    public String metaType;
    /**
     * Left unset by the constructor; settingPrimeTitle throws an uninitialized-property exception
     * if it runs for prime content before this is assigned.
     */
    public VodPlayerCallbackScreenViewModel viewModel;

    public VodCallbackScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = ViewVodCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true);
        this.moreDescription = new l0_2();
        this.metaId = "";
        this.metaType = "";
    }

    public final ViewVodCallbackScreenBinding getMBinding() {
        return this.binding;
    }

    public final l0_2 getMoreDescription() {
        return this.moreDescription;
    }

    public final int getMTlVodSelectPositionNumber() {
        return this.tlVodSelectPositionNumber;
    }

    public int tlVodSelectPositionNumber;

    // Bits 8, 16 and 32 of mask leave description, background and expanded at their defaults
    public static void setupPager(VodCallbackScreen vodCallbackScreen, FragmentManager fragmentManager, t_2 lifecycle, String title, String description, String background, boolean expanded, int mask) {
        // Each default flag replaces the matching argument with its default before any value
        // reaches the adapter. For example, a mask of 24 clears both description and background
        // but keeps expanded.
        if ((mask & 8) != 0) {
            description = "";
        }
        if ((mask & 16) != 0) {
            background = "";
        }
        if ((mask & 32) != 0) {
            expanded = false;
        }
        ViewVodCallbackScreenBinding binding = vodCallbackScreen.binding;
        ViewPager2 pager = binding.vpVodPlayer;
        // The adapter fields are filled in before setAdapter, so the pages it creates see the
        // final title, description, background and expanded flag.
        VodPagerAdapter adapter = new VodPagerAdapter(fragmentManager, lifecycle);
        adapter.title = title;
        adapter.description = description;
        adapter.background = background;
        adapter.expanded = expanded;
        // With swiping turned off, the pages change only through the tab layout that the mediator
        // links below.
        pager.setUserInputEnabled(false);
        pager.setAdapter(adapter);
        new TabLayoutMediator(binding.tlVodCallback, binding.vpVodPlayer, new TabConfigLambda(7)).attach();
        // For expanded or prime content the first two tab views are hidden. Each lookup is
        // null-checked, so a layout with fewer tabs just skips the missing ones.
        if (expanded || PlaybackSession.contentType == ContentType.PRIME) {
            TabEvent tab0 = binding.tlVodCallback.getTabAt(0);
            if (tab0 != null) {
                View custom = tab0.view;
                if (custom != null) {
                    custom.setVisibility(View.GONE);
                }
            }
            TabEvent tab1 = binding.tlVodCallback.getTabAt(1);
            if (tab1 != null) {
                View custom = tab1.view;
                if (custom != null) {
                    custom.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void loadBanner(String code) {
        // Only the exact code K84 picks the first ad unit; any other code, including null, gets
        // the second.
        if (Intrinsics.areEqual("K84", code)) {
            loadBannerAd("/AD_NETWORK_CODE/sports_event_banner");
        } else {
            loadBannerAd("/AD_NETWORK_CODE/myk_banner_video_under");
        }
    }

    public final void loadBannerAd(String adUnitId) {
        ViewVodCallbackScreenBinding binding = this.binding;
        // The default image is hidden before the new banner is added.
        binding.llDefaultAdImageView.setVisibility(View.GONE);
        // Each call builds a fresh ad view, and it offers the default banner size plus a fixed 320
        // by 50 size.
        AdManagerAdView adManagerAdView = new AdManagerAdView(getContext());
        adManagerAdView.setAdListener(new vd0(this, 2));
        adManagerAdView.setAdUnitId(adUnitId);
        adManagerAdView.setAdSizes(BannerAdSize.DEFAULT, new BannerAdSize(320, 50));
        adManagerAdView.b(new AdRequestWrapper(new AdRequestLambda(7)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        adManagerAdView.setLayoutParams(params);
        // The container is emptied first, so repeated calls replace the banner rather than
        // stacking several.
        binding.containerVodCallbackBannerInside.removeAllViews();
        binding.containerVodCallbackBannerInside.addView(adManagerAdView);
        binding.containerVodCallbackBannerInside.setVisibility(View.VISIBLE);
    }

    public final void refreshMetaStatus(VodPlayerCallbackScreenViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The fetch happens only when a member id is stored; with an empty id nothing is
        // requested.
        if (AppPreferences.get().getMemberId().length() != 0) {
            // The member number must parse as an int. If parsing or the fetch throws, the
            // exception is caught and the status is left untouched.
            try {
                String metaType = this.metaType;
                String metaId = this.metaId;
                viewModel.fetchMetaStatus(Integer.parseInt(AppPreferences.get().getMemberNumber()), metaType, metaId);
            } catch (Exception e) {
            }
        }
    }

    public final void settingPrimeTitle(VodItem contentDetail, int position) {
        Intrinsics.checkNotNullParameter(contentDetail, "contentDetail");
        ViewVodCallbackScreenBinding binding = this.binding;
        // A sequence number other than null or "0" gives a header like "[12회] " plus the title, so
        // "12" and a title "News" give "[12회] News". Otherwise the program title is shown, and a
        // null program title appears as the text "null".
        binding.tvVodCallbackHeaderMetaProgram.setText(contentDetail.getProgramSequenceNumber() != null
                && !Intrinsics.areEqual(contentDetail.getProgramSequenceNumber(), "0")
                ? "[" + contentDetail.getProgramSequenceNumber() + "회] " + contentDetail.getTitle()
                : String.valueOf(contentDetail.getProgramTitle()));
        binding.tvVodPlayerDescription.setText(contentDetail.getMainStory());
        if (PlaybackSession.contentType == ContentType.PRIME) {
            // Prime content shows the description of the selected group item instead
            TextView descriptionView = binding.tvVodPlayerDescription;
            VodPlayerCallbackScreenViewModel viewModel = this.viewModel;
            String itemDescription = null;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // Without a group entity, item list or item at this position (getOrNull returns null
            // when the position is out of range), itemDescription stays null and the description
            // text is cleared.
            CgroupItemEntity entity = (CgroupItemEntity) viewModel.cgroupItems.d();
            if (entity != null) {
                List<CgroupItemEntity.Item> items = entity.getItems();
                if (items != null) {
                    CgroupItemEntity.Item item = (CgroupItemEntity.Item) CollectionsUtil.getOrNull(position, items);
                    if (item != null) {
                        itemDescription = item.getDescription();
                    }
                }
            }
            descriptionView.setText(itemDescription);
        }
    }

    public final void openLoginWebView(VodPlayerCallbackScreenViewModel viewModel) {
        // Logs to Crashlytics, throwing if the component is absent, and passes true to the view
        // model's favoriteState before opening the login web view from this view's context.
        FirebaseCrashlytics firebase = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (firebase == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        firebase.log("starWebLoginActivity 함수 실행");
        Intent activity = new Intent(this.getContext(), LoginWebViewActivity.class);
        viewModel.favoriteState.i(true);
        this.getContext().startActivity(activity);
    }

    public final void setProgramBroadDate(String date) {
        ViewVodCallbackScreenBinding binding = this.binding;
        if (date != null) {
            binding.tvVodCallbackHeaderBroadDate.setVisibility(View.VISIBLE);
            // The date must be at least eight characters, with four year digits, two month and two
            // day digits; a shorter string throws StringIndexOutOfBoundsException. The visible
            // text becomes year.month.day, then the day of week from KBSPlusUtil, then a fixed
            // suffix.
            String year = date.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
            String month = date.substring(4, 6);
            Intrinsics.checkNotNullExpressionValue(month, "substring(...)");
            String day = date.substring(6, 8);
            Intrinsics.checkNotNullExpressionValue(day, "substring(...)");
            binding.tvVodCallbackHeaderBroadDate.setText(year + "." + month + "." + day + " " + KBSPlusUtil.INSTANCE.getDayOfWeek(year, month, day) + " 방송");
        } else {
            binding.tvVodCallbackHeaderBroadDate.setVisibility(View.GONE);
        }
    }

    public final void setBreakingNews(NewsBreakCheck newsBreak) {
        Intrinsics.checkNotNullParameter(newsBreak, "newsBreak");
        ViewVodCallbackScreenBinding binding = this.binding;
        // The bar is hidden first, so it shows only when the preference is enabled and this check
        // reports a breaking item.
        binding.nbVodCallback.setVisibility(View.GONE);
        if (AppPreferences.get().isBreakingNewsEnabled()) {
            if (newsBreak.isNewsBreak()) {
                binding.nbVodCallback.setVisibility(View.VISIBLE);
                String listTitle = newsBreak.getTitle();
                if (listTitle != null && listTitle.length() != 0) {
                    // A non-empty title is written five times, separated by ten spaces; a null or
                    // empty title falls back to the default message.
                    binding.nbVodCallback.getDescription().setText(newsBreak.getTitle() + "          " + newsBreak.getTitle() + "          " + newsBreak.getTitle() + "          " + newsBreak.getTitle() + "          " + newsBreak.getTitle());
                } else {
                    binding.nbVodCallback.getDescription().setText(NewsBreakText.getDefaultMessage(getContext()));
                }
            }
        }
    }

    public final void setMetaType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.metaType = str;
    }

    public final String getMetaType() {
        return this.metaType;
    }

    public final void setMetaId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.metaId = str;
    }

    public final String getMetaId() {
        return this.metaId;
    }

    public final void setMTlVodSelectPositionNumber(int i) {
        this.tlVodSelectPositionNumber = i;
    }

    public final void setIsShowLimitAge(boolean z) {
        ViewVodCallbackScreenBinding binding = this.binding;
        if (z) {
            binding.ivVodCallbackHeaderMetaLabelDeliberationGrade.setVisibility(View.VISIBLE);
        } else {
            binding.ivVodCallbackHeaderMetaLabelDeliberationGrade.setVisibility(View.GONE);
        }
    }

    public final void settingTitle(VodItem contentDetail) {
        String liveTitle;
        Intrinsics.checkNotNullParameter(contentDetail, "contentDetail");
        // Prime content is skipped here; settingPrimeTitle writes these same header and
        // description views for it.
        if (PlaybackSession.contentType == ContentType.PRIME) {
            return;
        }
        ViewVodCallbackScreenBinding binding = this.binding;
        String programSeqNumber = contentDetail.getProgramSequenceNumber();
        if (programSeqNumber != null && !Intrinsics.areEqual(contentDetail.getProgramSequenceNumber(), "0")) {
            liveTitle = "[" + contentDetail.getProgramSequenceNumber() + "회] " + contentDetail.getTitle();
        } else {
            liveTitle = String.valueOf(contentDetail.getProgramTitle());
        }
        binding.tvVodCallbackHeaderMetaProgram.setText(liveTitle);
        binding.tvVodPlayerDescription.setText(contentDetail.getMainStory());
    }

    public final void settingTitle(KVodNonBroadcastItemX contentDetail) {
        Intrinsics.checkNotNullParameter(contentDetail, "contentDetail");
        ViewVodCallbackScreenBinding binding = this.binding;
        binding.tvVodCallbackHeaderMetaProgram.setText(String.valueOf(contentDetail.getTitle()));
        binding.tvVodPlayerDescription.setText(contentDetail.getDescription());
        // Reading the line count needs the description text view's layout to exist.
        int lineCount = binding.tvVodPlayerDescription.getLayout().getLineCount();
        if (lineCount > 0) {
            Layout layout = binding.tvVodPlayerDescription.getLayout();
            // An ellipsized last line means the description is cut off
            if (layout.getEllipsisCount(lineCount - 1) > 0) {
                binding.llVodPlayerMoreDescription.setVisibility(View.VISIBLE);
                binding.ivVodPlayerMoreDescriptionOpen.setOnClickListener(new VodDescriptionClickListener(this, 0));
                binding.ivVodPlayerMoreDescriptionClose.setOnClickListener(new VodDescriptionClickListener(this, 2));
            } else {
                binding.llVodPlayerMoreDescription.setVisibility(View.GONE);
            }
        }
        // The broadcast date is written before the program title is appended below. Swapping these
        // steps would let setProgramBroadDate overwrite the appended title.
        setProgramBroadDate(contentDetail.getProgramDate());
        String programTitle = contentDetail.getProgramTitle();
        // The program title is skipped when it is null, empty or the literal string "null".
        // Otherwise it is added after a space, giving "date line" plus " " plus the title.
        if (programTitle != null && programTitle.length() != 0 && !Intrinsics.areEqual(contentDetail.getProgramTitle(), "null")) {
            binding.tvVodCallbackHeaderBroadDate.setText(binding.tvVodCallbackHeaderBroadDate.getText() + " " + programTitle);
        }
    }

    public final void setMoreDescription(KVodMoreDescription moreDescription) {
        // Prime content never updates moreDescription or the row visibility here.
        if (PlaybackSession.contentType == ContentType.PRIME) {
            return;
        }
        this.moreDescription.i(moreDescription);
        KVodMoreDescription current = (KVodMoreDescription) this.moreDescription.d();
        CharSequence title;
        if (current != null) {
            title = current.getTitle();
        } else {
            title = null;
        }
        // A non-empty title returns early and leaves the more-description row as settingTitle set
        // it; a null value or empty title hides the row.
        if (title != null && title.length() != 0) {
            return;
        }
        this.binding.llVodPlayerMoreDescription.setVisibility(View.GONE);
    }
}
