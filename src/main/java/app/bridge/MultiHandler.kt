/*
 * Bundles several unrelated callbacks in one class: the integer id picks the behaviour and target
 * holds the object that behaviour acts on. Each constructor pairs an id with a target: a memory
 * cache sized from the heap, a settings file, a collection item info, or any object passed in.
 * Listener methods cast target to the type they expect, so calling a method that does not match
 * the instance's target fails with a ClassCastException. Only the option handler and toString
 * branch on id; the cast, web view and settings methods use target without checking id.
 */
package app.bridge

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import cast.CastSession
import cast.CastSessionBase
import cast.CastSessionListener
import config.SettingsConfig
import app.controls.CastPresenter
import ui.dialog.OptionListener
import ui.dialog.VodDataAlertListener
import events.EventHandlerGroup
import app.home.fragment.VariantDelegate
import io.FileUtils
import kr.co.branetor.kplayer.databinding.FragmentDramaBinding
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment
import kr.co.branetor.kplayer.ui.simple.vod.SimpleModeVodPlayerFragment
import memory.MemoryCache
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import preferences.PlayerSettings
import player3.CastConnectionState
import app.support.AppUtils
import webkitcompat.WebViewCallback
import webview.FeatureProvider
import java.io.File
import java.io.FileInputStream

class MultiHandler : OptionListener, CastSessionListener, FeatureProvider, VodDataAlertListener, WebViewCallback {
    // Selects which of the handled behaviours this instance provides
    @JvmField
    val id: Int

    // Object the selected behaviour works on
    @JvmField
    var target: Any? = null

    constructor(id: Int) {
        this.id = id
        // Every id except 12 starts with a VariantDelegate target; with id 12 the target stays
        // null.
        if (id != 12) {
            this.target = VariantDelegate(11)
        }
    }

    constructor(target: Any?, id: Int) {
        this.id = id
        this.target = target
    }

