/*
 * Supplies GetSsoUserInfoUseCase objects for Dagger's Factory contract from a stored
 * SsoApiRepository Provider. create wraps the Provider. get resolves a repository from it on every
 * call and delegates to newInstance, which invokes the use case constructor with that repository.
 */
package kr.co.branetor.domain.usecase.sso;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository;

public final class GetSsoUserInfoUseCase_Factory implements Factory<GetSsoUserInfoUseCase> {
  private final Provider<SsoApiRepository> ssoApiRepositoryProvider;

  public GetSsoUserInfoUseCase_Factory(
      Provider<SsoApiRepository> ssoApiRepositoryProvider) {
    this.ssoApiRepositoryProvider = ssoApiRepositoryProvider;
  }

  @Override
  public GetSsoUserInfoUseCase get() {
    return newInstance(ssoApiRepositoryProvider.get());
  }

  public static GetSsoUserInfoUseCase_Factory create(
      Provider<SsoApiRepository> ssoApiRepositoryProvider) {
    return new GetSsoUserInfoUseCase_Factory(ssoApiRepositoryProvider);
  }

  public static GetSsoUserInfoUseCase newInstance(SsoApiRepository ssoApiRepository) {
    return new GetSsoUserInfoUseCase(ssoApiRepository);
  }
}
