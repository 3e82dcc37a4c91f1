/*
 * Builds SettingSubscriptionFragmentViewModel from three use cases, each supplied through a
 * javax.inject.Provider. Construction happens in two steps: the constructor or create() stores the
 * providers, then get() resolves them and hands the instances to newInstance(), which calls the
 * ViewModel constructor. Each get() call produces a new ViewModel.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.setting.GetMyPageSubscriptionUseCase;
import kr.co.branetor.domain.usecase.setting.PostMyPageSubscriptionDeleteUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase;

public final class SettingSubscriptionFragmentViewModel_Factory implements Provider {
    private final Provider<GetMyPageSubscriptionUseCase> getMyPageSubscriptionUseCaseProvider;
    private final Provider<GetVodProgramDetailUseCase> getVodProgramDetailUseCaseProvider;
    private final Provider<PostMyPageSubscriptionDeleteUseCase> postMyPageSubscriptionDeleteUseCaseProvider;

    /**
     * Order is subscription list, subscription delete, program detail, not the alphabetical field
     * order; create(), newInstance() and get() all follow it.
     */
    public SettingSubscriptionFragmentViewModel_Factory(Provider<GetMyPageSubscriptionUseCase> getMyPageSubscriptionUseCaseProvider, Provider<PostMyPageSubscriptionDeleteUseCase> postMyPageSubscriptionDeleteUseCaseProvider, Provider<GetVodProgramDetailUseCase> getVodProgramDetailUseCaseProvider) {
        this.getMyPageSubscriptionUseCaseProvider = getMyPageSubscriptionUseCaseProvider;
        this.postMyPageSubscriptionDeleteUseCaseProvider = postMyPageSubscriptionDeleteUseCaseProvider;
        this.getVodProgramDetailUseCaseProvider = getVodProgramDetailUseCaseProvider;
    }

    /**
     * Equivalent to calling the constructor directly.
     */
    public static SettingSubscriptionFragmentViewModel_Factory create(Provider<GetMyPageSubscriptionUseCase> getMyPageSubscriptionUseCaseProvider, Provider<PostMyPageSubscriptionDeleteUseCase> postMyPageSubscriptionDeleteUseCaseProvider, Provider<GetVodProgramDetailUseCase> getVodProgramDetailUseCaseProvider) {
        return new SettingSubscriptionFragmentViewModel_Factory(getMyPageSubscriptionUseCaseProvider, postMyPageSubscriptionDeleteUseCaseProvider, getVodProgramDetailUseCaseProvider);
    }

    /**
     * Static path for callers that already hold the three use cases; it bypasses the providers
     * entirely.
     */
    public static SettingSubscriptionFragmentViewModel newInstance(GetMyPageSubscriptionUseCase getMyPageSubscriptionUseCase, PostMyPageSubscriptionDeleteUseCase postMyPageSubscriptionDeleteUseCase, GetVodProgramDetailUseCase getVodProgramDetailUseCase) {
        return new SettingSubscriptionFragmentViewModel(getMyPageSubscriptionUseCase, postMyPageSubscriptionDeleteUseCase, getVodProgramDetailUseCase);
    }

    @Override // inject.Provider
    public SettingSubscriptionFragmentViewModel get() {
        // Each provider is asked once per call, in constructor order; if one throws, no ViewModel
        // is built.
        return newInstance(this.getMyPageSubscriptionUseCaseProvider.get(), this.postMyPageSubscriptionDeleteUseCaseProvider.get(), this.getVodProgramDetailUseCaseProvider.get());
    }
}
