/*
 * A single Runnable class that performs one of many small deferred actions, picked by taskType, on
 * whatever thread runs it. Each case casts target and arg to the types it expects, so a mismatched
 * pair fails with ClassCastException at run time rather than at construction. The actions include
 * lifecycle hand-offs, exposing bridges to a PlayerWebView, forwarding playback events, tagging
 * views, parsing cue JSON and scaling percentage times, completing a future, and wrapping
 * runnables with thread setup.
 */
package app.fullscreen;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;

import app.controls.PlayerPresenter;
import app.cues.CueItem;
import app.event2.CodeMessageEvent;
import app.events.PlayerEventHandler;
import app.handlers.ActionDispatcher;
import app.jsbridge.InitializationHandler;
import app.jsbridge.WebResultHandler;
import app.jsbridge.WebResultListener;
import app.player.PlaylistBridge;
import app.player.WebPlayerBridge;
import app.player2.PlayerController;
import app.player2.TrackSelectionManager;
import app.task.EventReceiver;
import app.web.PlayerWebView;
import app.web.PlayerWebViewClient;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import motion.SearchFactory;

import app.ads3.AdUtils;

import app.back.d0_2;
import app.back.n_2;

import ha.o_2;

import app.handler.m_2;

import player.jsevents.JsEventBridge;

