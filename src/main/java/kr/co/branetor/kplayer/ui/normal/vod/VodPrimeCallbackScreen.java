/*
 * A ConstraintLayout that inflates its view binding into itself and keeps late-set fields:
 * controls, program identifiers, list adapter, view model, lifecycle owner and content metadata.
 * Each getter for these throws UninitializedPropertyAccessException if its setter was never
 * called, and each setter rejects null, so callers must set a value before reading it.
 * startWebLoginActivity writes the view model's favoriteState and opens the web login screen.
 * setBreakingNews shows or hides a breaking-news banner based on a NewsBreakCheck.
 */
package kr.co.branetor.kplayer.ui.normal.vod;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import cache.AnalyticsLogger;

import app.home.WideMiniAdapter;

import app.news.NewsBreakTexts;

import i3.a_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.player.controls.VodPlayerControls;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.data.newModel.NewsBreakCheck;
import kr.co.branetor.kplayer.databinding.CallbackScreenVodPrimeBinding;
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivity;

public final class VodPrimeCallbackScreen extends ConstraintLayout {
    public VodPlayerControls mControls;

    public String programId;

    public String programCode;

    /**
     * Created once in the constructor and never replaced. Unlike the other fields, its getter has
     * no uninitialized check.
     */
    public final CallbackScreenVodPrimeBinding mBinding;
    public static final int DEFAULT_VALUE = 0;

    public WideMiniAdapter primeListAdapter;
    public VodPlayerCallbackScreenViewModel mViewModel;

    public LifecycleOwner lifecycleOwner;

    public CgroupItemEntity cgroupMetaData;


    public VodPrimeCallbackScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this layout, and mBinding
        // is ready before any other method runs.
        CallbackScreenVodPrimeBinding binding = CallbackScreenVodPrimeBinding.inflate(inflater, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.mBinding = binding;
    }

    /**
     * Every getter below follows the same pattern: return the value or throw
     * UninitializedPropertyAccessException naming the field. The throw null after the helper is
     * never reached because the helper always throws.
     */
    public final VodPlayerControls getMControls() {
        VodPlayerControls vodPlayerControls = this.mControls;
        if (vodPlayerControls != null) {
            return vodPlayerControls;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mControls");
            throw null;
        }
    }

    public final void setMControls(VodPlayerControls vodPlayerControls) {
        // Every setter below rejects null at once with a NullPointerException, so a null input
        // fails here rather than at a later get.
        Intrinsics.checkNotNullParameter(vodPlayerControls, "<set-?>");
        this.mControls = vodPlayerControls;
    }

    public final String getProgramId() {
        String tempString = this.programId;
        if (tempString != null) {
            return tempString;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("programId");
            throw null;
        }
    }

    public final void setProgramId(String tempString) {
        Intrinsics.checkNotNullParameter(tempString, "<set-?>");
        this.programId = tempString;
    }

    public final String getProgramCode() {
        String tempString = this.programCode;
        if (tempString != null) {
            return tempString;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("programCode");
            throw null;
        }
    }

    public final void setProgramCode(String tempString) {
        Intrinsics.checkNotNullParameter(tempString, "<set-?>");
        this.programCode = tempString;
    }

    public final WideMiniAdapter getPrimeListAdapter() {
        WideMiniAdapter wideMiniAdapter = this.primeListAdapter;
        if (wideMiniAdapter != null) {
            return wideMiniAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("primeListAdapter");
            throw null;
        }
    }

    public final void setPrimeListAdapter(WideMiniAdapter wideMiniAdapter) {
        Intrinsics.checkNotNullParameter(wideMiniAdapter, "<set-?>");
        this.primeListAdapter = wideMiniAdapter;
    }

    public final CallbackScreenVodPrimeBinding getMBinding() {
        return this.mBinding;
    }

    public final VodPlayerCallbackScreenViewModel getMViewModel() {
        VodPlayerCallbackScreenViewModel vodPlayerCallbackScreenViewModel = this.mViewModel;
        if (vodPlayerCallbackScreenViewModel != null) {
            return vodPlayerCallbackScreenViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    public final void setMViewModel(VodPlayerCallbackScreenViewModel vodPlayerCallbackScreenViewModel) {
        Intrinsics.checkNotNullParameter(vodPlayerCallbackScreenViewModel, "<set-?>");
        this.mViewModel = vodPlayerCallbackScreenViewModel;
    }

    public final LifecycleOwner getLifecycleOwner() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        if (lifecycleOwner != null) {
            return lifecycleOwner;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycleOwner");
            throw null;
        }
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<set-?>");
        this.lifecycleOwner = lifecycleOwner;
    }

    public final CgroupItemEntity getCgroupMetaData() {
        CgroupItemEntity cgroupItemEntity = this.cgroupMetaData;
        if (cgroupItemEntity != null) {
            return cgroupItemEntity;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cgroupMetaData");
            throw null;
        }
    }

    public final void setCgroupMetaData(CgroupItemEntity cgroupItemEntity) {
        Intrinsics.checkNotNullParameter(cgroupItemEntity, "<set-?>");
        this.cgroupMetaData = cgroupItemEntity;
    }

    public final void startWebLoginActivity() {

        // A missing Crashlytics component throws here, and no login screen opens.
        FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.log("starWebLoginActivity 함수 실행");

        Context context = this.getContext();
        // setMViewModel must be called first. Otherwise this throws before any intent is built.
        VodPlayerCallbackScreenViewModel mViewModel = this.getMViewModel();

        Intent intent = new Intent(context, LoginWebViewActivity.class);
        // favoriteState receives true before startActivity is called, not after the login screen
        // returns.
        mViewModel.favoriteState.i(true);

        context.startActivity(intent);

    }

    /**
     * The banner becomes visible only when the analytics logger reports enabled and the check
     * marks a breaking-news item.
     */
    public final void setBreakingNews(NewsBreakCheck newsBreak) {
        Intrinsics.checkNotNullParameter(newsBreak, "newsBreak");
        CallbackScreenVodPrimeBinding binding = this.mBinding;
        // The banner is hidden first, so a banner from an earlier call
        // disappears when the conditions no longer hold.
        binding.nbVodCallback.setVisibility(View.GONE);
        KBSPlusApplication application = KBSPlusApplication.instance;
        // Both conditions must hold. An enabled logger with isNewsBreak false leaves the banner
        // GONE.
        if (AnalyticsLogger.getInstance().isEnabled()
                && newsBreak.isNewsBreak()) {
            binding.nbVodCallback.setVisibility(View.VISIBLE);

            String title = newsBreak.getTitle();
            // A null or empty title falls through to the default description below.
            if (title != null && title.length() != 0) {
                TextView description = binding.nbVodCallback.getDescription();
                // the title is repeated so the scrolling ticker stays filled
                StringBuilder titleBuilder = (new StringBuilder()).append(newsBreak.getTitle()).append("          ").append(newsBreak.getTitle()).append("          ").append(newsBreak.getTitle());
                // The builder holds three title copies with ten-space gaps. It is passed to a_2.n
                // together with more gaps and title copies, and the result becomes the description
                // text.
                description.setText(a_2.n(titleBuilder, "          ", newsBreak.getTitle(), "          ", newsBreak.getTitle()));
                // Returning here keeps the default description below from replacing the title
                // text.
                return;
            }
            // Reached only when the banner is visible and the title is null or empty.
            binding.nbVodCallback.getDescription().setText(NewsBreakTexts.getDefaultDescription(getContext()));
        }
    }

}
