/*
 * Wraps an owner-producing function and calls it afresh on each invocation, never caching the
 * returned owner.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner):
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