import provider.bridge.ProviderBridge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunner implements Runnable {
  /**
   * Values 0–28 select a case; any other value falls to the default, which treats target as an
   * EventReceiver.
   */
  public final int taskType;
  public final Object target;
  public final Object arg;

  public TaskRunner(Object target, int taskType, Object arg) {
    this.taskType = taskType;
    this.target = target;
    this.arg = arg;
  }

  @Override
  public final void run() {
    switch (taskType) {
      case 0:
        {
          // OrientationLock's constructor posts this case through its handler with the lifecycle
          // object as arg.
          OrientationLock lock = (OrientationLock) target;
          ((t_2) arg).a(lock);
          return;
        }
      case 1:
        {
          FullscreenLifecycleObserver observer = (FullscreenLifecycleObserver) target;
          ((t_2) arg).a(observer);
          return;
        }
      case 2:
        {
          DispatchQueue queue = (DispatchQueue) target;
          Runnable runnable = (Runnable) arg;
          // A refused offer throws rather than dropping the runnable; a() is called only after an
          // accepted one.
          if (!queue.d.offer(runnable)) {
            throw new IllegalStateException("cannot enqueue any more runnables");
          } else {
            queue.a();
          }
          return;
        }
      case 3:
        {
          // Exposes the bridge to page JavaScript under this fixed name; WebView makes an added
          // interface visible from the next page load on.
          PlaylistBridge bridge = (PlaylistBridge) target;
          ((PlayerWebView) arg).addJavascriptInterface(bridge, "SDKPlaylistItemCallbackController");
          return;
        }
      case 4:
        {
          WebPlayerBridge bridge = (WebPlayerBridge) target;
          String script = (String) arg;
          // A null callback discards the script's result; WebView expects this call on its UI
          // thread.
          bridge.webView.evaluateJavascript(script, null);
          return;
        }
      case 5:
        {
          PlayerController controller = (PlayerController) target;
          List cues = (List) arg;
          // Without a subtitle view the cues are dropped.
          if (controller.subtitleView != null) {
            controller.subtitleView.setCues(cues);
          }
          return;
        }
      case 6:
        {
          TrackSelectionManager manager = (TrackSelectionManager) target;
          ArrayList tracks = (ArrayList) arg;
          // retryCount rises before the update, so this attempt is counted even if
          // updateAudioTracks throws.
          manager.retryCount++;
          manager.updateAudioTracks(tracks);
          return;
        }
      case 7:
        // Cases 7–13 pass target and arg unchanged to a static helper on the named library class.
        AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) target, (String) arg);
        return;
      case 8:
        NetworkTypeObserver.a((NetworkTypeObserver) target, (NetworkTypeObserver.Listener) arg);
        return;
      case 9:
        VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) target, (VideoSize) arg);
        return;
      case 10:
        VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) target, (String) arg);
        return;
      case 11:
        VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) target, (Exception) arg);
        return;
      case 12:
        SphericalGLSurfaceView.b((SphericalGLSurfaceView) target, (SurfaceTexture) arg);
        return;
      case 13:
        RemovalListeners.a((RemovalListener) target, (RemovalNotification) arg);
        return;
      case 14:
        {
          SearchFactory factory = (SearchFactory) target;
          View[] views = (View[]) arg;
          int timestampKey = factory.timestampTagKey;
          int count = views.length;
          int index = 0;
          // A key of -1 turns a step off; for example, timestampTagKey 5 and resetTagKey -1 on
          // three views stamp three tags and clear none.
          if (timestampKey != -1) {
            while (true) {
              if (index >= count) {
                break;
              }

              // Each view gets its own nanoTime reading, so stamps in one batch can differ
              // slightly. Android's setTag(int, Object) rejects keys that are not application
              // resource ids.
              views[index].setTag(factory.timestampTagKey, System.nanoTime());
              ++index;
            }
          }

          if (factory.resetTagKey != -1) {
            for (index = 0; index < count; ++index) {
              views[index].setTag(factory.resetTagKey, null);
            }
          }

          return;
        }
      case 15:
        {
          InitializationHandler handler = (InitializationHandler) target;
          PlayerWebView webView = (PlayerWebView) arg;
          webView.addJavascriptInterface(handler, "InitializationHandler");
          return;
        }
      case 16:
        {
          WebResultHandler handler = (WebResultHandler) target;
          PlayerWebView webView = (PlayerWebView) arg;
          webView.addJavascriptInterface(handler, "WebResultHandler");
          return;
        }
      case 17:
        {
          WebResultHandler handler = (WebResultHandler) target;
          String json = (String) arg;

          // The JSON is parsed again for each listener, so each listener gets its own list. Null
          // or unparseable JSON leaves cues null, and that listener is skipped.
          for (WebResultListener listener : (HashSet<WebResultListener>) handler.listeners) {
            JSONArray cueArray = null;
            ArrayList cues = null;
            if (json != null) {
              try {
                cueArray = new JSONArray(json);
              } catch (JSONException ex) {
                ex.printStackTrace();
                cueArray = null;
              }

              if (cueArray != null) {
                cues = new ArrayList();

                for (int i = 0; i < cueArray.length(); ++i) {
                  try {
                    JSONObject cueJson = cueArray.getJSONObject(i);
                    CueItem cue;
                    if (cueJson == null) {
                      cue = null;
                    } else {
                      // A missing begin becomes the empty string, which contains no percent sign
                      // and so is left unscaled; end stays null unless the key is present.
                      String begin = cueJson.optString("begin");
                      String end = null;
                      if (cueJson.has("end")) {
                        end = cueJson.optString("end");
                      }
                      String text = cueJson.optString("text", null);
                      String cueType = cueJson.optString("cueType", null);
                      cue = new CueItem(begin, end, text, cueType);
                    }
                    cues.add(cue);
                  } catch (JSONException ex) {
                    // A bad element is logged and skipped, and the rest of the array is still
                    // read.
                    ex.printStackTrace();
                  }
                }
              }
            }

            if (cues == null) {
              continue;
            }

            // Every listener is assumed to be a PlayerPresenter; any other type throws
            // ClassCastException.
            PlayerPresenter presenter = (PlayerPresenter) listener;
            double duration = 0.0;
            Double durationValue = (Double) presenter.durationLiveData.d();
            if (durationValue != null) {
              // With no duration value, percentage times scale against 0.0 and all become 0.0.
              duration = durationValue;
            }

            MutableLiveData playlist = presenter.playlistLiveData;
            ArrayList scaledCues = new ArrayList(cues);
            int position = 0;

            while (true) {
              if (position >= scaledCues.size()) {
                // The list is passed to playlistLiveData once, after every cue has been scaled.
                playlist.i(scaledCues);
                break;
              }

              CueItem cue = (CueItem) scaledCues.get(position);
              String begin = cue.begin;
              String end = cue.end;
              // Percentages are converted to absolute times relative to the duration
              if (begin.contains("%")) {
                // Example: begin "25%", end "50%" and duration 200.0 give begin "50.0" and end
                // "100.0". A non-numeric part such as "x%" throws NumberFormatException out of
                // run.
                double beginPercent = Double.parseDouble(cue.begin.replace("%", ""));
                String scaledEnd = end;
                // end is rescaled only when begin is a percentage too; an absolute begin leaves a
                // percentage end untouched.
                if (end != null) {
                  scaledEnd = end;
                  if (end.contains("%")) {
                    scaledEnd = String.valueOf(Double.parseDouble(end.replace("%", "")) * duration / 100.0);
                  }
                }

                // Items are replaced in the copy, which leaves the original cue list intact.
                scaledCues.set(position, new CueItem(String.valueOf(beginPercent * duration / 100.0), scaledEnd, cue.text, cue.cueType));
              }

              ++position;
            }
          }

          return;
        }
      case 18:
        {
          n_2 activity = (n_2) target;
          d0_2 dispatcher = (d0_2) arg;
          activity.getLifecycle().a(new u_2(dispatcher, 1, activity));
          return;
        }
      case 19:
        {
          o_2 provider = (o_2) target;
          gb.b_2 value = (gb.b_2) arg;
          // A second call finds b no longer equal to o_2.d and throws, as the message says.
          if (provider.b != o_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
          }

          gb.a_2 handler;
          // The stored handler is read and cleared and the value is stored under the provider's
          // lock; the handler is then called outside it.
          synchronized (provider) {
            handler = provider.a;
            provider.a = null;
            provider.b = value;
          }

          handler.f(value);
          return;
        }
      case 20:
        {
          ha.n_2 set = (ha.n_2) target;
          gb.b_2 value = (gb.b_2) arg;
          synchronized (set) {
            // While b is null, the value is kept as given in a; afterwards value.get() is added to
            // b instead.
            if (set.b == null) {
              set.a.add(value);
            } else {
              set.b.add(value.get());
            }

            return;
          }
        }
      case 21:
        {
          JsEventBridge bridge = (JsEventBridge) target;
          PlayerWebView webView = (PlayerWebView) arg;
          // Unlike the other bridges, this one supplies its own JavaScript name.
          webView.addJavascriptInterface(bridge, bridge.jsObjectName);
          return;
        }
      case 22:
        {
          ia.a_2 factory = (ia.a_2) target;
          Runnable runnable = (Runnable) arg;
          // The priority and the optional StrictMode policy apply to the calling thread, so this
          // case must run on the thread that executes the wrapped runnable.
          android.os.Process.setThreadPriority(factory.c);
          StrictMode.ThreadPolicy policy = factory.d;
          if (policy != null) {
            StrictMode.setThreadPolicy(policy);
          }

          runnable.run();
          return;
        }
      case 23:
        {
          Callable callable = (Callable) target;
          x.g_2 future = (ia.h_2) ((ActionDispatcher) arg).future;

          // Both the result and any Exception go into the future, so no Exception from call
          // escapes run.
          try {
            future.k(callable.call());
            return;
          } catch (Exception ex) {
            future.l(ex);
            return;
          }
        }
      case 24:
        ((PlayerWebView) target).setWebViewClient((PlayerWebViewClient) arg);
        return;
      case 25:
        {
          WebView webView = (PlayerWebView) target;
          Context context = (Context) arg;
          // The user agent string is built from the context by AdUtils.
          webView.getSettings().setUserAgentString(AdUtils.getUserAgent(context));
          return;
        }
      case 26:
        {
          PlayerEventHandler handler = (PlayerEventHandler) target;
          String value = (String) arg;
          handler.player.value = value;
          return;
        }
      case 27:
        {
          m_2 executor = (m_2) target;
          Runnable runnable = (Runnable) arg;

          // The finally block makes executor.a() run even when the runnable throws, and the
          // exception still propagates.
          try {
            runnable.run();
            return;
          } finally {
            executor.a();
          }
        }
      case 28:
        {
          ProviderBridge bridge = (ProviderBridge) target;
          ((PlayerWebView) arg).addJavascriptInterface(bridge, "activeProviderTracker");
          return;
        }
      // Every unknown taskType reaches this branch, negative values included.
      default:
        ((EventReceiver) target).handleEvent((CodeMessageEvent) arg);
    }
  }
}
