/*
 * Builds HomeFragmentViewModel instances for dependency injection from seven use-case providers.
 * The constructor or create stores the providers. Each get call asks every provider for one value
 * and hands the seven values to newInstance, which calls the view model constructor. Nothing is
 * cached here, so every get returns a new view model. Whether the use cases are shared between
 * view models depends on the providers passed in.
 */
package kr.co.branetor.kplayer.normal.home;

import kr.co.branetor.domain.usecase.GetBreakingNewsBannerUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeContentsItemsUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase;
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowNewsBreakCheckUseCase;
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase;

import javax.inject.Provider;

public final class HomeFragmentViewModel_Factory implements Provider {
    /**
     * Fields are declared in a different order from the constructor. Assignment is by name, so
     * this order has no effect.
     */
    private final Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider;
    private final Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider;
    private final Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider;
    private final Provider<GetHomeContentsItemsUseCase> getHomeContentsItemsUseCaseProvider;
    private final Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider;
    private final Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider;
    private final Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider;

    /**
     * All seven provider types differ, so passing two of them in swapped positions fails to
     * compile rather than wiring the wrong use case. The order to keep is: contents items, play
     * list, favorite list, favorite VOD detail, breaking news banner, clip detail, on-air
     * news-break check.
     */
    public HomeFragmentViewModel_Factory(Provider<GetHomeContentsItemsUseCase> getHomeContentsItemsUseCaseProvider, Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider, Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider, Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider, Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider, Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider, Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider) {
        this.getHomeContentsItemsUseCaseProvider = getHomeContentsItemsUseCaseProvider;
        this.getHomePlayListUseCaseProvider = getHomePlayListUseCaseProvider;
        this.getHomeFavoriteListUseCaseProvider = getHomeFavoriteListUseCaseProvider;
        this.getHomeFavoriteVodContentsDetailUseCaseProvider = getHomeFavoriteVodContentsDetailUseCaseProvider;
        this.getBreakingNewsBannerUseCaseProvider = getBreakingNewsBannerUseCaseProvider;
        this.getHomeFavoriteClipContentsDetailUseCaseProvider = getHomeFavoriteClipContentsDetailUseCaseProvider;
        this.getOnairNowNewsBreakCheckUseCaseProvider = getOnairNowNewsBreakCheckUseCaseProvider;
    }

    @Override
    public HomeFragmentViewModel get() {
        // The providers are read in constructor order, and each get pulls fresh values from them.
        // Calling get twice therefore builds two view models, and it calls each provider twice.
        return newInstance(this.getHomeContentsItemsUseCaseProvider.get(), this.getHomePlayListUseCaseProvider.get(), this.getHomeFavoriteListUseCaseProvider.get(), this.getHomeFavoriteVodContentsDetailUseCaseProvider.get(), this.getBreakingNewsBannerUseCaseProvider.get(), this.getHomeFavoriteClipContentsDetailUseCaseProvider.get(), this.getOnairNowNewsBreakCheckUseCaseProvider.get());
    }

    /**
     * Static equivalent of the constructor. It takes the same seven providers in the same order
     * and returns a new factory on each call.
     */
    public static HomeFragmentViewModel_Factory create(Provider<GetHomeContentsItemsUseCase> getHomeContentsItemsUseCaseProvider, Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider, Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider, Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider, Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider, Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider, Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider) {
        return new HomeFragmentViewModel_Factory(getHomeContentsItemsUseCaseProvider, getHomePlayListUseCaseProvider, getHomeFavoriteListUseCaseProvider, getHomeFavoriteVodContentsDetailUseCaseProvider, getBreakingNewsBannerUseCaseProvider, getHomeFavoriteClipContentsDetailUseCaseProvider, getOnairNowNewsBreakCheckUseCaseProvider);
    }

    /**
     * Skips the providers entirely. It takes use cases that are already built and passes them to
     * the view model constructor in the same order that get uses, which get relies on.
     */
    public static HomeFragmentViewModel newInstance(GetHomeContentsItemsUseCase getHomeContentsItemsUseCase, GetHomePlayListUseCase getHomePlayListUseCase, GetHomeFavoriteListUseCase getHomeFavoriteListUseCase, GetHomeFavoriteContentsDetailUseCase getHomeFavoriteVodContentsDetailUseCase, GetBreakingNewsBannerUseCase getBreakingNewsBannerUseCase, GetClipDetailUseCase getHomeFavoriteClipContentsDetailUseCase, GetOnairNowNewsBreakCheckUseCase getOnairNowNewsBreakCheckUseCase) {
        return new HomeFragmentViewModel(getHomeContentsItemsUseCase, getHomePlayListUseCase, getHomeFavoriteListUseCase, getHomeFavoriteVodContentsDetailUseCase, getBreakingNewsBannerUseCase, getHomeFavoriteClipContentsDetailUseCase, getOnairNowNewsBreakCheckUseCase);
    }
}
