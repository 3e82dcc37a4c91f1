/*
 * Builds SettingLikeFragmentViewModel from a KSharedPreferences and four use cases, each held as a
 * javax.inject.Provider. The constructor and create() only store the providers. get() resolves
 * each provider once per call and hands the results to newInstance(), which runs the ViewModel
 * constructor, so every get() returns a new ViewModel.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase;
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase;
import kr.co.branetor.domain.usecase.vod.PostVodRequestFavoriteUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class SettingLikeFragmentViewModel_Factory implements Provider {
    /**
     * Field names differ from their types: this clip-named provider holds a GetClipDetailUseCase,
     * and the next, vod-named one holds a GetHomeFavoriteContentsDetailUseCase, so match by type
     * when rewiring.
     */
    private final Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider;
    private final Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider;
    private final Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider;
    /**
     * Holds a PostVodRequestFavoriteUseCase despite the shorter field name.
     */
    private final Provider<PostVodRequestFavoriteUseCase> postRequestFavoriteUseCaseProvider;
    private final Provider<KSharedPreferences> sharedPreferencesProvider;

    /**
     * Parameter order is preferences, favorite list, favorite contents detail, clip detail, post
     * favorite; get() reads its providers in this same order.
     */
    public SettingLikeFragmentViewModel_Factory(Provider<KSharedPreferences> sharedPreferencesProvider, Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider, Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider, Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider, Provider<PostVodRequestFavoriteUseCase> postRequestFavoriteUseCaseProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.getHomeFavoriteListUseCaseProvider = getHomeFavoriteListUseCaseProvider;
        this.getHomeFavoriteVodContentsDetailUseCaseProvider = getHomeFavoriteVodContentsDetailUseCaseProvider;
        this.getHomeFavoriteClipContentsDetailUseCaseProvider = getHomeFavoriteClipContentsDetailUseCaseProvider;
        this.postRequestFavoriteUseCaseProvider = postRequestFavoriteUseCaseProvider;
    }

    public static SettingLikeFragmentViewModel_Factory create(Provider<KSharedPreferences> sharedPreferencesProvider, Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider, Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider, Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider, Provider<PostVodRequestFavoriteUseCase> postRequestFavoriteUseCaseProvider) {
        return new SettingLikeFragmentViewModel_Factory(sharedPreferencesProvider, getHomeFavoriteListUseCaseProvider, getHomeFavoriteVodContentsDetailUseCaseProvider, getHomeFavoriteClipContentsDetailUseCaseProvider, postRequestFavoriteUseCaseProvider);
    }

    /**
     * Usable without providers when the caller already holds instances; arguments pass to the
     * constructor unchanged and in order.
     */
    public static SettingLikeFragmentViewModel newInstance(KSharedPreferences kSharedPreferences, GetHomeFavoriteListUseCase getHomeFavoriteListUseCase, GetHomeFavoriteContentsDetailUseCase getHomeFavoriteContentsDetailUseCase, GetClipDetailUseCase getClipDetailUseCase, PostVodRequestFavoriteUseCase postVodRequestFavoriteUseCase) {
        return new SettingLikeFragmentViewModel(kSharedPreferences, getHomeFavoriteListUseCase, getHomeFavoriteContentsDetailUseCase, getClipDetailUseCase, postVodRequestFavoriteUseCase);
    }

    @Override // inject.Provider
    public SettingLikeFragmentViewModel get() {
        // Arguments are evaluated left to right, so providers are called in constructor order; a
        // provider that throws aborts the call before any ViewModel is created.
        return newInstance(this.sharedPreferencesProvider.get(), this.getHomeFavoriteListUseCaseProvider.get(), this.getHomeFavoriteVodContentsDetailUseCaseProvider.get(), this.getHomeFavoriteClipContentsDetailUseCaseProvider.get(), this.postRequestFavoriteUseCaseProvider.get());
    }
}
