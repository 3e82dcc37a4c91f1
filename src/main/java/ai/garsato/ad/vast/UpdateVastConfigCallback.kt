/*
 * Handles the policy config response. A failed first attempt triggers one more request through the
 * client from VastHandler.getUnSafeOkHttpClient. A successful body is parsed on a Default
 * coroutine, stored in vastConfigData, and used to set ad URLs, slot counts and request bounds.
 */
package ai.garsato.ad.vast

import ai.garsato.ad.util.NLog
import ai.garsato.ad.vast.task.VastPolicyTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kr.co.branetor.kplayer.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class UpdateVastConfigCallback(
    private val first: Boolean
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        NLog.e("onFailure.. IOException:${e}")
        // The retry passes false, so if that request also fails no further attempt is made.
        if (first) {
            // retry once with the fallback client
            CoroutineScope(Dispatchers.IO).launch {
                VastHandler.updateVastConfig(VastHandler.getUnSafeOkHttpClient().build(), false)
            }
        }
    }
    override fun onResponse(call: Call, response: Response) {
        NLog.d("onResponse.. success url:${vastConfigUrl.getPOLICY()}")
        // The stream is taken here but read later inside the coroutine; a missing body hands the
        // parser a null stream.
        val inputStream = response.body?.source()?.inputStream()
        // A parse failure is only printed, so everything after the parse is skipped and earlier
        // config values stay.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        CoroutineScope(Dispatchers.Default).launch(exceptionHandler) {
            // 값을 파싱하고 VastConfig에 설정
            val mobile = VastPolicyTask.INSTANCE.parse(inputStream)
            NLog.i("VAST parsing xml : $mobile")

            vastConfigData.mobile = mobile

            // Runs only when kplayer and preRollCfg are both present; otherwise earlier pre-roll
            // URLs and counts stay.
            mobile.kplayer?.preRollCfg?.let {
                vastConfigUrl.setPRE_ROLL(it.preRollUrl.toString())
                // In debug mode, live and NVOD URLs are fixed paths on BASE_URL_VAST instead of
                // the parsed ones.
                vastConfigUrl.setPRE_ROLL_LIVE( if (vastConfig.isDebugMode()) Constants.Api.Vast.BASE_URL_VAST + "xc/v/gApgZqbc/x/fst?token=" else it.preRollVodUrl.toString())
                vastConfigUrl.setPRE_ROLL_VOD(it.preRollVodUrl.toString())
                vastConfigUrl.setPRE_ROLL_NVOD(if (vastConfig.isDebugMode()) Constants.Api.Vast.BASE_URL_VAST + "xc/v/7FKtFsA3/x/fst?token=" else it.preRollNVodUrl.toString())
                vastConfigSlotCount.setPRE_ROLL(it.preRollSlotsCnt ?: 2)
            }

            mobile.kplayer?.liveMidRollCfg?.let {
                vastConfigUrl.setMID_ROLL( if (vastConfig.isDebugMode()) Constants.Api.Vast.BASE_URL_VAST + "xc/v/66HvfDS8/x/fst?token=" else it.liveMidRollUrl.toString())
                vastConfigUrl.setMID_ROLL_NVOD(if (vastConfig.isDebugMode()) Constants.Api.Vast.BASE_URL_VAST + "xc/v/7G555Ky3/x/fst?token=" else it.liveNVodMidRollUrl.toString())
                // Missing mid-roll values default to 10 first slots, 5 added slots, MAX_SEC 10 and
                // MIN_SEC 0.
                vastConfigSlotCount.setMID_ROLL_FIRST(it.liveMidRollFirstSlotsCnt ?: 10)
                vastConfigSlotCount.setMID_ROLL_ADD(it.liveMidRollAddSlotsCnt ?: 5)
                vastConfigRequestAd.setMAX_SEC(it.requestAdMaxSec ?: 10)
                vastConfigRequestAd.setMIN_SEC(it.requestAdMinSec ?: 0)
            }
        }.start()
    }
}
