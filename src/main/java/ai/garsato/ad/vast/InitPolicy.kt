/*
 * Requests the policy config with the given client as a first attempt.
 */
package ai.garsato.ad.vast

import okhttp3.OkHttpClient

suspend fun loadPolicy(
    oKHttpClient: OkHttpClient
) {
    VastHandler.updateVastConfig(oKHttpClient, true)
}
