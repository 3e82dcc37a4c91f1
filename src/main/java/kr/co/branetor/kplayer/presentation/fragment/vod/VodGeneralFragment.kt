/*
 * Hosts a two-tab pager, with VodCategoryFragment on the first tab and TVClipFragment on the
 * second, under a top bar of logo, profile, mode, cast and ticket buttons. afterViewCreated wires
 * up the pager, the tab titles and tab logging, and each button's listener. The listeners call
 * companion helpers, which take the fragment as a parameter because the companion has no instance
 * of its own. A back callback added in onAttach and removed in onDetach sends back presses to the
 * home destination instead of the default back behaviour. Each onResume tells the hosting activity
 * to mark this destination as selected.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bumptech.glide.Glide
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentVodGeneralBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.presentation.base.BaseFragment
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingModeSelectionFragment

class VodGeneralFragment :
    BaseFragment<FragmentVodGeneralBinding>(R.layout.fragment_vod_general) {

    companion object {
        const val TAG = "VodGeneralFragment"

        /**
         * TabLayoutMediator calls this once per page, and only positions 0 and 1 are handled,
         * matching the pager's two pages. onTabSelected compares against the titles set here, so
         * any title change must be made in both places.
         */
        private fun setTabTitle(tab : TabLayout.Tab, position : Int) {
            when(position) {
                0 -> {
                    tab.text = "VOD"
                    tab.contentDescription = "VOD"
                }
                1 -> {
                    tab.text = "TV클립"
                    tab.contentDescription = "TV클립"
                }
            }

        }


        private fun onLogoClick(fragment : VodGeneralFragment, view: View) {
            KBSPlusApplication.logEvent("logo_kbsplus")
            fragment.findNavController().navigate(R.id.action_vodGeneralFragment_to_homeFragment)
        }


        private fun onCastClick(view: View) {
            KBSPlusApplication.logEvent("btn_cast")
        }


        /**
         * Shows SettingModeSelectionFragment on the fragment's childFragmentManager under a fixed
         * tag, which ties it to this fragment rather than to the activity.
         */
        private fun onModeSelectionClick(fragment: VodGeneralFragment, view: View) {
            KBSPlusApplication.logEvent("btn_modeselection")

            var settingModeSelectionFragment = SettingModeSelectionFragment()
            settingModeSelectionFragment.show(fragment.childFragmentManager, "settingModeSelectionFragment")
        }

        private fun onHomeClick(fragment: VodGeneralFragment, view: View) {
            val navController = fragment.findNavController()
            navController.navigate(R.id.homeFragment)
        }

        private fun onMyMenuClick(fragment: VodGeneralFragment, view: View) {
            KBSPlusApplication.logEvent("btn_mymenu")
            fragment.findNavController().navigate(R.id.action_vodGeneralFragment_to_settingFragment)
        }

        /**
         * Hands the ticket page address to whichever activity the system resolves for ACTION_VIEW,
         * which leaves this screen.
         */
        private fun onTicketClick(fragment: VodGeneralFragment, view: View) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://mypage.broadcaster.example/m/ticket.html")
            fragment.startActivity(intent)
        }
    }

    /**
     * Created in onAttach and removed in onDetach. It is lateinit, so it must not be read before
     * onAttach.
     */
    lateinit var callback: OnBackPressedCallback

    private fun addOnTabSelectedListener() {
        // Logging keys off the tab text, so it only works once TabLayoutMediator has set the
        // titles. A tab with any other text logs nothing.
        mBinding.tlVodGeneralPlayer.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if(tab?.text == "VOD") KBSPlusApplication.logEvent("btn_tab_vod")
                if(tab?.text == "TV클립") KBSPlusApplication.logEvent("brn_tab_clip")

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // attach builds one tab per pager page and keeps the selected tab and the pager position
        // in step.
        TabLayoutMediator(mBinding.tlVodGeneralPlayer, mBinding.vpVodGeneralPlayer) { tab, position ->
            setTabTitle(tab, position)
        }.attach()
    }

    private fun goBack() {
        val navController = findNavController()
        // Navigates home unless the current destination exists and is homeFragment. A null current
        // destination therefore also leads to navigation.
        if (!(navController.currentDestination != null && navController.currentDestination!!.id == R.id.homeFragment)) {
            findNavController().navigate(R.id.action_vodGeneralFragment_to_homeFragment)
        }
    }

    private fun setOnGoHome() {
        mBinding.topLogo.setOnClickListener { view ->
            onHomeClick(this, view)
        }
    }

    private fun updateUiNavDestinationVodGeneralSelected() {
        // activity is null when the fragment is detached; both is checks then fail and nothing is
        // updated.
        val activity = activity
        if (activity is MainActivity) {
            activity.updateUiNavDestinationSelected(R.id.vodGeneralFragment)
        }
        if (activity is NormalMainActivity) activity.selectBottomMenuItem(R.id.vodGeneralFragment)
    }

    override fun afterViewCreated() {
        with(mBinding) {
            val adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
            vpVodGeneralPlayer.apply {
                // Swiping is off, so pages change through the tabs, which TabLayoutMediator links
                // to the pager.
                isUserInputEnabled = false
                this.adapter = adapter

            }
            addOnTabSelectedListener()
            setOnGoHome()
            topLogo.setOnClickListener {
                onLogoClick(this@VodGeneralFragment, it)
            }
            lnbTopButtonUsercircle.setOnClickListener{
                onMyMenuClick(this@VodGeneralFragment, it)
            }

            lnbTopButtonModeChange.setOnClickListener{
                onModeSelectionClick(this@VodGeneralFragment, it)
            }

            // Binds the cast button to the cast framework for this activity before its indicator
            // drawable is replaced with the app's selector.
            requireActivity().let{ activity ->
                CastButtonFactory.setUpMediaRouteButton(activity, lnbTopButtonGooglecast)
            }
            lnbTopButtonGooglecast.setRemoteIndicatorDrawable(AppCompatResources.getDrawable(requireContext(),R.drawable.selector_google_cast))
            lnbTopButtonGooglecast.setOnClickListener {
                onCastClick(it)
            }

            lnbTopButtonTicket.setOnClickListener{
                onTicketClick(this@VodGeneralFragment, it)
            }
        }
    }

    class ViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    VodCategoryFragment()
                }
                else -> TVClipFragment()
            }
        }
        override fun getItemCount(): Int {
            return 2
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so while this fragment is started, the callback takes back
        // presses and goBack decides where to go.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        // Passing this fragment as the lifecycle owner limits the callback to the fragment's
        // started state.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
        // Removes the callback once the fragment leaves its activity.
        callback.remove()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Drops Glide's in-memory image cache on low memory, in the same way VodCategoryFragment
        // does.
        Glide.get(requireContext()).clearMemory()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so MainActivity (or X's NormalMainActivity) marks this destination
        // as selected again after returning from another screen.
        updateUiNavDestinationVodGeneralSelected()
    }
}
