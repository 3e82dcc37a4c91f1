/*
 * Shows the user's liked contents, lets them pick items to delete in an edit mode, and sends them
 * to the settings screen on the back icon or back key. afterViewCreated asks the view model to
 * load the list and registers three observers. The list observer requests a detail lookup for each
 * entry. The mapped-items observer rebuilds the adapter and returns the screen to read mode. The
 * count observer reloads the list. mIsEditable is shared by the button listeners and the item
 * click handler, and decides whether a tap toggles selection or opens the player.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kr.co.branetor.domain.model.mapper.SettingLike
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentSettingLikeBinding
import kr.co.branetor.kplayer.presentation.adapter.setting.SettingLikeAdapter
import kr.co.branetor.kplayer.viewmodel.SettingLikeFragmentViewModel
import kr.co.branetor.utility.AccessibilityUtils
import kr.co.branetor.utility.ImageUtils

@AndroidEntryPoint
class SettingLikeFragment : Hilt_SettingLikeFragment<FragmentSettingLikeBinding>(R.layout.fragment_setting_like) {

    companion object {
        const val TAG = "SettingLikeFragment"
    }

    /**
     * Scoped to this fragment by viewModels(), so the list and the current selection survive view
     * recreation but not removal of the fragment.
     */
    internal val mViewModel: SettingLikeFragmentViewModel by viewModels()

    private lateinit var callback: OnBackPressedCallback

    /**
     * True only between a tap on Delete and either Cancel or the next mapped-items emission.
     */
    var mIsEditable: Boolean = false

    override fun afterViewCreated() {
        hideBottomNavigationUi()

        mBinding.ivSettingBack.setOnClickListener {
            goBack()
        }

        // The load is requested before the observers exist; results still arrive because LiveData
        // hands its latest value to an observer when it becomes active.
        mViewModel.loadFavoriteList()

        observeViewModel()

        mBinding.tvDelete.setOnClickListener {
            mIsEditable = true

            updateUiFavoriteEditable()
        }

        mBinding.tvCancel.setOnClickListener {
            mIsEditable = false

            updateUiFavoriteReadable()
        }

        // Only requests deletion. The screen goes back to read mode when getMapperFavoriteItems
        // emits again.
        mBinding.tvDone.setOnClickListener {
            mViewModel.deleteFavorite()
        }

        // Makes the root clickable so taps on empty areas are consumed here and do not reach views
        // behind this layout.
        mBinding.root.setOnClickListener {}
    }

    /**
     * 백 키 콜백 설정
     * */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Enabled from the start and tied to this fragment's lifecycle, so the back key runs
        // goBack while the fragment is active.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()

        // Undoes both onAttach's registration and the hideBottomNavigationUi call in
        // afterViewCreated.
        callback.remove()

        showBottomNavigationUi()
    }

    private fun goBack() {
        // Navigates through an action to the settings fragment rather than popping the back stack.
        findNavController().navigate(R.id.action_settingLikeFragment_to_settingFragment)
    }

    private fun observeViewModel() {
        observeFavoriteList()
        observeMapperFavoriteItems()
        observeFavoriteDelete()
    }

    private fun observeFavoriteDelete() {
        // Any non-null count value triggers a full reload, not only a drop in the count.
        mViewModel.getFavoriteTotalCount().observe(viewLifecycleOwner) {
            it?.let {
                // 좋아요 삭제 성공 시
                mViewModel.loadFavoriteList()
            }
        }
    }

    private fun observeFavoriteList() {
        mViewModel.getFavoriteList().observe(viewLifecycleOwner) {
            it?.let { favoriteContents ->
                favoriteContents.data?.forEach {
                    // Entries with a null or blank metaId get no detail request, yet tvLikeSize
                    // still shows the server totalCount. The label can therefore exceed the number
                    // of rows.
                    if (!it.metaId.isNullOrBlank()) {
                        val favorite = SettingLike(
                            it.metaId,
                            it.metaType,
                            it.userSeq,
                            it.createdDt
                        )

                        // Only the exact string "episode" uses the VOD lookup; any other metaType,
                        // including null, uses the clip lookup.
                        if (it.metaType == "episode") {
                            mViewModel.getFavoriteVodContentsDetailRemote(favorite)
                        } else {
                            mViewModel.getFavoriteClipContentsDetailRemote(favorite)
                        }
                    }
                }
            }

            // Runs even when the emitted value is null, showing "0".
            mBinding.tvLikeSize.text = (it?.totalCount ?: 0).toString()
        }
    }

    private fun observeMapperFavoriteItems() {
        mViewModel.getMapperFavoriteItems().observe(viewLifecycleOwner) {
            mBinding.rvLikeContents.apply {
                // A new adapter is created on every emission, so selection state lives only in the
                // SettingLike objects and the view model.
                adapter = SettingLikeAdapter(it).apply {
                    setOnClickListener(object : SettingLikeAdapter.OnClickListener {
                        override fun onClickItem(item: SettingLike, view: View) {
                            if (mIsEditable) {
                                // Assumes checked is never null on items from the view model; a
                                // null here throws.
                                item.checked = !item.checked!!

                                if (item.checked!!) {
                                    // Keeps the view model's pending selection in step with the
                                    // item's checked flag.
                                    mViewModel.addFavoriteItem(item)

                                    view.findViewById<ImageView>(R.id.iv_selector)!!.setImageDrawable(
                                        ContextCompat.getDrawable(requireContext(), R.drawable.ico_setting_x_btn_select_on)
                                    )

                                    view.findViewById<ImageView>(R.id.iv_poster_img)!!.also { imageView ->
                                        ImageUtils.addShadingFilter(imageView.context, imageView, R.color.color_80ffffff)
                                    }

                                    AccessibilityUtils.viewAnnounceForAccessibility(view, "프로그램 구독 취소. 선택됨")
                                } else {
                                    mViewModel.removeFavoriteItem(item)

                                    view.findViewById<ImageView>(R.id.iv_selector)!!.setImageDrawable(
                                        ContextCompat.getDrawable(requireContext(), R.drawable.ico_setting_x_btn_select_off)
                                    )

                                    view.findViewById<ImageView>(R.id.iv_poster_img)!!.also { imageView ->
                                        ImageUtils.removeShadingFilter(imageView)
                                    }

                                    AccessibilityUtils.viewAnnounceForAccessibility(view, "프로그램 구독 취소")
                                }
                            } else {
                                // Outside edit mode, a tap opens the player only when program_id
                                // is set. A missing clip_id is passed as an empty string.
                                item.program_id?.let {
                                    showVideoPlayer(it, "", item.clip_id ?: "")
                                }
                            }
                        }
                    })
                }

                layoutManager = LinearLayoutManager(requireContext())
            }

            // Every new list forces read mode. Through updateUiFavoriteReadable, this also clears
            // all checks.
            mIsEditable = false

            updateUiFavoriteReadable()
        }
    }

    private fun updateUiFavoriteEditable() {
        // Delete button
        mBinding.tvDelete.visibility = View.INVISIBLE

        // Cancel button
        mBinding.tvCancel.visibility = View.VISIBLE

        // Done button
        mBinding.tvDone.visibility = View.VISIBLE

        updateUiRecyclerViewEditable()
    }

    private fun updateUiFavoriteReadable() {
        // Delete button
        mBinding.tvDelete.visibility = View.VISIBLE

        // Cancel button
        mBinding.tvCancel.visibility = View.INVISIBLE

        // Done button
        mBinding.tvDone.visibility = View.INVISIBLE

        updateUiRecyclerViewReadable()
    }

    private fun updateUiRecyclerViewEditable() {
        val count = mBinding.rvLikeContents.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            // Positions without a bound holder, such as rows scrolled off screen, return null and
            // are skipped. Those rows show whatever the adapter sets when they are bound.
            val holder = mBinding.rvLikeContents.findViewHolderForAdapterPosition(i) ?: continue

            // 선택 체크 아이콘
            holder.itemView.findViewById<ImageView>(R.id.iv_selector)!!.visibility = View.VISIBLE
        }
    }

    private fun updateUiRecyclerViewReadable() {
        // Clears the checked flags in the view model before the visible rows are redrawn as
        // unselected.
        mViewModel.resetFavoriteItemChecked()

        val count = mBinding.rvLikeContents.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            val holder = mBinding.rvLikeContents.findViewHolderForAdapterPosition(i) ?: continue

            // 선택 체크 아이콘
            holder.itemView.findViewById<ImageView>(R.id.iv_selector)!!.also {
                it.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ico_setting_x_btn_select_off))
                it.visibility = View.INVISIBLE
            }

            // Poster Item
            holder.itemView.findViewById<ImageView>(R.id.iv_poster_img)!!.also { image ->
                ImageUtils.removeShadingFilter(image)
            }
        }
    }
}
