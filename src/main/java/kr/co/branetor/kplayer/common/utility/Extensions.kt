/*
 * Extension helpers in a companion object load images into an ImageView, step the music volume
 * with a spoken announcement, check TalkBack, and edit lists held in LiveData. volumeUp and
 * volumeDown announce a level clamped by getVolumeValue. They then pass the unclamped level to
 * setVolume, which applies only in-range values.
 */
package kr.co.branetor.kplayer.common.utility

import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData

import coil.ImageLoader
import coil.request.ImageRequest

import kr.co.branetor.utility.AccessibilityUtils

import coil.decode.SvgDecoder

class Extensions {
    companion object {
        fun ImageView.loadUrl(url: String) {
            // A dedicated loader is built with the extra decoder registered
            val imageLoader = ImageLoader.Builder(this.context)
                .componentRegistry { add(SvgDecoder(this@loadUrl.context)) }
                .build()
            // The request targets this view, so the result is set on it when loading finishes.
            imageLoader.enqueue(
                ImageRequest.Builder(this.context).apply {
                    this.data(url)
                }.target(this).build()
            )
        }

        fun Context.volumeUp(view: View) {
            // This is set inside apply and read in run, so the announcement and the set call use
            // the same level.
            var currentVolume = 0
            (getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
                // For example, at 15 of a maximum of 15 this gives 16, which is announced as 15
                // while the stream stays unchanged.
                currentVolume = getStreamVolume(STREAM_MUSIC)+1;
                AccessibilityUtils.viewAnnounceForAccessibility(view,"${getVolumeValue(this, currentVolume)}")
            }.run { setVolume(this, currentVolume) }
        }

        fun Context.volumeDown(view: View) {
            var currentVolume = 0
            (getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
                // At 0 this gives -1, which is announced as 0 while setVolume skips it.
                currentVolume = getStreamVolume(STREAM_MUSIC)-1;
                AccessibilityUtils.viewAnnounceForAccessibility(view,"${getVolumeValue(this, currentVolume)}")
            }.run { setVolume(this, currentVolume) }
        }

        fun Context.isTalkBackOn(): Boolean {
            (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?)?.run {
                // A null manager, or one that is enabled without touch exploration, yields false.
                if (isEnabled && isTouchExplorationEnabled) {
                    return true
                }
            }
            return false
        }

        private fun getVolumeValue(am: AudioManager, currentVolume: Int): Int {
            val maxVolume = am.getStreamMaxVolume(STREAM_MUSIC)
            var currentVolume = currentVolume

            // The clamp only shapes the spoken value: -1 becomes 0, and max+1 becomes max.
            if (currentVolume <= 0) {
                currentVolume = 0
            } else if (currentVolume >= maxVolume) {
                currentVolume = maxVolume
            }

            return currentVolume
        }

        private fun setVolume(am: AudioManager, currentVolume: Int) {
            try {
                // Out-of-range levels are skipped silently, and any exception is swallowed.
                if (currentVolume <= am.getStreamMaxVolume(STREAM_MUSIC) && currentVolume >= 0) {
                    am.setStreamVolume(STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND or AudioManager.FLAG_VIBRATE)
                }
            } catch (e : Exception) {

            }

        }

        fun <T> MutableLiveData<MutableList<T>>.add(item : T) {
            // A null value starts a fresh list, so adding works before any value is set.
            val list = value ?: mutableListOf()
            list.add(item)
            // Reassigning the same instance is what notifies observers, and it must run on the
            // main thread.
            value = list
        }

        fun <T> MutableLiveData<MutableList<T>>.addAll(items : List<T>) {
            val list = value ?: mutableListOf()
            list.addAll(items)
            value = list
        }

        fun <T> MutableLiveData<MutableList<T>>.remove(item: T) {
            val list = value ?: mutableListOf()
            list.remove(item)
            value = list
        }

        fun <T> MutableLiveData<MutableList<T>>.clear() {
            // A new empty list replaces the old one instead of clearing it in place.
            value = mutableListOf()
        }
    }
}
