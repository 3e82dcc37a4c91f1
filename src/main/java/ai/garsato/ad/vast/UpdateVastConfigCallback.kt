package ai.garsato.ad.vast

import ai.garsato.ad.util.NLog
import ai.garsato.ad.vast.VastConfig.RequestAd
import ai.garsato.ad.vast.VastConfig.SlotCount
import ai.garsato.ad.vast.VastConfig.Url
import ai.garsato.ad.vast.task.VastPolicyTask
import kotlinx.coroutines.CoroutineExceptionHandler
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
        NLog.e("onFailure.. IOException:${Unit}")
        if (first) {
            // retry once with the fallback client
            CoroutineScope(Dispatchers.IO).launch {
                VastHandler.updateVastConfig(VastHandler.getUnSafeOkHttpClient().build(), false)
            }
        }
    }
    override fun onResponse(call: Call, response: Response) {
        NLog.d("onResponse.. success url:${Url.POLICY}")
        val inputStream = response.body?.source()?.inputStream()
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        CoroutineScope(Dispatchers.Default).launch(exceptionHandler) {
            // 값을 파싱하고 VastConfig에 설정
            val mobile = VastPolicyTask.parse(inputStream)
            NLog.i("VAST parsing xml : $mobile")

            vastConfigData.mobile = mobile

            mobile.kplayer?.preRollCfg?.let {
                Url.PRE_ROLL = it.preRollUrl.toString()
                Url.PRE_ROLL_LIVE =  if (vastConfig.isDebugMode()) "https://adserver-dev.example/xc/v/gApgZqbc/x/fst?token=" else it.preRollVodUrl.toString()
                Url.PRE_ROLL_VOD = it.preRollVodUrl.toString()
                Url.PRE_ROLL_NVOD = if (vastConfig.isDebugMode()) "https://adserver-dev.example/xc/v/7FKtFsA3/x/fst?token=" else it.preRollNVodUrl.toString()
                SlotCount.PRE_ROLL = it.preRollSlotsCnt ?: 2
            }

            mobile.kplayer?.liveMidRollCfg?.let {
                Url.MID_ROLL =  if (vastConfig.isDebugMode()) "https://adserver-dev.example/xc/v/66HvfDS8/x/fst?token=" else it.liveMidRollUrl.toString()
                Url.MID_ROLL_NVOD = if (vastConfig.isDebugMode()) "https://adserver-dev.example/xc/v/7G555Ky3/x/fst?token=" else it.liveNVodMidRollUrl.toString()
                SlotCount.MID_ROLL_FIRST = it.liveMidRollFirstSlotsCnt ?: 10
                SlotCount.MID_ROLL_ADD = it.liveMidRollAddSlotsCnt ?: 5
                RequestAd.MAX_SEC = it.requestAdMaxSec ?: 10
                RequestAd.MIN_SEC = it.requestAdMinSec ?: 0
            }
        }.start()
    }
}
