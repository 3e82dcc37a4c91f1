/*
 * Implements MfApiRepository as a thin pass-through: each override calls one MfApiService method
 * and returns its Retrofit Response untouched, with no caching, mapping or error handling. Every
 * call except requestSmrParameterWithProgramCode passes its arguments positionally, so each relies
 * on the service declaring its parameters in the order written here. The overloads of
 * requestContentsDetail and requestOnairNow differ by an extra leading argument.
 */
package kr.co.branetor.kplayer.data.repositoryimpl

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.kplayer.data.newModel.ClipItem
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContents
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteVodContentsDetail
import kr.co.branetor.kplayer.data.newModel.KKidsVodReplayContents
import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContents
import kr.co.branetor.kplayer.data.newModel.KVodHighlightData
import kr.co.branetor.kplayer.data.newModel.KVodNonBroadcastDetail
import kr.co.branetor.kplayer.data.newModel.KVodProgramDetail
import kr.co.branetor.kplayer.data.newModel.KVodRequestFavorite
import kr.co.branetor.kplayer.data.newModel.KVodSearchFavorite
import kr.co.branetor.kplayer.data.newModel.KVodStreamData
import kr.co.branetor.kplayer.data.newModel.OnairLiveStream
import kr.co.branetor.kplayer.data.newModel.OnairNow
import kr.co.branetor.kplayer.data.newModel.OnairScheduleWeekly
import kr.co.branetor.kplayer.data.newModel.RequestFavoriteBody
import kr.co.branetor.kplayer.data.newModel.SmrClipList
import kr.co.branetor.kplayer.data.newModel.VodItem
import kr.co.branetor.kplayer.data.newModel.VodListEntity
import kr.co.branetor.kplayer.data.service.MfApiService
import retrofit2.Response

