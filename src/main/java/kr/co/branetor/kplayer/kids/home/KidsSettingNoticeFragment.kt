/*
 * Shows a notice board page in a WebView on a portrait-only settings screen, and connects the
 * fragment to Hilt through a component holder written by hand. Both onAttach overloads call
 * inject(), which wraps the base context once, and the first of them to run also fetches the
 * component through generatedComponent(). getContext() and onGetLayoutInflater() hand out the
 * wrapped context, so lookups and inflated views see it instead of the activity context. Back
 * presses, from the dispatcher callback and from the on-screen back icon, go through
 * handleBackPress().
 */
package kr.co.branetor.kplayer.kids.home

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import base.BaseFragment

import checks.StateChecks

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import components.ComponentProvider

import fragments.BackPressCallback

import hilt.FragmentComponents
import hilt.InjectedFragmentContext

import kidshome.KidsSettingNoticeFragmentInjector
import kidshome.NoticeWebChromeClient
import kidshome.NoticeWebViewClient

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.FragmentKidsSettingNoticeBinding
import kr.co.branetor.kplayer.utility.KBSPlusUtil

class KidsSettingNoticeFragment : BaseFragment(R.layout.fragment_kids_setting_notice), ComponentProvider {
    private var contextWrapper: InjectedFragmentContext? = null
    @Volatile
    private var componentManager: FragmentComponents? = null
    private val componentLock = Any() // 동기화를 위한 lock 객체
    private var injected = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the component is not a
            // KidsSettingNoticeFragmentInjector; the result itself is not kept.
            generatedComponent() as KidsSettingNoticeFragmentInjector
        }
        val i = 4
        callback = BackPressCallback(this, i)
        val dispatcher = requireActivity().onBackPressedDispatcher
        dispatcher.addCallback(this, callback)
    }
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Fails when a wrapper already exists and was built for a different activity, which means
        // this same fragment instance is being attached to a new host.
        StateChecks.checkState(
            wrapper == null || FragmentComponents.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        )
        inject()
        if (!injected) {
            injected = true
            generatedComponent() as KidsSettingNoticeFragmentInjector
        }
    }
    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once the holder exists, and the
        // inner one stops two threads that both passed the outer check from each building a
        // holder.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponents(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
    lateinit var callback: BackPressCallback
    /**
     * Set by inject() from FragmentGetContextFix; when true, getContext() keeps returning the
     * wrapper even after the base context is gone.
     */
    private var contextCreated = false
    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated KidsSettingNoticeFragment")
        getBinding<FragmentKidsSettingNoticeBinding>().webView.settings.apply {
            domStorageEnabled = true


            val context = requireContext()
            val defaultString = getBinding<FragmentKidsSettingNoticeBinding>().webView.settings.userAgentString
            userAgentString = KBSPlusUtil.getUserAgentString(context, defaultString)
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            databaseEnabled = true
            builtInZoomControls = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setSupportZoom(true)
        }

        getBinding<FragmentKidsSettingNoticeBinding>().webView.webViewClient = NoticeWebViewClient()
        getBinding<FragmentKidsSettingNoticeBinding>().webView.webChromeClient = NoticeWebChromeClient()

        getBinding<FragmentKidsSettingNoticeBinding>().webView.run {

            // Loaded only after both clients are assigned, so the first navigation already goes
            // through NoticeWebViewClient and NoticeWebChromeClient.
            loadUrl("https://pbbs.broadcaster.example/m/general/list.html?bbs_id=X2018-0041-04-845054")

        }

        getBinding<FragmentKidsSettingNoticeBinding>().ivSettingBack.setOnClickListener {
            handleBackPress()
        }
    }
    override fun getContext(): Context? {
        // Returns null only when there is no base context and the flag is unset; in every other
        // case it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !contextCreated) {
            return null
        }
        inject()
        return contextWrapper
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    fun handleBackPress() {
        // Steps back through the WebView's own history first; only when there is no earlier page
        // does it leave for the app dialog destination.
        if(getBinding<FragmentKidsSettingNoticeBinding>().webView.canGoBack()) {
            getBinding<FragmentKidsSettingNoticeBinding>().webView.goBack()
        }else {
            findNavController().navigate(R.id.action_kidsSettingNoticeFragment_to_kidsSettingAppDialogFragment)
        }
    }

    /**
     * Builds the wrapper on the first call only, from whatever base context exists then; later
     * calls keep that wrapper.
     */
    fun inject() {
        if (contextWrapper == null) {
            contextWrapper = InjectedFragmentContext(super.getContext(), this)
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    /**
     * Locks the host activity to portrait before inflation; onDestroyView sets landscape again, so
     * each entry to and exit from this view changes the host's orientation.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (activity as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    }
    override fun onDetach() {
        super.onDetach()
        callback.remove()
    }
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Make sure that the cloned LayoutInflater is setup with the Fragment context explicitly.
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)

        // Cloning with an InjectedFragmentContext makes views inflated by this fragment get the
        // wrapped context rather than the activity one.
        return inflater.cloneInContext(InjectedFragmentContext(inflater, this))
    }
}
