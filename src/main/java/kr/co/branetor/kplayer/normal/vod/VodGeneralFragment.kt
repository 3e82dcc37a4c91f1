/*
 * Sets up the fragment_vod_general layout after its view is created: a pager with swiping disabled
 * paired with a tab layout, click handlers on the header buttons, and a cast button. A back-press
 * callback exists only between onAttach and onDetach, and each resume reports this fragment's id
 * to a hosting MainActivity.
 */
package kr.co.branetor.kplayer.normal.vod

import A9.P0_2 as VodTabConfigStrategy
import A9.U0_2 as VodPagerAdapter
import A9.s1 as VodClickListener
import A9.t1_2 as CastClickListener
import A9.u1_2 as VodTabListener
import A9.v1_2 as VodBackCallback
import S8.c_2 as BindingFragment
import Z9.f_2 as ResourceHelper
import android.content.Context
import com.bumptech.glide.b_2 as Glide
import ea.g_2 as TabMediator
import k3.a_2 as CastButtonFactory
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentVodGeneralBinding
import kr.co.branetor.kplayer.ui.normal.MainActivity

class VodGeneralFragment : BindingFragment<FragmentVodGeneralBinding>(R.layout.fragment_vod_general) {

    /**
     * Assigned in onAttach, so any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var callback: VodBackCallback

    override fun afterViewCreated() {
        getMBinding().vpVodGeneralPlayer.apply {
            adapter = VodPagerAdapter(
                childFragmentManager,
                lifecycle,
                1
            )
            // User drags are ignored, so pages change only programmatically.
            isUserInputEnabled = false
        }
        getMBinding().tlVodGeneralPlayer.apply {
            addOnTabSelectedListener(VodTabListener(0))
            TabMediator(
                getMBinding().tlVodGeneralPlayer,
                getMBinding().vpVodGeneralPlayer,
                VodTabConfigStrategy(1)
            ).b()
        }
        getMBinding().topLogo.setOnClickListener(
            VodClickListener( this@VodGeneralFragment,
            4))

        // Replaces the listener set just above
        getMBinding().topLogo.setOnClickListener(VodClickListener(this@VodGeneralFragment,
            0))
        // Each header button gets its own VodClickListener bound to this fragment, told apart only
        // by the integer argument.
        getMBinding().lnbTopButtonUsercircle.setOnClickListener(
            VodClickListener( this@VodGeneralFragment,
                1))
        getMBinding().lnbTopButtonModeChange.setOnClickListener(
            VodClickListener( this@VodGeneralFragment,
                2))

        CastButtonFactory.a(requireActivity(),getMBinding().lnbTopButtonGooglecast)
        getMBinding().lnbTopButtonGooglecast.setRemoteIndicatorDrawable(
            ResourceHelper.m(requireContext(), R.drawable.ic_google_cast_on)
        )
        getMBinding().lnbTopButtonGooglecast.setOnClickListener(CastClickListener(0))
        getMBinding().lnbTopButtonTicket.setOnClickListener(
            VodClickListener( this@VodGeneralFragment,
                3))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = VodBackCallback(this, 0)
        // Passing this fragment as lifecycle owner ties the callback to its lifecycle, and
        // onDetach also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
        callback.remove()
    }


    override fun onLowMemory() {
        super.onLowMemory()
        Glide.c(requireContext()).b()
    }

    /**
     * Runs on every resume and does nothing when the host activity is absent or not a
     * MainActivity, because of the safe cast.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.F(R.id.vodGeneralFragment)
    }
}