    constructor(context: Context) {
        id = 15
        val activityManager = context.getSystemService("activity") as ActivityManager
        // With FLAG_LARGE_HEAP the large memory class counts; the cache gets a seventh of the heap
        val memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }
        // Multiplying as Long keeps the byte count from overflowing Int before the division: a
        // memory class of 256 gives 268435456 / 7 = 38347922 bytes.
        this.target = MemoryCache((memoryClass * 1048576L / 7L).toInt())
    }

    constructor(c_2: SettingsConfig) {
        id = 9
        // loadCachedSettings relies on target being this File, a fixed file name inside the config
        // directory.
        this.target = File(c_2.dir as File, "com.crashlytics.settings.json")
    }

    companion object {
        @JvmStatic
        fun obtainCollectionItem(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): MultiHandler {
            // The heading flag is always false, and only the selected flag comes from the caller;
            // the info becomes the target of an instance with id 7.
            val itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex,
                rowSpan,
                columnIndex,
                columnSpan,
                false,
                selected
            )
            return MultiHandler(itemInfo, 7)
        }

        @JvmStatic
        fun buildPlayJson(json: JSONObject, s: String?): String {
            // Mutates the caller's JSONObject: relatedFile is added only when s is non-null,
            // onclick is always set to play, and a JSONException is only printed, so the string is
            // returned with whatever was put before the failure.
            try {
                if (s != null) {
                    json.put("relatedFile", s)
                }
                json.put("onclick", "play")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return json.toString()
        }
    }

    override fun onOptionSelected(s: String) {
        val d = id
        var s2: String? = null
        // Ids 0, 1 and 6 handle drama, clips and VOD player targets; every other id falls to the
        // simple-mode player branch, which casts target to that fragment.
        when (d) {
            0 -> {
                val drama = target as DramaFragment
                // Choosing the option already in effect does nothing; otherwise the current scroll
                // offset is saved into selectedYear before the list is cleared and reloaded.
                if (drama.sortOption != s) {
                    drama.selectedYear = (drama.binding2 as FragmentDramaBinding).svDrama.scrollY
                    drama.hasNextPage = true
                    // The ALL choice sets hasNextPage back to false right after it was set true,
                    // shows the list, hides the empty notice and loads with the fragment's year
                    // and a null fourth argument.
                    if (s.equals("ALL")) {
                        (drama.binding2 as FragmentDramaBinding).tvDramaEndSelectYear.setText("전체연도")
                        (drama.binding2 as FragmentDramaBinding).rvEndDrama.visibility = View.VISIBLE
                        (drama.binding2 as FragmentDramaBinding).tvNoProgram.visibility = View.GONE
                        drama.hasNextPage = false
                        drama.hasMore = true
                        DramaFragment.clearList(drama)
                        drama.viewModel.loadDramaList("03", 1, drama.year.toString(), null)
                    } else {
                        (drama.binding2 as FragmentDramaBinding).tvDramaEndSelectYear.setText("${s}년")
                        DramaFragment.clearList(drama)
                        // Only the 2000 choice passes a second year, 1980, to the loader; every
                        // other year passes null.
                        if (s.equals("2000")) {
                            s2 = "1980"
                        }
                        drama.viewModel.loadDramaList("03", 1, s, s2)
                    }
                    // Stored after the load request, so the next call can detect an unchanged
                    // choice.
                    drama.sortOption = s
                }
            }
            1 -> {
                val clips = target as ClipsFragment
                if (!s.equals(clips.genreCode)) {
                    // Paging and list state are reset before setGenre, so the new genre loads from
                    // page 1 into empty lists.
                    clips.page = 1
                    clips.sortItems.clear()
                    clips.lastPosition = null
                    clips.sortEnabled = true
                    clips.pendingRefresh = false
                    clips.clipList.clear()
                    clips.genreCode = s
                    ClipsFragment.setGenre(clips, s)
                }
            }
            6 -> {
                val vod = target as VodPlayerFragment
                // Confirm clears the dialog reference and persists the confirmation before
                // resuming with continue; cancel removes the player through the activity, which
                // must be a NormalMainActivity; other strings do nothing.
                if (s.equals("confirm")) {
                    vod.premiumDialog = null
                    PlayerSettings.getInstance().setDataAlertConfirmed(true)
                    vod.checkAlert("continue")
                } else if (s.equals("cancel")) {
                    (vod.activity as NormalMainActivity).removeVodPlayerFragment()
                }
            }
            else -> {
                val simple = target as SimpleModeVodPlayerFragment
                if (s.equals("cancel")) {
                    simple.goBack()
                } else if (s.equals("confirm")) {
                    PlayerSettings.getInstance().setDataAlertConfirmed(true)
                    simple.checkAlert("continue")
                }
                // Unlike the VOD branch, the dialog reference is cleared for every option string,
                // including unknown ones.
                simple.mobileDataDialog = null
            }
        }
    }

    override fun supportedFeatures(): Array<String?> {
        // Here and in the other web view methods, target must be a
        // WebViewProviderFactoryBoundaryInterface; the feature list is returned as the factory
        // gives it.
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    // Moves the pager one page forward when user input is enabled
    override fun advancePage(view: View): Boolean {
        val pager = view as ViewPager2
        val group = target as EventHandlerGroup
        // The next index is read from the view passed in, but the group's own pager is the one
        // moved, with smooth scrolling.
        val next = pager.currentItem + 1
        val owner = group.pager as ViewPager2
        if (owner.isUserInputEnabled) {
            owner.setCurrentItem(next, true)
        }
        // Returns true whether or not the page changed.
        return true
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        // The factory's provider is passed to AppUtils.newProxyInstance with the boundary
        // interface class, and the result is cast back to that interface; getProfileStore and
        // getStatics follow the same pattern.
        return AppUtils.newProxyInstance(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    fun loadCachedSettings(): JSONObject? {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so these messages are written only when
        // the tag is enabled at those levels.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null as Throwable?)
        }
        var fileInputStream: FileInputStream? = null
        try {
            val settingsJsonFile = this.target as File
            // A missing file returns null before any stream is opened, so the finally block is
            // handed a null stream.
            if (!settingsJsonFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null as Throwable?)
                }
                return null
            }
            fileInputStream = FileInputStream(settingsJsonFile)
            return JSONObject(FileUtils.readStream(fileInputStream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            FileUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return AppUtils.newProxyInstance(
            ProfileStoreBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return AppUtils.newProxyInstance(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun onSessionResumed(castSession: CastSessionBase?, wasSuspended: Boolean) {
        val cast = target as CastPresenter
        // The device name is null when the session has no cast device; the cast to CastSession
        // fails for a null or different session type.
        cast.selectedDevice.setValue((castSession as CastSession).getCastDevice()?.friendlyName)
        cast.castStatus.setValue(CastConnectionState.CONNECTED)
    }

    override fun onSessionEnded(castSession: CastSessionBase?, errorCode: Int) {
        val cast = target as CastPresenter
        cast.castStatus.setValue(CastConnectionState.DISCONNECTED)
        cast.selectedDevice.setValue(null as String?)
        cast.castStatus.setValue(CastConnectionState.DISCONNECTED)
    }

    /**
     * Starting and resuming report CONNECTING; started and resumed report CONNECTED, each
     * refreshing the device name.
     */
    override fun onSessionStarting(castSession: CastSessionBase?, sessionId: String?) {
        val cast = target as CastPresenter
        cast.selectedDevice.setValue((castSession as CastSession).getCastDevice()?.friendlyName)
        cast.castStatus.setValue(CastConnectionState.CONNECTING)
    }

    override fun onSessionStarted(castSession: CastSessionBase?, sessionId: String?) {
        val cast = target as CastPresenter
        cast.selectedDevice.setValue((castSession as CastSession).getCastDevice()?.friendlyName)
        cast.castStatus.setValue(CastConnectionState.CONNECTED)
    }

    /**
     * Suspension and restart leave the presenter's values untouched.
     */
    override fun onSessionSuspended(castSession: CastSessionBase?, reason: Int) {}

    override fun onSessionStartFailed(castSession: CastSessionBase?, errorCode: Int) {
        val cast = target as CastPresenter
        // The status is set to ERROR, the device name cleared, then the status set to
        // DISCONNECTED, which is the value left; onSessionError does the same.
        cast.castStatus.setValue(CastConnectionState.ERROR)
        cast.selectedDevice.setValue(null as String?)
        cast.castStatus.setValue(CastConnectionState.DISCONNECTED)
    }

    override fun onSessionResuming(castSession: CastSessionBase?) {
        val cast = target as CastPresenter
        cast.selectedDevice.setValue((castSession as CastSession).getCastDevice()?.friendlyName)
        cast.castStatus.setValue(CastConnectionState.CONNECTING)
    }

    override fun onSessionError(castSession: CastSessionBase?, errorCode: Int) {
        val cast = target as CastPresenter
        cast.castStatus.setValue(CastConnectionState.ERROR)
        cast.selectedDevice.setValue(null as String?)
        cast.castStatus.setValue(CastConnectionState.DISCONNECTED)
    }

    override fun onSessionRestarted(castSession: CastSessionBase?) {}

    override fun toString(): String {
        // Only id 8 has its own form, built from target as a ComponentName in its short flattened
        // form.
        return if (id != 8) {
            super.toString()
        } else "ProviderMetadata{ componentName=" + (target as ComponentName).flattenToShortString() + " }"
    }
}
