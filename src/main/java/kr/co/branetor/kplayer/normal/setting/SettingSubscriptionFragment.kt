/*
 * Shows the user's subscribed programs on a settings screen, with an edit mode for deleting
 * several at once. Once the view is created, it asks the view model to load the list and then
 * observes three LiveData values. The list drives the count text, the empty section and a full
 * adapter refresh. Each delete result either drops the checked items and ends edit mode, or shows
 * a toast. A non-null program detail navigates to VOD playback.
 */
package kr.co.branetor.kplayer.normal.setting

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.FragmentSettingSubscriptionBinding
import kr.co.branetor.kplayer.utility.KBSPlusUtil

class SettingSubscriptionFragment : BaseFragment<FragmentSettingSubscriptionBinding>(5) {

    private val viewModel: SettingSubscriptionFragmentViewModel by viewModels()

    private lateinit var callback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created enabled, so system back pops this destination rather than falling through to the
        // activity's default handling.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        // Registered with the fragment as lifecycle owner; onDetach also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
        callback.remove()
        // Pairs with the hideBottomNavigationUi call in afterViewCreated.
        showBottomNavigationUi()
    }

    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated SettingSubscriptionFragment")

        hideBottomNavigationUi()

        // 데이터 가져오기
        viewModel.refresh()

        // Null results are ignored: they come from refresh's reset or a failed request. Success is
        // judged only by the first result entry's flag being "1". The checked items are then
        // removed locally instead of reloaded, and the list is re-posted so the count and empty
        // section update.
        viewModel.deleteResultState.value.observe(viewLifecycleOwner) { result ->
            result?.let {
                if (it.resultList.isNotEmpty() && it.resultList[0].resultFlag == "1") {
                    viewModel.subscriptionItems.removeAll { item -> item.checked == true }
                    viewModel.subscriptionsState.value.value = viewModel.subscriptionItems.toList()
                    mBinding.rvSubscriptionContents.scrollToPosition(0)
                    resetEditMode()
                }
                else {
                    // An empty resultList also ends up here and shows the fixed fallback message.
                    val resultMessage = it.resultList.firstOrNull()?.resultMessage ?: "관심프로그램 삭제에 실패했습니다."
                    Toast.makeText(requireContext(), resultMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // 관심프로그램 목록 데이터 가공
        viewModel.subscriptionsState.value.observe(viewLifecycleOwner) { items ->
            val tvCount = "${items.size}"
            // Example: three items give tvCount "3", which fills the format string's placeholder.
            mBinding.tvContentCount.text = getString(R.string.profile_subscription_content_count_format).format(tvCount)

            if (items.isEmpty()) {
                mBinding.llEmptySubscriptionSection.visibility = View.VISIBLE
                mBinding.rvSubscriptionContents.visibility = View.INVISIBLE
            }
            else {
                mBinding.llEmptySubscriptionSection.visibility = View.INVISIBLE
                mBinding.rvSubscriptionContents.visibility = View.VISIBLE
            }

            // Refreshes the whole adapter, since removals can hit any positions; with no adapter
            // attached, nothing happens.
            mBinding.rvSubscriptionContents.adapter?.notifyDataSetChanged()
        }

        viewModel.programDetailState.value.observe(viewLifecycleOwner) { detail ->
            if (detail != null) {
                // Only the presence of a detail is checked; it is not cleared afterwards.
                findNavController().navigate(R.id.action_global_navigation_setting_subscription_to_navigation_play_vod)
            }
        }

        mBinding.ivSettingBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // 편집 모드 진입
        mBinding.tvDelete.setOnClickListener {
            // resetEditMode reverses exactly these three visibility changes.
            mBinding.tvDelete.visibility = View.INVISIBLE
            mBinding.tvCancel.visibility = View.VISIBLE
            mBinding.tvDone.visibility = View.VISIBLE
        }

        mBinding.tvCancel.setOnClickListener {
            resetEditMode()
        }

        // 선택된 관심프로그램 삭제
        mBinding.tvDone.setOnClickListener {
            // mapNotNull skips checked items without a photoId; two checked items, one with a null
            // photoId, yield one id.
            val ids = viewModel.subscriptionItems.filter { it.checked == true }.mapNotNull { it.photoId }
            if (ids.isNotEmpty()) {
                // Cleared first so that only this selection is sent; deleteSubscriptions iterates
                // a copy of the list.
                viewModel.pendingDeletes.clear()
                viewModel.pendingDeletes.addAll(ids)
                viewModel.deleteSubscriptions()
            } else {
                Toast.makeText(requireContext(), "선택된 프로그램이 없습니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun resetEditMode() {
        val tvDelete: View = mBinding.tvDelete
        tvDelete.visibility = View.VISIBLE

        mBinding.tvCancel.visibility = View.INVISIBLE
        mBinding.tvDone.visibility = View.INVISIBLE

        // These are the same objects held in subscriptionItems, so their checked flags are cleared
        // there too.
        viewModel.subscriptionsState.value.value?.let { list ->
            for (subscription in list) {
                subscription.checked = false
            }
        }

        val adapter = mBinding.rvSubscriptionContents.adapter
        val itemCount = adapter?.itemCount ?: 0
        // Only rows that have a bound view holder are updated directly; off-screen positions
        // return null and are skipped.
        for (position in 0 until itemCount) {
            val holder = mBinding.rvSubscriptionContents.findViewHolderForAdapterPosition(position)
            if (holder != null) {
                val ivCheck = holder.itemView.findViewById<View>(R.id.ivCheck) as ImageView
                ivCheck.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_checkbox_unchecked_12dp))
                ivCheck.visibility = View.INVISIBLE

                val ivShading = holder.itemView.findViewById<View>(R.id.ivShading) as ImageView
                KBSPlusUtil.removeShadingFilter(ivShading)
            }
        }
    }
}
