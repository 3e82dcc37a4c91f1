/*
 * Continuation state for a suspending AdConfigCodec.updateChannel call. Its fields keep the call's
 * locals across suspension. invokeSuspend stores the resumed result and re-enters updateChannel
 * with this same object.
 */
package app.player4;

import java.util.HashMap;

import org.json.JSONException;

import player.events.AirStatus;
import kbs.ad.config.AdConfigCodec;
import ug.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    /**
     * Value delivered on resumption, which updateChannel reads when it is re-entered.
     */
    public Object result;
    public int resumeState;
    public HashMap params;
    public String url;
    public AirStatus channelStatus;
    public final AdConfigCodec service;

    public FetchContinuation(AdConfigCodec service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        // Marks the call as resumed before re-entering the suspend function.
        this.resumeState |= Integer.MIN_VALUE;
        return this.service.updateChannel(null, null, this);
    }
}
