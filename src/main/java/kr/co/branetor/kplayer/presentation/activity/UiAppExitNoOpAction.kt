/*
 * Singleton app-exit action that does nothing when invoked, for places that need a () -> Unit
 * callback.
 */
package kr.co.branetor.kplayer.presentation.activity

internal object UiAppExitNoOpAction: () -> Unit {
    override fun invoke() {
    }
}
