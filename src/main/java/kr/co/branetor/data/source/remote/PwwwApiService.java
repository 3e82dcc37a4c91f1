package kr.co.branetor.data.source.remote;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Url;

import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel;

import kotlin.coroutines.Continuation;

public interface PwwwApiService {
    @GET
    Object requestNonBroadcastList(@Url String str, Continuation<? super Response<KVodNonBroadCastModel>> continuation);

}
