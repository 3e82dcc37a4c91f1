/*
 * Turns each remote API service into its domain repository interface by wrapping it in the
 * matching implementation class. The class has no fields, so every provide method depends only on
 * its argument and builds a fresh implementation with new on each call. Each parameter carries a
 * network qualifier set to TypeEnum.APISERVICE, which picks which service instance is passed in.
 * The per-API factory classes call these methods and then reject a null result. No method reads
 * another's output, so calls may come in any order and from any thread.
 */
package kr.co.branetor.kplayer.common.di.repository;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.ChatApiNetwork;
import kr.co.branetor.data.qualifier.MezzoApiNetwork;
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
import kr.co.branetor.data.repositoryimpl.adapi.MezzoApiRepositoryImpl;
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
import kr.co.branetor.data.source.remote.MezzoApiService;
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
import kr.co.branetor.domain.repository.adapi.MezzoApiRepository;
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
 * Final and stateless, so a single instance can back every factory at once without any call
 * changing what later calls return.
 */
public final class RepositoryModule {

    /**
     * Wraps the StatNetwork-qualified service in a new StatApiRepositoryImpl; two calls give two
     * distinct repositories even when handed the same service.
     */
    public final StatApiRepository provideStatApiRepository(@StatNetwork(TypeEnum.APISERVICE) StatApiService statApiService) {
        // Kotlin's parameter check throws NullPointerException naming statApiService when it is
        // null, so no repository is ever built around a null service; every method below opens
        // with the same guard.
        Intrinsics.checkNotNullParameter(statApiService, "statApiService");
        return new StatApiRepositoryImpl(statApiService);
    }

    /**
     * Returns a new WwwApiRepositoryImpl over the service selected by WwwApiNetwork; nothing is
     * cached between calls.
     */
    public final WwwApiRepository provideWwwApiRepository(@WwwApiNetwork(TypeEnum.APISERVICE) WwwApiService wwwApiService) {
        Intrinsics.checkNotNullParameter(wwwApiService, "wwwApiService");
        return new WwwApiRepositoryImpl(wwwApiService);
    }

    /**
     * Builds MfApiRepositoryImpl from the MfApiNetwork service; the simple-mode method below uses
     * a separate qualifier and type, so the two cannot be mixed up.
     */
    public final MfApiRepository provideMfApiRepository(@MfApiNetwork(TypeEnum.APISERVICE) MfApiService mfApiService) {
        Intrinsics.checkNotNullParameter(mfApiService, "mfApiService");
        return new MfApiRepositoryImpl(mfApiService);
    }

    /**
     * Separate from the Mf method: both the qualifier and the service type differ, so a
     * simple-mode service never reaches MfApiRepositoryImpl.
     */
    public final MfSimpleModeApiRepository provideMfSimpleModeApiRepository(@MfSimpleModeApiNetwork(TypeEnum.APISERVICE) MfSimpleModeApiService mfSimpleModeApiService) {
        Intrinsics.checkNotNullParameter(mfSimpleModeApiService, "mfSimpleModeApiService");
        return new MfSimpleModeApiRepositoryImpl(mfSimpleModeApiService);
    }

    /**
     * Each call wraps the SmrApiNetwork-qualified service in a fresh SmrApiRepositoryImpl.
     */
    public final SmrApiRepository provideSmrApiRepository(@SmrApiNetwork(TypeEnum.APISERVICE) SmrApiService smrApiService) {
        Intrinsics.checkNotNullParameter(smrApiService, "smrApiService");
        return new SmrApiRepositoryImpl(smrApiService);
    }

    /**
     * Produces a new PwwwApiRepositoryImpl over whatever service the PwwwApiNetwork qualifier
     * resolves to.
     */
    public final PwwwApiRepository providePwwwApiRepository(@PwwwApiNetwork(TypeEnum.APISERVICE) PwwwApiService pwwwApiService) {
        Intrinsics.checkNotNullParameter(pwwwApiService, "pwwwApiService");
        return new PwwwApiRepositoryImpl(pwwwApiService);
    }

    /**
     * Wraps the PersonalApiNetwork service; a null argument fails in the check below before
     * construction.
     */
    public final PersonalApiRepository providePersonalApiRepository(@PersonalApiNetwork(TypeEnum.APISERVICE) PersonalApiService personalApiService) {
        Intrinsics.checkNotNullParameter(personalApiService, "personalApiService");
        return new PersonalApiRepositoryImpl(personalApiService);
    }

    /**
     * The qualifier is spelled PprogramApiNetwork while the service and repository types use
     * PProgram; the names stay as declared.
     */
    public final PProgramApiRepository providePProgramApiRepository(@PprogramApiNetwork(TypeEnum.APISERVICE) PProgramApiService pProgramApiService) {
        Intrinsics.checkNotNullParameter(pProgramApiService, "pProgramApiService");
        return new PProgramApiRepositoryImpl(pProgramApiService);
    }

    /**
     * Declared as MezzoApiRepository from the adapi package and backed by MezzoApiRepositoryImpl
     * around the qualified service.
     */
    public final MezzoApiRepository provideMezzoApiRepository(@MezzoApiNetwork(TypeEnum.APISERVICE) MezzoApiService mezzoApiService) {
        Intrinsics.checkNotNullParameter(mezzoApiService, "mezzoApiService");
        return new MezzoApiRepositoryImpl(mezzoApiService);
    }

    /**
     * Gives a new RedoApiRepositoryImpl for each call, built over the RedoApiNetwork service.
     */
    public final RedoApiRepository provideRedoApiRepository(@RedoApiNetwork(TypeEnum.APISERVICE) RedoApiService redoApiService) {
        Intrinsics.checkNotNullParameter(redoApiService, "redoApiService");
        return new RedoApiRepositoryImpl(redoApiService);
    }

    /**
     * Wraps the ChatApiNetwork-qualified service; like the others, it keeps no reference once it
     * returns.
     */
    public final ChatApiRepository provideChatApiRepository(@ChatApiNetwork(TypeEnum.APISERVICE) ChatApiService chatApiService) {
        Intrinsics.checkNotNullParameter(chatApiService, "chatApiService");
        return new ChatApiRepositoryImpl(chatApiService);
    }

    /**
     * Last mapping: SsoApiNetwork service in, a new SsoApiRepositoryImpl out.
     */
    public final SsoApiRepository provideSsoApiRepository(@SsoApiNetwork(TypeEnum.APISERVICE) SsoApiService ssoApiService) {
        Intrinsics.checkNotNullParameter(ssoApiService, "ssoApiService");
        return new SsoApiRepositoryImpl(ssoApiService);
    }
}
