/*
 * Builds KidsVodPlayerCallbackScreenViewModel instances from eight use case providers. The
 * constructor and create store the providers, get pulls one value from each on every call, and
 * newInstance passes them on in the view model constructor's order: stream, kids content list,
 * kids clip content, clip detail, content detail, SMR parameter, play history and IP check. Every
 * use case has its own type, so passing them in the wrong order fails to compile instead of mixing
 * them up.
 */
package kr.co.branetor.kplayer.kids.vod;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.ad.GetVodSmrParameterWithProgramCodeUseCase;
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetKidsClipContentUseCase;
import kr.co.branetor.domain.usecase.vod.GetKidsContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetPlayHistoryContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodContentDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodStreamUseCase;

/**
 * Each get call builds a new view model; nothing here caches it.
 */
public final class KidsVodPlayerCallbackScreenViewModel_Factory implements Provider<KidsVodPlayerCallbackScreenViewModel> {
    /**
     * Fields are declared in a different order from the constructor parameters, and only the
     * assignments in the constructor link each one to its parameter.
     */
    private final Provider<GetClipDetailUseCase> getClipDetailUseCaseProvider;
    private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;
    private final Provider<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider;
    private final Provider<GetVodStreamUseCase> getVodStreamUseCaseProvider;
    private final Provider<GetVodContentDetailUseCase> getVodContentDetailUseCaseProvider;
    private final Provider<GetKidsContentListUseCase> getVodKidsContentListUseCaseProvider;
    private final Provider<GetVodSmrParameterWithProgramCodeUseCase> getVodSmrParameterWithProgramCodeUseCaseProvider;
    private final Provider<GetPlayHistoryContentListUseCase> getVodPlayHistoryContentListUseCaseProvider;

    public KidsVodPlayerCallbackScreenViewModel_Factory(Provider<GetVodStreamUseCase> getVodStreamUseCase, Provider<GetKidsContentListUseCase> getVodKidsContentListUseCase, Provider<GetKidsClipContentUseCase> getVodKidsClipContentUseCase, Provider<GetClipDetailUseCase> getClipDetailUseCase, Provider<GetVodContentDetailUseCase> getVodContentDetailUseCase, Provider<GetVodSmrParameterWithProgramCodeUseCase> getVodSmrParameterWithProgramCodeUseCase, Provider<GetPlayHistoryContentListUseCase> getVodPlayHistoryContentListUseCase, Provider<GetIpCheckUseCase> getIpCheckUseCase) {
        this.getVodStreamUseCaseProvider = getVodStreamUseCase;
        this.getVodKidsContentListUseCaseProvider = getVodKidsContentListUseCase;
        // The clip content provider arrives as getVodKidsClipContentUseCase but is stored as
        // getKidsClipContentUseCaseProvider.
        this.getKidsClipContentUseCaseProvider = getVodKidsClipContentUseCase;
        this.getClipDetailUseCaseProvider = getClipDetailUseCase;
        this.getVodContentDetailUseCaseProvider = getVodContentDetailUseCase;
        this.getVodSmrParameterWithProgramCodeUseCaseProvider = getVodSmrParameterWithProgramCodeUseCase;
        this.getVodPlayHistoryContentListUseCaseProvider = getVodPlayHistoryContentListUseCase;
        this.getIpCheckUseCaseProvider = getIpCheckUseCase;
    }

    @Override
    public KidsVodPlayerCallbackScreenViewModel get() {
        // Calls get on each provider once per view model, so an unscoped use case is created fresh
        // for each new view model.
        return newInstance(this.getVodStreamUseCaseProvider.get(), this.getVodKidsContentListUseCaseProvider.get(), this.getKidsClipContentUseCaseProvider.get(), this.getClipDetailUseCaseProvider.get(), this.getVodContentDetailUseCaseProvider.get(), this.getVodSmrParameterWithProgramCodeUseCaseProvider.get(), this.getVodPlayHistoryContentListUseCaseProvider.get(), this.getIpCheckUseCaseProvider.get());
    }

    /**
     * Static alternative to the constructor, with the same parameter order.
     */
    public static KidsVodPlayerCallbackScreenViewModel_Factory create(Provider<GetVodStreamUseCase> getVodStreamUseCase, Provider<GetKidsContentListUseCase> getVodKidsContentListUseCase, Provider<GetKidsClipContentUseCase> getVodKidsClipContentUseCase, Provider<GetClipDetailUseCase> getClipDetailUseCase, Provider<GetVodContentDetailUseCase> getVodContentDetailUseCase, Provider<GetVodSmrParameterWithProgramCodeUseCase> getVodSmrParameterWithProgramCodeUseCase, Provider<GetPlayHistoryContentListUseCase> getVodPlayHistoryContentListUseCase, Provider<GetIpCheckUseCase> getIpCheckUseCase) {
        return new KidsVodPlayerCallbackScreenViewModel_Factory(getVodStreamUseCase, getVodKidsContentListUseCase, getVodKidsClipContentUseCase, getClipDetailUseCase, getVodContentDetailUseCase, getVodSmrParameterWithProgramCodeUseCase, getVodPlayHistoryContentListUseCase, getIpCheckUseCase);
    }

    /**
     * Builds a view model from ready use case instances without going through providers; get uses
     * it after resolving each provider.
     */
    public static KidsVodPlayerCallbackScreenViewModel newInstance(GetVodStreamUseCase getVodStreamUseCase, GetKidsContentListUseCase getVodKidsContentListUseCase, GetKidsClipContentUseCase getVodKidsClipContentUseCase, GetClipDetailUseCase getClipDetailUseCase, GetVodContentDetailUseCase getVodContentDetailUseCase, GetVodSmrParameterWithProgramCodeUseCase getVodSmrParameterWithProgramCodeUseCase, GetPlayHistoryContentListUseCase getVodPlayHistoryContentListUseCase, GetIpCheckUseCase getIpCheckUseCase) {
        return new KidsVodPlayerCallbackScreenViewModel(getVodStreamUseCase, getVodKidsContentListUseCase, getVodKidsClipContentUseCase, getClipDetailUseCase, getVodContentDetailUseCase, getVodSmrParameterWithProgramCodeUseCase, getVodPlayHistoryContentListUseCase, getIpCheckUseCase);
    }
}