class MfApiRepositoryImpl(
    private val service: MfApiService,
): MfApiRepository {
    /**
     * The positional arguments go to the service as cid and then programCode, the reverse of this
     * method's own parameter order. Reordering either signature changes which value reaches which
     * service parameter.
     */
    override suspend fun requestContentsDetail(
        programCode: String,
        cid: String,
    ): Response<KHomeFavoriteVodContentsDetail> {
        return service.requestContentsDetail(
            cid,
            programCode
        )
    }

    /**
     * This overload is set apart by its leading appVer and its VodItem result, and here cid and
     * programCode are forwarded in the order this method declares them, unlike the two-argument
     * version.
     */
    override suspend fun requestContentsDetail(
        appVer:String,
        cid: String,
        programCode: String
    ): Response<VodItem> {
        return service.requestContentsDetail(
            appVer,
            cid,
            programCode
        )
    }

    /**
     * Both requestOnairNow overloads return List<OnairNow>. Kotlin picks this one for two String
     * arguments and the uhdRatio version for three.
     */
    override suspend fun requestOnairNow(
        liveCodeList: String,
        programCode: String
    ): Response<List<OnairNow>> {
        return service.requestOnairNow(
            liveCodeList,
            programCode
        )
    }

    override suspend fun requestOnairNow(
        uhdRatio: String,
        liveCodeList: String,
        programCode: String
    ): Response<List<OnairNow>> {
        return service.requestOnairNow(
            uhdRatio,
            liveCodeList,
            programCode
        )
    }

    /**
     * The seven positional arguments mix Int and String. The compiler catches a type mismatch, but
     * swapping two same-typed values such as chgIp and chgPgm would compile and send them to the
     * wrong service parameters.
     */
    override suspend fun requestBroadcastingContents(
        chTp: Int,
        chgId: Int,
        chgIp: String,
        chgPgm: String,
        cid: String,
        mediaYn: String,
        programCode: String
    ): Response<KVodBroadcastContents> {
        return service.requestBroadcastingContents(
            chTp,
            chgId,
            chgIp,
            chgPgm,
            cid,
            mediaYn,
            programCode
        )
    }

    override suspend fun requestClipDetail(id: String): Response<ClipItem> {
        return service.requestClipDetail(id)
    }

    override suspend fun requestFavorite(param: RequestFavoriteBody): Response<KVodRequestFavorite> {
        return service.requestFavorite(param)
    }

    /**
     * Forwards to service.requestFavoriteContents, whose name differs from this method's. endNum
     * comes before startNum in this order, so both signatures must agree on it.
     */
    override suspend fun requestFavoriteList(
        cid: String,
        endNum: Int,
        ratio: Int,
        startNum: Int,
        userCtn: String
    ): Response<KHomeFavoriteContents> {
        return service.requestFavoriteContents(
            cid,
            endNum,
            ratio,
            startNum,
            userCtn
        )
    }

    /**
     * Of the eight arguments, six are Strings, so the order must match the service declaration
     * exactly; same-typed values such as drmYn and tgNm would swap without any compile error.
     */
    override suspend fun requestKidsContents(
        cid: String,
        endNum: Int,
        startNum: Int,
        drmYn: String,
        tgNm: String,
        channelCode: String,
        programCode: String,
        tgNo: String
    ): Response<KKidsVodReplayContents> {
        return service.requestKidsContents(
            cid,
            endNum,
            startNum,
            drmYn,
            tgNm,
            channelCode,
            programCode,
            tgNo
        )
    }

    /**
     * cid is an Int here, while the other methods take it as a String. startNum comes before
     * endNum in this call, the reverse of requestFavoriteList.
     */
    override suspend fun requestLocalContents(
        appTp: String,
        cid: Int,
        mediaYn: String,
        chgFalw: String,
        tvodYn: String,
        evchCd: String,
        rcmdCd: String,
        startNum: Int,
        endNum: Int
    ): Response<VodListEntity> {
        return service.requestLocalContents(
            appTp,
            cid,
            mediaYn,
            chgFalw,
            tvodYn,
            evchCd,
            rcmdCd,
            startNum,
            endNum
        )
    }

    override suspend fun requestNonBroadcastDetail(programCode: String): Response<KVodNonBroadcastDetail> {
        return service.requestNonBroadcastDetail(programCode)
    }

    override suspend fun requestOnairLiveStream(
        cid: String,
        produceCode: String,
        quality: String
    ): Response<OnairLiveStream> {
        return service.requestOnairLiveStream(
            cid,
            produceCode,
            quality
        )
    }

    /**
     * Takes no parameters, so the service method alone decides what is requested.
     */
    override suspend fun requestOnairNowAwsS3(): Response<List<OnairNow>> {
        return service.requestOnairNowAwsS3()
    }

    /**
     * Returns a list per call, and onairDate is forwarded as a String without any parsing or
     * checking here.
     */
    override suspend fun requestOnairScheduleWeekly(
        cid: String,
        onairDate: String,
        programCode: String,
        uhdRatio: String
    ): Response<List<OnairScheduleWeekly>> {
        return service.requestOnairScheduleWeekly(
            cid,
            onairDate,
            programCode,
            uhdRatio
        )
    }

    override suspend fun requestProgramDetail(
        programCode: String,
        uhdRatio: String
    ): Response<KVodProgramDetail> {
        return service.requestProgramDetail(
            programCode,
            uhdRatio
        )
    }

    override suspend fun requestSearchFavorite(
        bssCode: String,
        cid: String,
        endNum: Int
    ): Response<KVodSearchFavorite> {
        return service.requestSearchFavorite(
            bssCode,
            cid,
            endNum
        )
    }

    /**
     * Returns the same type, KVodHighlightData, as requestTVClip, but through a different set of
     * arguments keyed by vodId.
     */
    override suspend fun requestSmrClip(
        drmYn: String,
        cid: String,
        endNum: Int,
        startNum: Int,
        vodId: String
    ): Response<KVodHighlightData> {
        return service.requestSmrClip(
            drmYn,
            cid,
            endNum,
            startNum,
            vodId
        )
    }

    /**
     * The only call in this class that passes its argument by name rather than by position.
     */
    override suspend fun requestSmrParameterWithProgramCode(
        programCode: String,
    ): Response<SmrClipList> {
        return service.requestSmrParameterWithProgramCode(
            programCode = programCode,
        )
    }

    /**
     * Forwards ten positional arguments, including appId, appVer, k and password. The repository
     * adds no defaults, so every value must come from the caller.
     */
    override suspend fun requestSportContents(
        cid: String,
        endNum: Int,
        platform: String,
        appId: String,
        appVer: String,
        k: String,
        password: String,
        programCode: String,
        ratio: Int,
        startNum: Int
    ): Response<VodListEntity> {
        return service.requestSportContents(
            cid,
            endNum,
            platform,
            appId,
            appVer,
            k,
            password,
            programCode,
            ratio,
            startNum
        )
    }

    override suspend fun requestStreamingURL(
        chCodeList: String,
        programCode: String
    ): Response<KVodStreamData> {
        return service.requestStreamingURL(
            chCodeList,
            programCode
        )
    }

    /**
     * chgPgm is an Int here but a String in requestBroadcastingContents, so one value can't serve
     * both without conversion. pageNumber is a single String rather than a start and end range.
     */
    override suspend fun requestTVClip(
        chgId: Int,
        chgPgm: Int,
        chgIp: String,
        chgFalw: String,
        cid: String,
        mediaYn: String,
        pageNumber: String,
        programCode: String
    ): Response<KVodHighlightData> {
        return service.requestTVClip(
            chgId,
            chgPgm,
            chgIp,
            chgFalw,
            cid,
            mediaYn,
            pageNumber,
            programCode
        )
    }

    /**
     * Passes seven positional arguments, five of them Strings, and as elsewhere their order must
     * match MfApiService.requestVodPlayerContents.
     */
    override suspend fun requestVodPlayerContents(
        cid: String,
        endNum: Int,
        ratio: Int,
        seasonCode: String,
        programCode: String,
        userCtn: String,
        vodId: String
    ): Response<VodListEntity> {
        return service.requestVodPlayerContents(
            cid,
            endNum,
            ratio,
            seasonCode,
            programCode,
            userCtn,
            vodId
        )
    }

}
