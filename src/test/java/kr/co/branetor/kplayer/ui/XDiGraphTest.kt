/*
 * Boots KidsMainActivity under Robolectric and checks the dependency graph behind it. The first
 * test checks three things: the activity's generated component is a ViewModelComponent tied to the
 * application's AppComponent, its delegate holds an AlarmServiceViewModel, and a view model
 * resolved through ViewModelProvider loads content from StandInServer. The second test shows that
 * recreation wraps the same componentImpl and keeps the same view model. The third gives a plain
 * fragment added to the activity an ActivityComponent whose provider returns one configured player
 * fragment. Each test builds its own activity.
 */
package kr.co.branetor.kplayer.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ViewModelComponent
import app.inject.FragmentComponentManager
import java.time.Duration
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerCallbackScreenViewModel
import kr.co.branetor.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** X's Hilt graph (app/di) behind X's kids screen: its component, its view models, over MAIN's modules. */
@RunWith(RobolectricTestRunner::class)
class XDiGraphTest {
    /**
     * AppComponent.of takes this application to find the singleton component that every activity's
     * component must point back to.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun kidsScreenTakesItsViewModelsFromXGraph() {
        // Started before the activity so the view model's request has a server to reach.
        StandInServer.start()
        val activity = Robolectric.buildActivity(KidsMainActivity::class.java).setup().get()
        // The cast doubles as a check: any other component type throws ClassCastException and
        // fails the test.
        val component = activity.generatedComponent() as ViewModelComponent
        assertSame(AppComponent.of(app), component.appComponent)
        assertTrue(activity.viewModelDelegate.value is AlarmServiceViewModel)

        // MAIN's kids VOD view model needs its use cases: only X's graph can make it for this screen,
        // over the MF repository of X's singleton component, against the stand-in server.
        val vod = ViewModelProvider(activity)[KidsVodPlayerCallbackScreenViewModel::class.java]
        vod.getContentItem(1, 40, "program_planned_date|desc", "T2022-0010")
        // Polls at most 100 turns, each advancing the main looper 200 ms of virtual clock and
        // sleeping 20 ms of real time so background work can post its result. That is 20 s of
        // clock and 2 s of real sleep at most, and the loop stops early once contentList holds a
        // value.
        for (i in 0 until 100) {
            if (vod.contentList.value != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        // orEmpty turns a null response or null data into an empty list, so a failed load fails
        // the assertion instead of throwing.
        assertTrue(vod.contentList.value?.data.orEmpty().isNotEmpty())
    }

    @Test
    fun retainedComponentOutlivesRecreation() {
        val controller = Robolectric.buildActivity(KidsMainActivity::class.java).setup()
        val first = controller.get().generatedComponent() as ViewModelComponent
        val alarm = controller.get().viewModelDelegate.value
        // recreate destroys the activity and builds a new one through the same controller, so
        // get() now returns the new instance.
        controller.recreate()
        val second = controller.get().generatedComponent() as ViewModelComponent
        assertNotSame(first, second)
        // The wrapper is new but the retained implementation inside it is the same object, and the
        // view model check below shows state carried across too.
        assertSame(first.componentImpl, second.componentImpl)
        assertSame(alarm, controller.get().viewModelDelegate.value)
    }

    @Test
    fun fragmentOfKidsScreenGetsMainPlayerFragments() {
        val activity = Robolectric.buildActivity(KidsMainActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so FragmentComponentManager can reach its host
        // activity on the next line.
        activity.supportFragmentManager.beginTransaction().add(fragment, "x").commitNow()
        val component = FragmentComponentManager(fragment).generatedComponent() as ActivityComponent
        assertSame(activity.generatedComponent(), component.viewModelComponent)
        val player = component.kidsVodPlayerFragmentProvider.get() as KJWPlayerSupportFragment
        assertEquals("KIDS_VOD", player.requireArguments().getString("PLAYER_TYPE"))
        // A second get returns the same instance, so the provider is scoped rather than building a
        // fragment per call.
        assertSame(player, component.kidsVodPlayerFragmentProvider.get())
    }
}
