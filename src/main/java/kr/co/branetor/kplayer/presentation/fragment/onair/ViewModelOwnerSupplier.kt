/*
 * Delegates to the given owner producer on every call, so each invocation may yield a different
 * owner.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner):
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
