/*
 * Packs one deferred call into a Runnable. The constructor stores a receiver, an argument and a
 * type code, and run switches on the code, casts both objects to the types that branch expects and
 * makes that branch's call or small view update. Nothing is checked when the task is built, so a
 * receiver or argument that does not match its code throws ClassCastException only when run
 * executes. Codes 0 to 24 have their own branches, and any other code falls into the default
 * branch, which expects a VodPlayerFragment and a URL string.
 */
package app.task;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.k1_2;

import ads.bridge.ModelObserver;
import ads.ima.DaiJsBridge;

import app.playback.ChannelLogoLoader;
import app.player.controls.VodPlayerControlsView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.cast.framework.CastContext;

import f6.s_2;

import java.util.concurrent.CountDownLatch;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.Channel;
import kr.co.branetor.kplayer.data.newModel.ChannelGroup;
import kr.co.branetor.kplayer.data.newModel.NewsBreakCheck;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.vod.VodCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

import na.l_2;

import player.config.PlaybackConfig;

import player.ui.controls.ControlsFactory;

import app.event2.j_2;
import app.event2.k;
import app.event2.l0_2;
import app.event2.m1;
import app.event2.n_2;
import app.event2.p_2;
import app.event2.s0_2;

import zf.q_2;
import zf.v_2;
import android.view.View;

