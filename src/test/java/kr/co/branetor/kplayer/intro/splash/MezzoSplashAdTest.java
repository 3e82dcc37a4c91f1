/*
 * Builds the splash-ad chain by hand from the generated dependency-injection factory methods, in
 * order: base URL, OkHttp client, Retrofit, API service, repository and use case. The request body
 * comes from MezzoApiManager's companion and is posted to the server started at the beginning. The
 * base URL must be the kplayer.server property plus "/mezzo/". The call must then succeed with an
 * empty seat bid list.
 */
package kr.co.branetor.kplayer.intro.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kr.co.branetor.data.repositoryimpl.adapi.MezzoApiRepositoryImpl;
import kr.co.branetor.domain.model.response.adapi.MezzoModel;
import kr.co.branetor.domain.usecase.ad.PostMezzoSplashAdUseCase;
import kr.co.branetor.domain.util.ResponseWrapper;
import kr.co.branetor.kplayer.common.di.api.MezzoApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.MezzoApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.MezzoApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.MezzoApiModule_ProvideRetrofitFactory;
import kr.co.branetor.standin.StandInServer;
import retrofit2.Retrofit;

/** K1's splash-ad path: the Mezzo request body posted through K1's Mezzo module chain to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MezzoSplashAdTest {

	@Test
	public void splashAdRequestGoesToTheStandInServer() throws Exception {
		StandInServer.start();
		String baseUrl = MezzoApiModule_ProvideBaseUrlFactory.provideBaseUrl();
		assertEquals(System.getProperty("kplayer.server") + "/mezzo/", baseUrl);
		Retrofit retrofit = MezzoApiModule_ProvideRetrofitFactory.provideRetrofit(
				MezzoApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(), baseUrl);
		PostMezzoSplashAdUseCase useCase = new PostMezzoSplashAdUseCase(
				new MezzoApiRepositoryImpl(MezzoApiModule_ProvideApiServiceFactory.provideApiService(retrofit)));

		// Java calls runBlocking with an explicit empty context and a lambda that passes its
		// continuation on to the suspending execute, which blocks the test thread until the reply
		// arrives.
		ResponseWrapper<MezzoModel> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
				(scope, continuation) -> useCase.execute(MezzoApiManager.Companion.getMezzoModel(), continuation));

		// The assertion message is the wrapper's string form, so a failure shows which result came
		// back.
		assertTrue(String.valueOf(result), result instanceof ResponseWrapper.Success);
		// the stand-in has no ad to give: an empty seat bid
		assertTrue(((ResponseWrapper.Success<MezzoModel>) result).getBody().getSeatbid().isEmpty());
	}
}
