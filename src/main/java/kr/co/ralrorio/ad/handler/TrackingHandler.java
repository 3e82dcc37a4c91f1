/*
 * Sends tracking URLs as fire-and-forget HTTP requests. pingOnBackgroundThread ignores blank URLs,
 * wraps the trimmed URL in a transaction whose listener only logs success or prints the failure's
 * stack trace, and sends it through a new client wrapper using the shared timeout. getInstance
 * creates one shared instance on first use, but the ping method is static and uses no instance
 * state.
 */
package kr.co.ralrorio.ad.handler;

import android.content.Context;
import android.text.TextUtils;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.model.communicator.AsyncHttpClientAdWrapper;
import kr.co.ralrorio.ad.model.communicator.AsyncHttpClientTransaction;
import kr.co.ralrorio.ad.model.communicator.IAsyncHttpResponseListener;
import kr.co.ralrorio.ad.utils.A1LogUtil;

public class TrackingHandler {

    private static final String TAG = "TrackingHandler";
    private static TrackingHandler instance;

    /**
     * 생성 관리를 위한 싱글톤 패턴
     */
    public static TrackingHandler getInstance() {
        // Created on the first call and returned on every later one.
        if (instance == null) {
            instance = new TrackingHandler();
        }
        return instance;
    }

    /**
     * 이벤트 발생시에 비동기적으로 호출 처리 하기
     * 
     * @param context {@link android.content.Context}
     * @param trackingUrl 이벤트 발생시에 호출 하고자 하는 url
     */
    public static void pingOnBackgroundThread(final Context context, final String trackingUrl) {
        // isEmpty handles null and "", and the trim check also drops whitespace-only input such as
        // "   ".
        if (TextUtils.isEmpty(trackingUrl) || trackingUrl.trim().isEmpty())
            return;

        AsyncHttpClientTransaction transaction = new AsyncHttpClientTransaction(trackingUrl.trim(), new IAsyncHttpResponseListener() {
            @Override
            public void onSuccess(AsyncHttpClientTransaction transaction) {
                A1LogUtil.d(TAG, "pingOnBackgroundThread url :" + trackingUrl.trim());
                A1LogUtil.d(TAG, "pingOnBackgroundThread onSuccess");
            }

            @Override public void onFailure(AsyncHttpClientTransaction transaction) {
                // A failed ping is only printed; the caller receives no signal.
                transaction.getException().printStackTrace();
            }
        });

        // A new wrapper is made for each ping and nothing is returned, so the caller cannot
        // observe or cancel the request.
        AsyncHttpClientAdWrapper wrapper = new AsyncHttpClientAdWrapper(context, Vast2StaticVariables.HTTP_TIMEOUT_MILLI_SECS);
        wrapper.request(transaction);
    }
}