public final class TaskRunnable
    implements Runnable
{

    public final Object receiver;
    public final Object argument;
    public final int type;

    /**
     * Arguments come as target, code, value; only the code picks the branch in run, so it must
     * agree with the runtime types of the other two.
     */
    public TaskRunnable(Object target, int kind, Object value)
    {
        type = kind;
        receiver = target;
        argument = value;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
        // Codes 0 through 7 all cast the receiver to f_2 and differ only in which of its methods
        // gets the argument and what type the argument is cast to.
        case 0:
            ((f_2)receiver).v((n_2)argument);
            return;

        case 1:
            ((f_2)receiver).Z((xc.d_2)argument);
            return;

        case 2:
            ((f_2)receiver).B((p_2)argument);
            return;

        case 3:
            ((f_2)receiver).I((s0_2)argument);
            return;

        case 4:
            ((f_2)receiver).S((m1)argument);
            return;

        case 5:
            ((f_2)receiver).A((j_2)argument);
            return;

        case 6:
            ((f_2)receiver).x((k)argument);
            return;

        case 7:
            ((f_2)receiver).X((l0_2)argument);
            return;

        case 8:
            ((k0.b_2)receiver).i((Typeface)argument);
            return;

        case 9:
        {
            JobService service = (JobInfoSchedulerService)receiver;
            JobParameters parameters = (JobParameters)argument;
            int serviceState = JobInfoSchedulerService.b;
            // Passing false for needsReschedule tells the job scheduler that this job is done and
            // should not be retried.
            service.jobFinished(parameters, false);
            return;
        }

        // Codes 10 and 12 both call dispatch: 10 passes a ready-made string array with false,
        // while 12 wraps its single string in a one-element array and passes true.
        case 10:
            ((ModelObserver)receiver).dispatch(false, (String[])argument);
            return;

        case 11:
        {
            // Codes 11 and 16 register the receiver on the argument with addJavascriptInterface,
            // under the names ImaNativePlugin and DaiNativePlugin, so script in that page can call
            // the receiver's annotated methods.
            ModelObserver observer = (ModelObserver)receiver;
            ((ke.c_2)argument).addJavascriptInterface(observer, "ImaNativePlugin");
            return;
        }

        case 12:
            ((ModelObserver)receiver).dispatch(true, new String[] {
                (String)argument
            });
            return;

        case 13:
        {
            NormalMainActivity activity = (NormalMainActivity)receiver;
            bl.a_2 executor = (bl.a_2)argument;
            NormalMainActivity mainActivity = NormalMainActivity.instance;
            CastContext.d(activity, executor).a(new com.google.android.exoplayer2.extractor.flac.a_2(activity, 16));
            return;
        }

        case 14:
            FragmentStrictMode.b((FragmentStrictMode.Policy)receiver, (Violation)argument);
            return;

        case 15:
            FragmentStrictMode.a((String)receiver, (Violation)argument);
            return;

        case 16:
        {
            DaiJsBridge bridge = (DaiJsBridge)receiver;
            ((ke.c_2)argument).addJavascriptInterface(bridge, "DaiNativePlugin");
            return;
        }

        case 17:
            ((l_2)receiver).c((String)argument, Boolean.FALSE);
            return;

        case 18:
            ((ControlsFactory)receiver).apply((PlaybackConfig)argument);
            return;

        case 19:
        {
            String path = (String)receiver;
            ImageView view = (ImageView)argument;
            // A null path becomes an empty one so the single check below covers both. An empty
            // path loads only the bg_jw_no_image drawable and leaves the view's visibility as it
            // was.
            if (path == null)
            {
                path = "";
            }
            if (path.isEmpty())
            {
                q_2 picasso = q_2.d();
                new v_2(picasso, null, R.drawable.bg_jw_no_image).a(view);
                return;
            }
            // Relative paths are loaded from the app's assets
            if (!path.startsWith("/") && !path.contains("//"))
            {
                // A path with no leading slash and no double slash counts as an asset name. So
                // img/logo.png gets the asset prefix, while /data/logo.png or any value with a
                // scheme separator is left unchanged.
                path = "file:///android_asset/".concat(path);
            }
            view.setVisibility(View.VISIBLE);
            q_2 picasso = q_2.d();
            v_2 request;
            if (path == null)
            {
                request = new v_2(picasso, null, 0);
            } else
            {
                if (path.trim().length() == 0)
                {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                Uri uri = Uri.parse(path);
                request = new v_2(picasso, uri, 0);
            }
            // Field d of the request is set to the bg_jw_no_image drawable, the same one the
            // empty-path branch loads, before a is called with the view.
            request.d = R.drawable.bg_jw_no_image;
            request.c = false;
            request.a(view);
            return;
        }

        case 20:
        {
            OnairPlayerFragment fragment = (OnairPlayerFragment)receiver;
            OnairItem item = (OnairItem)argument;
            // Each call builds a fresh ImageView. It is wrap_content wide and 16 dp tall,
            // converted to pixels, and tagged with the item's channel code.
            ImageView logoView = new ImageView(fragment.requireContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            KBSPlusUtil util = KBSPlusUtil.INSTANCE;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            params.height = util.fromDpToPixelAsInt(context, 16F);
            logoView.setLayoutParams(params);
            logoView.setTag(item.getChannel_code());
            OnairCallbackScreen callbackScreen = fragment.mCallbackScreen;
            if (callbackScreen == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                throw null;
            }
            // The container is cleared before either branch adds the new view, so the header holds
            // exactly one logo after each run.
            callbackScreen.getHeaderMetaLogoContainer().removeAllViews();
            // Items outside group G09, and the K_DD_INDIA channel even inside it, load a logo by
            // channel code; any other G09 item loads the item's own logo image path. For example,
            // a G09 item with some other channel code takes the else branch.
            if (!Intrinsics.areEqual(ChannelGroup.G09.getValue(), item.getChannel_group()) || Intrinsics.areEqual(Channel.K_DD_INDIA.getChannelCode(), item.getChannel_code()))
            {
                OnairCallbackScreen screen = fragment.mCallbackScreen;
                if (screen == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                    throw null;
                }
                screen.getHeaderMetaLogoContainer().addView(logoView);
                // mChannelLogoManager is only checked for initialization here; the logo itself is
                // loaded through the static ChannelLogoLoader.
                if (fragment.mChannelLogoManager == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mChannelLogoManager");
                    throw null;
                }
                ChannelLogoLoader.loadLogo(item.getChannel_code(), logoView, Boolean.TRUE);
            } else
            {
                OnairCallbackScreen screen = fragment.mCallbackScreen;
                if (screen == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mCallbackScreen");
                    throw null;
                }
                screen.getHeaderMetaLogoContainer().addView(logoView);
                if (fragment.mChannelLogoManager == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mChannelLogoManager");
                    throw null;
                }
                ChannelLogoLoader.loadImage(logoView, item.getImage_path_channel_logo());
            }
            return;
        }

        case 21:
            ((sc.b_2)argument).D(((sc.e_2)receiver).c);
            return;

        case 22:
        {
            sd.j_2 source = (sd.j_2)receiver;
            ((sd.n_2)argument).l.f(new sd.i_2(source, 1));
            return;
        }

        case 23:
        {
            ua.c_2 reportQueue = (ua.c_2)receiver;
            CountDownLatch latch = (CountDownLatch)argument;
            // Any exception in this block is swallowed so that countDown below always runs, and a
            // thread waiting on the latch is released even when the call fails.
            try
            {
                k1_2 holder = reportQueue.h;
                c6.c_2 priority = c6.c_2.HIGHEST;
                // The transport context from holder.b is given HIGHEST priority, then passed with
                // 1 to l on the d field of s_2.a().
                f6.j_2 transportContext = ((f6.j_2)holder.b).b(priority);
                s_2.a().d.l(transportContext, 1);
            }
            catch (Exception e) { }
            latch.countDown();
            return;
        }

        case 24:
        {
            VodPlayerFragment fragment = (VodPlayerFragment)receiver;
            NewsBreakCheck check = (NewsBreakCheck)argument;
            VodCallbackScreen screen = fragment.getCallbackScreen();
            // The null check throws before either screen is touched, so a null value never reaches
            // them.
            Intrinsics.checkNotNull(check);
            screen.setBreakingNews(check);
            fragment.getPlayerScreen().setBreakingNews(check);
            return;
        }

        default:
        {
            // The same URL is loaded into the player controls logo and the callback header logo.
            // An uninitialized mPlayerControls throws before either load.
            VodPlayerFragment fragment = (VodPlayerFragment)receiver;
            String url = (String)argument;
            KBSPlusUtil util = KBSPlusUtil.INSTANCE;
            VodPlayerControlsView controls = fragment.mPlayerControls;
            if (controls == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                throw null;
            }
            ImageView ivPlayerLogo = controls.getBinding().ivPlayerLogo;
            Intrinsics.checkNotNullExpressionValue(ivPlayerLogo, "ivPlayerLogo");
            util.loadUrl(ivPlayerLogo, url);
            ImageView ivVodCallbackHeaderMetaLogo = fragment.getCallbackScreen().getMBinding().ivVodCallbackHeaderMetaLogo;
            Intrinsics.checkNotNullExpressionValue(ivVodCallbackHeaderMetaLogo, "ivVodCallbackHeaderMetaLogo");
            util.loadUrl(ivVodCallbackHeaderMetaLogo, url);
            return;
        }
        }
    }
}
