/*
 * Hosts the simple-mode main screen: a navigation host bound to the bottom navigation bar, with a
 * dependency component created on demand. The holder returned by componentManager is shared by
 * onCreate, generatedComponent and the view model state cache, and componentManager builds it only
 * once even when several threads ask for it. onCreate takes the state cache from that holder and
 * supplies view model creation extras when the cache needs them, and onDestroy clears them again.
 * initViews records the simple mode in AppPreferences and wires up navigation.
 */
package kr.co.branetor.kplayer.ui.simple

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui.base.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import components.ComponentSource
import inject.ActivityComponentHolder
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.ModeSelection
import kr.co.branetor.kplayer.databinding.ActivitySimpleMainBinding
import listeners.ContextAvailableListener
import nav.NavItemSelectedListener
import prefs.AppPreferences
import state.ViewModelCache

class SimpleMainActivity() : BaseActivity<ActivitySimpleMainBinding>(R.layout.activity_simple_main),
    ComponentSource<Any> {

    /**
     * Filled in onCreate from the component holder, and its extras are cleared in onDestroy.
     */
    var viewModelHelper: ViewModelCache? = null

    @Volatile
    var componentHolder: ActivityComponentHolder? = null

    lateinit var navController: NavController

    /**
     * Monitor object for the double-checked creation in componentManager.
     */
    val componentLock = Any()

    var injected = false

    init {
        // Registered in init so the listener is in place before the context becomes available,
        // which happens during onCreate.
        addOnContextAvailableListener(ContextAvailableListener(this, 8))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().stateHolder()
        viewModelHelper = holder
        // The activity's default creation extras are handed over only when the cache reports that
        // it needs them.
        if (holder.needsExtras()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun preInit() {}

    override fun initViews() {
        FirebaseCrashlytics.getInstance().log("afterCreate")
        applyWindowInsets()
        KBSPlusApplication.instance
        // Stores the SIMPLE mode value in preferences each time the views are set up.
        AppPreferences.getInstance().setMode(ModeSelection.SIMPLE.sp)
        // The cast requires the container in the layout to hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as NavHostFragment
        navController = navHostFragment.navController
        binding.simpleBottomNavi.setupWithNavController(navController)
        // A navigation bar keeps a single item-selected listener, so this replaces the one that
        // setupWithNavController installed, and item taps now go through NavItemSelectedListener.
        binding.simpleBottomNavi.setOnItemSelectedListener(
            NavItemSelectedListener(
                this
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the extras so the cache does not keep them after this activity is destroyed.
        viewModelHelper?.extras = null
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return com.bumptech.glide.e_2.h(this, super.getDefaultViewModelProviderFactory())
    }

    /** Creates the component holder once, using double-checked locking. */
    fun componentManager(): ActivityComponentHolder {
        // The unlocked first check lets later calls skip the lock, and the second check inside the
        // lock stops two threads from both creating a holder.
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = ActivityComponentHolder(this)
                }
            }
        }
        return componentHolder!!
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
