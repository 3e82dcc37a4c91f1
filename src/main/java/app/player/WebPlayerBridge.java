/*
 * Runs JavaScript strings for the web player by posting them to a main-looper handler. Scripts
 * sent in deferred mode before ready are stored in pendingQueue, whose player points back here so
 * the setup controller can replay them. Any other script must pass the license edition check for
 * each of its feature categories.
 */
package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.fullscreen.TaskRunner;

import license.LicenseState;

import licensing.Edition;
import licensing.EditionFeatures;
import licensing.LogCategory;

import queue.ComponentHolder;

import webview.PlayerWebView;

import java.util.ArrayList;

import kr.co.branetor.kplayer.R;

/**
 * WebView 플레이어와 native 코드 간 JS ↔ Java 브릿지
 * 라이선스 에디션 검사 후 스크립트를 메인 스레드에서 실행
 */
public final class WebPlayerBridge extends com.longtailvideo.jwplayer.f.g_2 {

    public final Context context;
    public final PlayerWebView webView;
    /**
     * While false, deferred-mode scripts are stored instead of run.
     */
    public boolean ready;
    public LicenseState licenseState;
    public final Handler mainHandler;
    public final ComponentHolder pendingQueue;

    public WebPlayerBridge(Context context2, PlayerWebView webView2) {
        context = context2;
        webView = webView2;
        mainHandler = new Handler(Looper.getMainLooper());
        ComponentHolder queue = new ComponentHolder();
        queue.commands = new ArrayList<>();
        queue.player = this;
        pendingQueue = queue;
    }

    // ====== 스크립트 실행 ======

    public void runScript(final String str, boolean z, LogCategory... logCategoryArr) {
        // Reaching the license check needs licenseState to be set. An INVALID edition skips the
        // check, and if any category does not list the current edition, an error is logged and
        // nothing runs.
        if (!ready && z) {
            ((ArrayList) pendingQueue.commands).add(new ScriptCommand(str, logCategoryArr));
            return;
        }
        Edition validate = (Edition) licenseState.edition;
        if (validate != Edition.INVALID) {
            for (LogCategory features : logCategoryArr) {
                Edition[] features_arr = (Edition[]) EditionFeatures.editionsByFeature.get(features);
                boolean found = false;
                for (Edition edition : features_arr) {
                    if (edition == validate) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    Log.e("LICENSE ERROR", context.getString(R.string.invalid_key_edition, validate));
                }
                if (!found) {
                    return;
                }
            }
        }
        mainHandler.post(new TaskRunner(this, 4, str));
    }

}
