/*
 * Builds PostSmrMediaLogUseCase objects for dependency injection: on each get(), the factory takes
 * an SmrApiRepository from its Provider and passes it to newInstance. The constructor is private,
 * so the factory comes from create.
 */
package kr.co.branetor.domain.usecase;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.smrapi.SmrApiRepository;

public final class PostSmrMediaLogUseCase_Factory implements Provider {
  private final Provider smrApiRepositoryProvider;

  private PostSmrMediaLogUseCase_Factory(Provider smrApiRepositoryProvider) {
    this.smrApiRepositoryProvider = smrApiRepositoryProvider;
  }

  @Override
  public PostSmrMediaLogUseCase get() {
    // The Provider is raw, so its result is cast; a non-SmrApiRepository throws ClassCastException
    // here.
    return newInstance((SmrApiRepository) smrApiRepositoryProvider.get());
  }

  public static PostSmrMediaLogUseCase_Factory create(
      Provider smrApiRepositoryProvider) {
    return new PostSmrMediaLogUseCase_Factory(smrApiRepositoryProvider);
  }

  public static PostSmrMediaLogUseCase newInstance(SmrApiRepository smrApiRepository) {
    return new PostSmrMediaLogUseCase(smrApiRepository);
  }
}
