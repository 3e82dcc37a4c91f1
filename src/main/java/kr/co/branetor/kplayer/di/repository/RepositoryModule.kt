/*
 * Maps each remote API service to its repository implementation. Every provide function takes one
 * service, tagged by a network annotation carrying TypeEnum.APISERVICE. It builds the matching
 * RepositoryImpl and returns it under its domain repository interface. The class holds no fields,
 * so the functions share no state and can be called in any order. The
 * RepositoryModule_Provide...Factory classes call these functions through a module instance and
 * null-check the result, which the Kotlin non-null return types already rule out.
 */
package kr.co.branetor.kplayer.di.repository;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.ChatApiNetwork;
import kr.co.branetor.data.qualifier.MfApiNetwork;
import kr.co.branetor.data.qualifier.MfSimpleModeApiNetwork;
import kr.co.branetor.data.qualifier.PersonalApiNetwork;
import kr.co.branetor.data.qualifier.PprogramApiNetwork;
import kr.co.branetor.data.qualifier.PwwwApiNetwork;
import kr.co.branetor.data.qualifier.RedoApiNetwork;
import kr.co.branetor.data.qualifier.SmrApiNetwork;
import kr.co.branetor.data.qualifier.SsoApiNetwork;
import kr.co.branetor.data.qualifier.StatNetwork;
import kr.co.branetor.data.qualifier.WwwApiNetwork;
import kr.co.branetor.data.repositoryimpl.chatapi.ChatApiRepositoryImpl;
import kr.co.branetor.data.repositoryimpl.mfapi.MfApiRepositoryImpl;
import kr.co.branetor.data.repositoryimpl.mfapi.MfSimpleModeApiRepositoryImpl;
import kr.co.branetor.data.repositoryimpl.personalapi.PersonalApiRepositoryImpl;
import kr.co.branetor.data.repositoryimpl.pprogramapi.PProgramApiRepositoryImpl;
import kr.co.branetor.data.repositoryimpl.pwwwapi.PwwwApiRepositoryImpl;
import kr.co.branetor.data.repositoryimpl.redoapi.RedoApiRepositoryImpl;
import kr.co.branetor.data.repositoryimpl.smrapi.SmrApiRepositoryImpl;
import kr.co.branetor.data.repositoryimpl.ssoapi.SsoApiRepositoryImpl;
import kr.co.branetor.data.repositoryimpl.statapi.StatApiRepositoryImpl;
import kr.co.branetor.data.repositoryimpl.wwwapi.WwwApiRepositoryImpl;
import kr.co.branetor.data.source.remote.ChatApiService;
import kr.co.branetor.data.source.remote.MfApiService;
import kr.co.branetor.data.source.remote.MfSimpleModeApiService;
import kr.co.branetor.data.source.remote.PProgramApiService;
import kr.co.branetor.data.source.remote.PersonalApiService;
import kr.co.branetor.data.source.remote.PwwwApiService;
import kr.co.branetor.data.source.remote.RedoApiService;
import kr.co.branetor.data.source.remote.SmrApiService;
import kr.co.branetor.data.source.remote.SsoApiService;
import kr.co.branetor.data.source.remote.StatApiService;
import kr.co.branetor.data.source.remote.WwwApiService;
import kr.co.branetor.domain.repository.chatapi.ChatApiRepository;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;
import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository;
import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;
import kr.co.branetor.domain.repository.pprogramapi.PProgramApiRepository;
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;
import kr.co.branetor.domain.repository.redoapi.RedoApiRepository;
import kr.co.branetor.domain.repository.smrapi.SmrApiRepository;
import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository;
import kr.co.branetor.domain.repository.statapi.StatApiRepository;
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

/**
 * Every call builds a fresh implementation object, so any sharing or scoping of repositories must
 * come from whoever calls these functions.
 */
class RepositoryModule {

    /**
     * The service arrives tagged MfApiNetwork(APISERVICE), and the returned MfApiRepositoryImpl is
     * constructed around exactly that service.
     */
    fun provideMfApiRepository(@MfApiNetwork(TypeEnum.APISERVICE) mfApiService: MfApiService): MfApiRepository =
        MfApiRepositoryImpl(mfApiService)

    /**
     * Kept apart from the MF repository: a separate service type, annotation and interface back
     * the simple-mode variant.
     */
    fun provideMfSimpleModeApiRepository(@MfSimpleModeApiNetwork(TypeEnum.APISERVICE) mfSimpleModeApiService: MfSimpleModeApiService): MfSimpleModeApiRepository =
        MfSimpleModeApiRepositoryImpl(mfSimpleModeApiService)

    /**
     * Constructs PProgramApiRepositoryImpl from the PprogramApiNetwork-tagged service; callers see
     * only the PProgramApiRepository interface.
     */
    fun providePProgramApiRepository(@PprogramApiNetwork(TypeEnum.APISERVICE) pProgramApiService: PProgramApiService): PProgramApiRepository =
        PProgramApiRepositoryImpl(pProgramApiService)

    /**
     * Returns a new PersonalApiRepositoryImpl on each call; nothing here caches it across
     * injections.
     */
    fun providePersonalApiRepository(@PersonalApiNetwork(TypeEnum.APISERVICE) personalApiService: PersonalApiService): PersonalApiRepository =
        PersonalApiRepositoryImpl(personalApiService)

    /**
     * Returns the Pwww implementation typed as its domain interface, keeping the data-layer class
     * out of callers' signatures.
     */
    fun providePwwwApiRepository(@PwwwApiNetwork(TypeEnum.APISERVICE) pwwwApiService: PwwwApiService): PwwwApiRepository =
        PwwwApiRepositoryImpl(pwwwApiService)

    /**
     * Same wrapping for the Redo service; APISERVICE is the only argument each annotation receives
     * here.
     */
    fun provideRedoApiRepository(@RedoApiNetwork(TypeEnum.APISERVICE) redoApiService: RedoApiService): RedoApiRepository =
        RedoApiRepositoryImpl(redoApiService)

    /**
     * Builds the Smr repository from the service tagged SmrApiNetwork(APISERVICE).
     */
    fun provideSmrApiRepository(@SmrApiNetwork(TypeEnum.APISERVICE) smrApiService: SmrApiService): SmrApiRepository =
        SmrApiRepositoryImpl(smrApiService)

    /**
     * The Sso service passes straight into the constructor with no extra configuration.
     */
    fun provideSsoApiRepository(@SsoApiNetwork(TypeEnum.APISERVICE) ssoApiService: SsoApiService): SsoApiRepository =
        SsoApiRepositoryImpl(ssoApiService)

    /**
     * Wraps the WwwApiNetwork-tagged service in WwwApiRepositoryImpl.
     */
    fun provideWwwApiRepository(@WwwApiNetwork(TypeEnum.APISERVICE) wwwApiService: WwwApiService): WwwApiRepository =
        WwwApiRepositoryImpl(wwwApiService)

    /**
     * Unlike the others, the annotation here is StatNetwork rather than an ApiNetwork name, though
     * it still takes APISERVICE.
     */
    fun provideStatApiRepository(@StatNetwork(TypeEnum.APISERVICE) statApiService: StatApiService): StatApiRepository =
        StatApiRepositoryImpl(statApiService)

    /**
     * The Chat repository is built from the ChatApiNetwork(APISERVICE) service and returned as
     * ChatApiRepository.
     */
    fun provideChatApiRepository(@ChatApiNetwork(TypeEnum.APISERVICE) chatApiService: ChatApiService): ChatApiRepository =
        ChatApiRepositoryImpl(chatApiService)
}
