/*
 * Wraps MainActivity as a callable that finishes that activity when invoked.
 */
package kr.co.branetor.kplayer.presentation.activity

internal class FinishActivityAction(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
