/*
 * Supplies ViewModel creation extras for an activity. It uses the given producer's result when a
 * producer exists, and otherwise falls back to the activity's default extras.
 */
package kr.co.branetor.kplayer.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasAction(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
): () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
