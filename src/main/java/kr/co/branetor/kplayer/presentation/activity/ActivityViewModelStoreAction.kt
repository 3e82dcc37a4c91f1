/*
 * Exposes an activity's ViewModelStore as a function value, reading the store from the activity on
 * each call.
 */
package kr.co.branetor.kplayer.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreAction(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
