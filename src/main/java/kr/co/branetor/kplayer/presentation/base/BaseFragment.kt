/*
 * Base for data-binding fragments: onCreateView inflates layoutId into mBinding, onViewCreated
 * resets the host's status bar and then calls afterViewCreated, and onDestroyView unbinds. Helpers
 * act on whichever host is present, MainActivity or NormalMainActivity. They toggle the bottom
 * menu, open the VOD player with stripped link codes, and check the stored token and region state.
 */
package kr.co.branetor.kplayer.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity

abstract class BaseFragment<T : ViewDataBinding>(@LayoutRes val layoutId: Int) : Fragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var mBinding: T

    abstract fun afterViewCreated()

    fun longShowToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun shortShowToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * A stripped code that starts with PS in any case, for example "/P/PS0001" becoming "PS0001",
     * is sent as the program id with an empty code. Any other code, for example "/C/T100" becoming
     * "T100", is sent as the code beside _programId. The PS test runs before trim.
     */
    fun showVideoPlayer(
        _programId: String = "",
        _programCode: String = "",
        _link: String? = "",
        _flag: Boolean? = false,
        _extra: String? = ""
    ) {
        val code = modifyLinkCode(_programCode)
        val linkProgramCode: String
        val linkProgramId: String
        if (code.startsWith("PS", true)) {
            linkProgramCode = ""
            linkProgramId = code.trim()
        } else {
            linkProgramCode = code.trim()
            linkProgramId = _programId
        }
        // A null or empty link gives ""; otherwise the link is trimmed before stripping.
        val linkUrl = if (_link != null && _link.isNotEmpty()) modifyLinkCode(_link.trim()) else ""
        // Hosted outside MainActivity and X's NormalMainActivity, nothing is navigated.
        (activity as? NormalMainActivity)?.let {
            // Only this host gets _extra with null turned into "".
            NormalMainActivity.navigateVodPlayerFragment(it, linkProgramCode, linkProgramId, linkUrl, _flag, _extra.orEmpty())
        } ?: (activity as? MainActivity)?.navigateVodPlayerFragment(
                linkProgramCode,
                linkProgramId,
                linkUrl,
                _flag,
                _extra
            )
    }

    /**
     * Never shows the menu; it hides it only under MainActivity when the settings destination is
     * current.
     */
    fun handleBottomNavigationUi() {
        if (activity is MainActivity) {
            NavHostFragment.findNavController(
                (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
            ).apply {
                if (currentDestination?.id == R.id.settingFragment) {
                    hideBottomNavigationUi()
                }
            }
            (activity as MainActivity).setStatusBarHome()
        }
        (activity as? NormalMainActivity)?.setStatusBarHome()
    }

    /**
     * If the host has no bottomMenu view, only the visibility change is skipped.
     */
    fun hideBottomNavigationUi() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (activity is MainActivity) (activity as MainActivity).setStatusBarHome()
        (activity as? NormalMainActivity)?.setStatusBarHome()
        val bottomMenu = activity?.findViewById<BottomNavigationView>(R.id.bottomMenu)
        bottomMenu?.visibility = View.GONE
    }

    /**
     * Leaves the status bar as hideBottomNavigationUi set it.
     */
    fun showBottomNavigationUi() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val bottomMenu = activity?.findViewById<BottomNavigationView>(R.id.bottomMenu)
        bottomMenu?.visibility = View.VISIBLE
    }

    fun getSpUserToken(): String? = KBSPlusApplication.myPrefs.getString("sp_user_token_id", "")

    /**
     * Blocks only for a non-domestic IP with the flag exactly "Y".
     */
    fun isForeignBlockCondition(foreignBlockingYn: String): Boolean {
        return if (!KBSPlusApplication.isDomesticIp()) "Y" == foreignBlockingYn else false
    }

    /**
     * A missing expiry reads as 0, so the token is invalid until an expiry is stored.
     */
    fun isUserTokenValidCondition(): Boolean {
        return KBSPlusApplication.myPrefs.getLong("sp_user_token_validity_time",0L) >= System.currentTimeMillis()
    }

    /**
     * A missing nav host, or a host other than MainActivity, counts as visible.
     */
    fun isBottomNavigationVisibleCase(): Boolean {
        return if (activity is MainActivity) {
            !(NavHostFragment.findNavController(
                (activity as? MainActivity)?.supportFragmentManager?.findFragmentById(R.id.fragmentContainer) as? NavHostFragment
                    ?: return true
            ).currentDestination?.id == R.id.settingFragment)
        } else {
            true
        }
    }

    /**
     * Removes each marker wherever it occurs, so "A/L/B" becomes "AB".
     */
    fun modifyLinkCode(link: String): String {
        return link.replace("player:/", "")
            .replace("playerk:/", "")
            .replace("/L/", "")
            .replace("/C/", "")
            .replace("/E/", "")
            .replace("/P/", "")
            .replace("/HP/", "")
            .replace("/HI/", "")
            .replace("/HO/", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // LiveData updates in the layout follow the view's lifecycle, not the fragment's.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.apply {
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the owner and unbinding stop updates to the destroyed view.
        mBinding.apply {
            lifecycleOwner = null
            unbind()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 홈 프래그먼트가 아닌 경우 상태바를 기초 상태로 돌린다.
        if (this::class.simpleName != "HomeFragment") {
            (activity as? MainActivity)?.restoreStatusBar() ?: (activity as? NormalMainActivity)?.restoreStatusBar()
        }

        // Called last so subclasses see the binding and the reset status bar. The name check
        // spares only a class named exactly HomeFragment.
        afterViewCreated()
    }
}
