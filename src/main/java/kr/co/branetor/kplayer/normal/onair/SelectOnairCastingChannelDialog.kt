/*
 * Shows a bottom-sheet number picker of channel titles gathered from every group's channel master
 * entries, and preselects the entry whose code equals currentChannelCode. The caller must call
 * setSelectOptionClickListener before showing the sheet. onCreateView builds two parallel lists,
 * names for display and codes for the result, so a picker index maps straight to a code. Confirm
 * reports the picked code through onClickOption, or calls onCloseOption when the list is empty;
 * cancel always calls onCloseOption. When the dialog shows, its height is set from the window
 * height and the rotation.
 */
package kr.co.branetor.kplayer.normal.onair

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import android.graphics.drawable.ColorDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogSelectSequenceBinding

class SelectOnairCastingChannelDialog(
    private val currentChannelCode: String,
    private val sequenceChannelList: List<OnairChannelGroupInfo.Channel>
) : BottomSheetDialogFragment() {
    /**
     * The system re-creates the sheet through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a sheet and no channels are needed.
     */
    constructor() : this("", emptyList())

    //데이터 바인딩
    private var mBinding: DialogSelectSequenceBinding? = null
    //아이템 클릭 리스너
    private lateinit var mSelectOptionListener: SelectOptionClickListener
    //최대, 최소값 선언
    private var maxValue = 0
    private var minValue = 0
    /**
     * Names and codes are kept at the same index: entry i of one list belongs with entry i of the
     * other.
     */
    private val mChannelNameList = ArrayList<String>()
    private val mChannelCodeList = ArrayList<String>()
    //다이얼로그 진입했을때 시퀀스리스트중 현재 재생중인 채널의번호를 찾기위한 변수
    private var selectIndexNumber = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A lateinit listener is unset only when the sheet was rebuilt through the no-argument
        // constructor; dismissing here keeps the buttons from reaching an uninitialized listener.
        if (!::mSelectOptionListener.isInitialized) dismissAllowingStateLoss()
    }

    //다이얼로그 레이아웃
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSelectSequenceBinding.inflate(inflater, container, false)

        //다이얼로그 바깥쪽과 백버튼 클릭시 다이얼로그가 사라지지 않게끔 설정
        isCancelable = false

        //배열 길이만큼 for문수행
        sequenceChannelList.forEach { it ->
            it.channelMaster?.forEach { itData ->
                if (!itData.title.isNullOrBlank() && !itData.channelCode.isNullOrBlank()) {
                    mChannelNameList.add(itData.title!!)
                    mChannelCodeList.add(itData.channelCode!!)
                    if (itData.channelCode == currentChannelCode) {
                        // maxValue counts only the entries accepted so far, so it equals the index
                        // this entry just got; e.g. with codes A, B, C accepted and
                        // currentChannelCode B, the index becomes 1. If a code repeats, the last
                        // match wins.
                        selectIndexNumber = maxValue
                    }
                    maxValue++
                }
            }
        }

        // With no channels, the displayed values are cleared and the max below is raised to
        // minValue, which leaves a single value of 0.
        mBinding?.npDialogSelectSequence?.setDisplayedValues(if (mChannelNameList.isEmpty()) null else mChannelNameList.toTypedArray())
        dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }

        //최대 최소값, 보여질 아이템 설정
        mBinding?.npDialogSelectSequence?.also {
            // Max is the last list index, so three names give the range 0..2.
            it.maxValue = (mChannelNameList.size - 1).coerceAtLeast(minValue)
            it.minValue = minValue
            it.wheelItemCount = 5
            it.wrapSelectorWheel = false
            it.value = selectIndexNumber
        }

        //취소 버튼 클릭 이벤트
        mBinding?.tvDialogCancel?.setOnClickListener {
            mSelectOptionListener.onCloseOption()
            dismiss()
        }
        //확인 버튼 클릭 이벤트
        mBinding?.tvDialogConfirm?.setOnClickListener {
            // The picker range matches the list indices, so its value indexes the code list
            // directly.
            if (mChannelCodeList.isEmpty()) mSelectOptionListener.onCloseOption() else mSelectOptionListener.onClickOption(mChannelCodeList[mBinding?.npDialogSelectSequence?.value!!])
            dismiss()
        }

        return getBinding()?.root
    }

    //다이얼로그 바텀시트 사이즈 설정
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Rotation 0 uses 45% of the window height and any other rotation uses 50%; with
        // heightPixels 2000 that is 900 or 1000 pixels.
        return if ((context as Activity).windowManager.defaultDisplay.rotation == Surface.ROTATION_0) {
            getWindowHeight() * 45 / 100
        } else {
            getWindowHeight() * 50 / 100
        }
    }

    //사용자의 해상도 알아오기
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    //적용 설정
    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        // The dialog must contain this view id, or the !! throws.
        val bottomSheet: View = bottomSheetDialog.findViewById(R.id.coordinator_docu_menu)!!
        val behavior = BottomSheetBehavior.from<View>(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    //설정 적용
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).also {
        // The sheet views exist only once the dialog is shown, so the height is applied from the
        // show listener.
        it.setOnShowListener { dialog -> setupRatio(dialog as BottomSheetDialog) }
    }

    //바인딩 fragment 에서 받아오기
    private fun getBinding(): DialogSelectSequenceBinding? {
        return mBinding
    }

    //셋팅기능 리스너
    fun setSelectOptionClickListener(selectClickListener: SelectOptionClickListener) {
        mSelectOptionListener = selectClickListener
    }

    //셋팅기능 인터페이스
    interface SelectOptionClickListener {
        fun onClickOption(selectCode: String)
        fun onCloseOption()
    }
}
