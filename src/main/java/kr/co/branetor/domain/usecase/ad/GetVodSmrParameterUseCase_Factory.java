/*
 * Supplies GetVodSmrParameterUseCase objects through the javax.inject Provider interface: each
 * get() asks the stored repository provider for an MfApiRepository and hands it to newInstance.
 */
package kr.co.branetor.domain.usecase.ad;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

public final class GetVodSmrParameterUseCase_Factory implements Provider<GetVodSmrParameterUseCase> {
  private final Provider<MfApiRepository> mfApiRepositoryProvider;

  public GetVodSmrParameterUseCase_Factory(Provider<MfApiRepository> mfApiRepositoryProvider) {
    this.mfApiRepositoryProvider = mfApiRepositoryProvider;
  }

  @Override
  public GetVodSmrParameterUseCase get() {
    // A new use case is built on every call and none is cached here.
    return newInstance(mfApiRepositoryProvider.get());
  }

  public static GetVodSmrParameterUseCase_Factory create(
      Provider<MfApiRepository> mfApiRepositoryProvider) {
    return new GetVodSmrParameterUseCase_Factory(mfApiRepositoryProvider);
  }

  /**
   * Builds from an already obtained repository without going through any provider.
   */
  public static GetVodSmrParameterUseCase newInstance(MfApiRepository mfApiRepository) {
    return new GetVodSmrParameterUseCase(mfApiRepository);
  }
}
