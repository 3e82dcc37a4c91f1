/*
 * Builds a PlaylistItemViewModel whose controls, setup and playlist ListenerDispatchers all share
 * one main-looper Handler, attaches it, pushes events through those dispatchers and checks its
 * LiveData. Every check follows idle(), so queued handler work has run before the values are read.
 * The first test traces a setup error shown and then cleared; the second shows that a model
 * detached before the error never takes the error's title.
 */
package app.controls

import android.os.Handler
import android.os.Looper
import app.event2.NamedCodeEventB
import app.event2.PositionSourceEvent
import app.event2.ToggleStateEvent
import androidx.lifecycle.MutableLiveData
import com.jwplayer.pub.api.configuration.PlayerConfig
import events.ListenerDispatcher
import events2.ControlsEvent
import events2.PlaylistEvent
import events2.SetupEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** X's playlist-item view model on the JW event bus: a setup error and the next item reach it through the bus's dispatchers. */
@RunWith(RobolectricTestRunner::class)
class PlaylistItemViewModelTest {
    /**
     * One main-looper handler serves every dispatcher, so posted work waits until the test drains
     * the Robolectric looper.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val controls = ListenerDispatcher(handler, 5)
    private val setup = ListenerDispatcher(handler, 6)
    private val playlist = ListenerDispatcher(handler, 9)

    /**
     * The dispatchers and two fresh MutableLiveData fields are set before attach(), which gets a
     * default PlayerConfig; a no-argument MutableLiveData holds null until something posts to it.
     */
    private fun attached() = PlaylistItemViewModel(controls).apply {
        setupEvents = setup
        playlistEvents = playlist
        errorEvents = ListenerDispatcher(handler, 6)
        titleLiveData = MutableLiveData<Any>()
        indexLiveData = MutableLiveData<Any>()
        attach(PlayerConfig.Builder().build())
    }

    /**
     * Runs every task already queued on the shadowed main looper, including those the dispatchers
     * posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun setupErrorShowsItsNameAndCodeUntilTheNextItem() {
        val vm = attached()
        idle()
        assertEquals(true, vm.visibleState.value)

        // The error's code and message land in indexLiveData (102) and titleLiveData ("Setup
        // failed"), and activeState becomes true.
        setup.onEvent(SetupEvent.SETUP_ERROR, NamedCodeEventB(102, "Setup failed", null))
        idle()
        assertEquals("Setup failed", vm.titleLiveData.value)
        assertEquals(102, vm.indexLiveData.value)
        assertEquals(true, vm.activeState.value)

        // The next playlist item resets the title to "" and the index to -1, and the controls
        // event's false is what visibleState must follow.
        playlist.onEvent(PlaylistEvent.PLAYLIST_ITEM, PositionSourceEvent(null, 1, null))
        controls.onEvent(ControlsEvent.CONTROLS, ToggleStateEvent(null, false))
        idle()
        assertEquals("", vm.titleLiveData.value)
        assertEquals(-1, vm.indexLiveData.value)
        assertEquals(false, vm.activeState.value)
        assertEquals(false, vm.visibleState.value)
    }

    @Test
    fun detachedModelIgnoresErrors() {
        val vm = attached()
        vm.detach()

        setup.onEvent(SetupEvent.SETUP_ERROR, NamedCodeEventB(102, "Setup failed", null))
        idle()
        // An empty title, not the error's message, means the detached model dropped the setup
        // error.
        assertEquals("", vm.titleLiveData.value)
    }
}
