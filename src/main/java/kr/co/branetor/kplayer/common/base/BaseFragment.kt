/*
 * Base class for data-binding fragments. It inflates the layout given by layoutId, ties the
 * binding to the view lifecycle and releases it in onDestroyView. onViewCreated restores
 * MainActivity's status bar for every fragment except HomeFragment, then hands off to the
 * subclass's afterViewCreated. It also offers helpers for toasts, foreign-IP blocking, token
 * expiry, bottom navigation visibility and opening the VOD player through MainActivity.
 */
package kr.co.branetor.kplayer.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.MainActivity

abstract class BaseFragment<T : ViewDataBinding> constructor(
    val layoutId: Int
) : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The view lifecycle owner makes LiveData bindings stop with the view rather than with the
        // fragment instance.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.lifecycleOwner = null
        mBinding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Matches on the class's simple name string, so renaming HomeFragment changes this branch;
        // the hard cast requires the host to be MainActivity.
        if(this::class.simpleName != "HomeFragment")
            (activity as MainActivity).restoreStatusBar()

        // Called after the status bar handling, with mBinding already set.
        afterViewCreated()
    }

    abstract fun afterViewCreated()
    /**
     * 토스트를 짧게 띄운다.
     * @param msg - 보여줄 메시지
     */
    fun shortShowToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 국내 IP 가 아니고 해외 차단 여부가 Y 이면 차단 조건으로 판단한다.
     */
    fun isForeignBlockCondition(foreignBlockingYn: String): Boolean{
        // Exact, case-sensitive match: "y" is not blocked.
        return !KBSPlusApplication.isDomesticIp() && "Y" == foreignBlockingYn
    }

    /**
     * 링크링크 코드 변환
     */
    fun modifyLinkCode(link: String) = listOf("player:/", "playerk:/", "/L/", "/C/", "/E/", "/P/", "/HP/", "/HI/", "/HO/").fold(link) { href, removeWord -> href.replace(removeWord, "") }

    /**
     * 사용자 토큰 인증 시간 TRUE : 인증 가능
     */
    fun isUserTokenValidCondition() = KBSPlusApplication.myPrefs.userTokenValidTime >= System.currentTimeMillis()

    /**
     * 네비게이션 영역을 숨김
     */
    fun hideBottomNavigationUi() {
        // FLAG_FULLSCREEN hides the system status bar; if there is no activity, each step does
        // nothing.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as? MainActivity)?.setStatusBarHome()
        activity?.findViewById<BottomNavigationView>(R.id.bottomMenu)?.visibility = View.GONE
    }

    /**
     * 네비게이션 영역을 SHOW
     */
    fun showBottomNavigationUi() {
        // This only clears fullscreen and shows the menu; the status bar style set by
        // setStatusBarHome is not reset here.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        activity?.findViewById<BottomNavigationView>(R.id.bottomMenu)?.visibility = View.VISIBLE
    }

    /**
     * VOD 플레이어화면 출력
     */
    fun showVideoPlayer(_programId: String = "", _programCode: String = "", _episodeId: String? = "", isSLE: Boolean? = false, entrylogno: String? = "") {
        var programCode = modifyLinkCode(_programCode)
        var programId = _programId
        var episodeId = ""

        // A case-insensitive "PS" prefix marks the code as a program id, so it replaces _programId
        // and the program code is sent empty.
        if(programCode.startsWith("PS", true)) {
            programId = programCode.trim()
            programCode = ""
        } else {
            programCode = programCode.trim()
        }

        // A null or empty _episodeId leaves episodeId as "".
        if(!_episodeId.isNullOrEmpty()) episodeId = modifyLinkCode(_episodeId.trim())

        (activity as? MainActivity)?.navigateVodPlayerFragment(programCode, programId, episodeId, isSLE, entrylogno)
    }
}
