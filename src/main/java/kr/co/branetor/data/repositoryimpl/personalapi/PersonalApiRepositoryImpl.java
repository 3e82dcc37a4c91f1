/*
 * Exposes the personal API to the domain layer by forwarding each repository call to the injected
 * PersonalApiService unchanged, so every result is the service's Response or the coroutine
 * suspension marker. Watch history, the paged play list and the live favorite-channel read, create
 * and delete all follow that one path, and the class keeps no state beyond the service reference.
 */
package kr.co.branetor.data.repositoryimpl.personalapi;

import kr.co.branetor.domain.model.request.personalapi.FavoriteChannelBody;
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelCreate;
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelDelete;
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelRead;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.data.source.remote.PersonalApiService;
import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;
import kr.co.branetor.kplayer.data.newModel.PlayHistoryEntity;
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayList;

import retrofit2.Response;

public final class PersonalApiRepositoryImpl implements PersonalApiRepository {

    private final PersonalApiService service;

    public PersonalApiRepositoryImpl(PersonalApiService service) {
        // Fails fast with an exception when a null service is passed, rather than deferring the
        // failure to the first request.
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override // kr.co.branetor.domain.repository.personalapi.PersonalApiRepository
    public Object requestPlayHistory(String accessToken, String contentsType, String contentsCode, Continuation<? super Response<PlayHistoryEntity>> $completion) {
        return this.service.requestPlayHistory(accessToken, contentsType, contentsCode, $completion);
    }

    @Override // kr.co.branetor.domain.repository.personalapi.PersonalApiRepository
    public Object requestPlayList(String accessToken, int pageNo, int pageSize, Continuation<? super Response<KHomePlayList>> $completion) {
        // pageNo and pageSize go through unchecked, so any range rules are whatever the server
        // applies.
        return this.service.requestPlayList(accessToken, pageNo, pageSize, $completion);
    }

    @Override
    public Object requestOnairFavoriteChannelRead(String token, Continuation<? super Response<FavoriteChannelRead>> $completion) {
        return this.service.requestOnairFavoriteChannelRead(token, $completion);
    }

    @Override
    public Object requestOnairFavoriteChannelCreate(String token, String channelCode, Continuation<? super Response<FavoriteChannelCreate>> $completion) {
        // Only the create call reshapes its argument: the bare channel code is wrapped in a
        // FavoriteChannelBody for the POST body, while delete passes the same code as a path
        // segment.
        return this.service.requestOnairFavoriteChannelCreate(token, new FavoriteChannelBody(channelCode), $completion);
    }

    @Override
    public Object requestOnairFavoriteChannelDelete(String token, String channelCode, Continuation<? super Response<FavoriteChannelDelete>> $completion) {
        return this.service.requestOnairFavoriteChannelDelete(token, channelCode, $completion);
    }
}
