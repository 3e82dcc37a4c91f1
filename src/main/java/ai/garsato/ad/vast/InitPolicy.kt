package ai.garsato.ad.vast

import okhttp3.OkHttpClient

suspend fun initPolicy(
    oKHttpClient: OkHttpClient
) {
    VastHandler.updateVastConfig(oKHttpClient, true)
}
