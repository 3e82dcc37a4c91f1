package kr.co.branetor.domain.usecase;

import kg.c_2;

import kr.co.branetor.domain.repository.smrapi.SmrApiRepository;

/**
 * Builds a new PostSmrMediaLogUseCase on every get() call. Nothing is cached.
 */
public final class PostSmrMediaLogUseCase_Factory implements c_2 {
  private final c_2 smrApiRepositoryProvider;

  private PostSmrMediaLogUseCase_Factory(c_2 smrApiRepositoryProvider) {
    this.smrApiRepositoryProvider = smrApiRepositoryProvider;
  }

  @Override
  public PostSmrMediaLogUseCase get() {
    // The held object's get() must return a SmrApiRepository, or the cast throws
    // ClassCastException.
    return newInstance((SmrApiRepository) smrApiRepositoryProvider.get());
  }

  public static PostSmrMediaLogUseCase_Factory create(
      c_2 smrApiRepositoryProvider) {
    return new PostSmrMediaLogUseCase_Factory(smrApiRepositoryProvider);
  }

  public static PostSmrMediaLogUseCase newInstance(SmrApiRepository smrApiRepository) {
    return new PostSmrMediaLogUseCase(smrApiRepository);
  }
}
