/*
 * Supplies GetSsoUserAutoLoginUseCase objects through Dagger's Factory contract. create stores an
 * SsoApiRepository Provider in a new factory. Each get call asks that Provider for a repository
 * and hands it to newInstance. newInstance builds the use case with a plain constructor call, so
 * it can also be used without a Provider.
 */
package kr.co.branetor.domain.usecase.sso;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository;

public final class GetSsoUserAutoLoginUseCase_Factory implements Factory<GetSsoUserAutoLoginUseCase> {
  private final Provider<SsoApiRepository> ssoApiRepositoryProvider;

  public GetSsoUserAutoLoginUseCase_Factory(
      Provider<SsoApiRepository> ssoApiRepositoryProvider) {
    this.ssoApiRepositoryProvider = ssoApiRepositoryProvider;
  }

  @Override
  public GetSsoUserAutoLoginUseCase get() {
    return newInstance(ssoApiRepositoryProvider.get());
  }

  public static GetSsoUserAutoLoginUseCase_Factory create(
      Provider<SsoApiRepository> ssoApiRepositoryProvider) {
    return new GetSsoUserAutoLoginUseCase_Factory(ssoApiRepositoryProvider);
  }

  public static GetSsoUserAutoLoginUseCase newInstance(SsoApiRepository ssoApiRepository) {
    return new GetSsoUserAutoLoginUseCase(ssoApiRepository);
  }
}
