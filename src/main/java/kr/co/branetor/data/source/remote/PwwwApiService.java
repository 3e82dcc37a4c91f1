package kr.co.branetor.data.source.remote;

import hm.o0;

import im.GET;
import im.Url;

import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel;

import ug.Continuation;

public interface PwwwApiService {
    @GET
    Object requestNonBroadcastList(@Url String str, Continuation<? super o0<KVodNonBroadCastModel>> continuation);

}
