/*
 * Wraps an activity as a function that returns its default ViewModelProvider.Factory, read from
 * the activity on each call.
 */
package kr.co.branetor.kplayer.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactoryAction(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
