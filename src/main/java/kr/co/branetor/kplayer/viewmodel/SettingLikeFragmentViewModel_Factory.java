package kr.co.branetor.kplayer.viewmodel;

import inject.InstanceProvider;

import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase;
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase;
import kr.co.branetor.domain.usecase.vod.PostVodRequestFavoriteUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

/**
 * Creates a fresh SettingLikeFragmentViewModel per get(); no instance is cached by this factory.
 */
public final class SettingLikeFragmentViewModel_Factory implements InstanceProvider {
    /**
     * Field names do not follow the types. This provider supplies GetClipDetailUseCase, and the
     * one below supplies GetHomeFavoriteContentsDetailUseCase.
     */
    private final InstanceProvider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider;
    private final InstanceProvider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider;
    private final InstanceProvider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider;
    private final InstanceProvider<PostVodRequestFavoriteUseCase> postRequestFavoriteUseCaseProvider;
    private final InstanceProvider<KSharedPreferences> sharedPreferencesProvider;

    /**
     * Argument order must match the SettingLikeFragmentViewModel constructor. Every type differs,
     * so a reorder breaks compilation instead of passing the wrong use case.
     */
    public SettingLikeFragmentViewModel_Factory(InstanceProvider<KSharedPreferences> sharedPreferencesProvider, InstanceProvider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider, InstanceProvider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider, InstanceProvider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider, InstanceProvider<PostVodRequestFavoriteUseCase> postRequestFavoriteUseCaseProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.getHomeFavoriteListUseCaseProvider = getHomeFavoriteListUseCaseProvider;
        this.getHomeFavoriteVodContentsDetailUseCaseProvider = getHomeFavoriteVodContentsDetailUseCaseProvider;
        this.getHomeFavoriteClipContentsDetailUseCaseProvider = getHomeFavoriteClipContentsDetailUseCaseProvider;
        this.postRequestFavoriteUseCaseProvider = postRequestFavoriteUseCaseProvider;
    }

    public static SettingLikeFragmentViewModel_Factory create(InstanceProvider<KSharedPreferences> sharedPreferencesProvider, InstanceProvider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider, InstanceProvider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider, InstanceProvider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider, InstanceProvider<PostVodRequestFavoriteUseCase> postRequestFavoriteUseCaseProvider) {
        return new SettingLikeFragmentViewModel_Factory(sharedPreferencesProvider, getHomeFavoriteListUseCaseProvider, getHomeFavoriteVodContentsDetailUseCaseProvider, getHomeFavoriteClipContentsDetailUseCaseProvider, postRequestFavoriteUseCaseProvider);
    }

    /**
     * Builds directly from existing instances, skipping the providers.
     */
    public static SettingLikeFragmentViewModel newInstance(KSharedPreferences kSharedPreferences, GetHomeFavoriteListUseCase getHomeFavoriteListUseCase, GetHomeFavoriteContentsDetailUseCase getHomeFavoriteContentsDetailUseCase, GetClipDetailUseCase getClipDetailUseCase, PostVodRequestFavoriteUseCase postVodRequestFavoriteUseCase) {
        return new SettingLikeFragmentViewModel(kSharedPreferences, getHomeFavoriteListUseCase, getHomeFavoriteContentsDetailUseCase, getClipDetailUseCase, postVodRequestFavoriteUseCase);
    }

    @Override // inject.InstanceProvider
    public SettingLikeFragmentViewModel get() {
        // Providers are resolved on each call in constructor order; an exception from any of them
        // aborts construction.
        return newInstance(this.sharedPreferencesProvider.get(), this.getHomeFavoriteListUseCaseProvider.get(), this.getHomeFavoriteVodContentsDetailUseCaseProvider.get(), this.getHomeFavoriteClipContentsDetailUseCaseProvider.get(), this.postRequestFavoriteUseCaseProvider.get());
    }
}
