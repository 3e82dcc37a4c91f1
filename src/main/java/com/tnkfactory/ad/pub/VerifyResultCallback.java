/*
 * Delivers the outcome of a video verification request to the ad view's RewardVideoCallback as an
 * onError code; when no listener is set the outcome is dropped.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.Logger;

public final class VerifyResultCallback extends ResultCallback {
    public final BaseAdView owner;

    public VerifyResultCallback(BaseAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        Integer code = (Integer) result;
        // A null result becomes VIDEO_VERIFY_FAILED_ERROR, and any other Integer is passed on
        // unchanged.
        if(code == null) {
            code = AdListener.VIDEO_VERIFY_FAILED_ERROR;
        }
        
        RewardVideoCallback listener = owner.listener;
        if(listener != null) {
            listener.onError(code);
        }    
    }

    @Override
    public final void onFailure(Throwable error) {
        // A failed request is logged with the error text and reported as
        // VIDEO_VERIFY_FAILED_ERROR.
        Logger.log(StringDecoder.decrypt("853b41b3fb439e79b3686c4a32fc75a38fd407102a4288861e61be7a1aea85373858cb55b88d6cef0d389448fb0149")
                + error.toString());
        RewardVideoCallback listener = owner.listener;
        if(listener != null) {
            listener.onError(AdListener.VIDEO_VERIFY_FAILED_ERROR);
        }
    }
}
