/*
 * Provider-based factory for GetVodPrimeListUseCase. Each get() call pulls a WwwApiRepository from
 * the held provider and builds a new use case, so instances are never reused.
 */
package kr.co.branetor.domain.usecase.vod;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetVodPrimeListUseCase_Factory implements Provider<GetVodPrimeListUseCase> {
  private final Provider<WwwApiRepository> vodApiRepositoryProvider;

  private GetVodPrimeListUseCase_Factory(Provider<WwwApiRepository> vodApiRepositoryProvider) {
    this.vodApiRepositoryProvider = vodApiRepositoryProvider;
  }

  @Override
  public GetVodPrimeListUseCase get() {
    return newInstance(vodApiRepositoryProvider.get());
  }

  public static GetVodPrimeListUseCase_Factory create(
      Provider<WwwApiRepository> vodApiRepositoryProvider) {
    return new GetVodPrimeListUseCase_Factory(vodApiRepositoryProvider);
  }

  // Static path that builds the use case straight from a repository; get() goes through it too.
  public static GetVodPrimeListUseCase newInstance(WwwApiRepository vodApiRepository) {
    return new GetVodPrimeListUseCase(vodApiRepository);
  }
}
