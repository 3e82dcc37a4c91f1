/*
 * A Boolean observer function that ignores every value it receives, including null.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

internal object VodPlayerFragmentNoOpBooleanObserver : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {}
}
