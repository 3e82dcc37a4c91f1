/*
 * Shows the user's program subscriptions as a poster grid and lets them select some for deletion.
 * afterViewCreated requests the subscription list. The list observer asks the view model for
 * program details per entry, and the mapperSubscriptions observer then rebuilds the adapter and
 * grid. Delete switches to edit mode, taps toggle selection ids held by the view model, Done
 * requests deletion, and an "OK" reply reloads the list. The bottom navigation is hidden while the
 * view is shown and restored on detach.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kr.co.branetor.domain.model.mapper.SettingSubscription
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentSettingSubscriptionBinding
import kr.co.branetor.kplayer.presentation.adapter.setting.SettingSubscriptionAdapter
import kr.co.branetor.kplayer.viewmodel.SettingSubscriptionFragmentViewModel
import kr.co.branetor.utility.AccessibilityUtils
import kr.co.branetor.utility.ConvertUtils
import kr.co.branetor.utility.ImageUtils

@AndroidEntryPoint
class SettingSubscriptionFragment : Hilt_SettingSubscriptionFragment<FragmentSettingSubscriptionBinding>(R.layout.fragment_setting_subscription) {
    /**
     * Created and registered in onAttach and removed in onDetach, so onDetach depends on onAttach
     * having run first.
     */
    private lateinit var callback: OnBackPressedCallback
    private val mViewModel by viewModels<SettingSubscriptionFragmentViewModel>()

    /** [Util for ui] ***********************************************************************************/
    private fun goBack() {
        // Returns through an explicit navigation action to the settings screen, used by both the
        // back icon and the system back button.
        findNavController().navigate(R.id.action_settingSubscriptionFragment_to_settingFragment, null, null)
    }

    /**
     * All three observers are tied to viewLifecycleOwner, so they stop when the fragment's view is
     * destroyed.
     */
    private fun observeViewModel() {
        observeMyPageSubscription()
        observeVodProgramDetail()
        observeMyPageSubscriptionDelete()
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only rows
     * currently on screen get their selector shown here.
     */
    private fun updateUiRecyclerViewEditable() {
        mBinding.rvSubscriptionContents.adapter?.let { adapter ->
            for (position in 0 until adapter.itemCount) {
                mBinding.rvSubscriptionContents.findViewHolderForAdapterPosition(position)?.let { holder ->
                    (holder.itemView.findViewById<View>(R.id.iv_selector) as ImageView).let { imageView ->
                        imageView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun updateUiRecyclerViewReadable() {
        // Calls resetSubscriptionChecked first, then restores each on-screen row to the off icon,
        // a hidden selector and an unshaded poster.
        mViewModel.resetSubscriptionChecked()
        mBinding.rvSubscriptionContents.adapter?.let { adapter ->
            for (position in 0 until adapter.itemCount) {
                mBinding.rvSubscriptionContents.findViewHolderForAdapterPosition(position)?.let { holder ->
                    (holder.itemView.findViewById<View>(R.id.iv_selector) as ImageView).let { imageView ->
                        // close btn
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ico_setting_x_btn_select_off
                            )
                        )
                        // visibility
                        imageView.visibility = View.INVISIBLE
                    }

                    // poster img
                    (holder.itemView.findViewById<View>(R.id.iv_poster_img) as ImageView).let { imageView ->
                        ImageUtils.removeShadingFilter(imageView)
                    }
                }
            }
        }
    }



    private fun updateUiSubscriptionEditable() {
        // Edit mode hides Delete and shows Cancel and Done; updateUiSubscriptionReadable reverses
        // all three.
        mBinding.tvDelete.visibility = View.INVISIBLE
        mBinding.tvCancel.visibility = View.VISIBLE
        mBinding.tvDone.visibility = View.VISIBLE
        updateUiRecyclerViewEditable()
    }

    private fun updateUiSubscriptionReadable() {
        mBinding.tvDelete.visibility = View.VISIBLE
        mBinding.tvCancel.visibility = View.INVISIBLE
        mBinding.tvDone.visibility = View.INVISIBLE
        updateUiRecyclerViewReadable()
    }

    /********************************************************************************* [Util for ui] */

    override fun afterViewCreated() {
        hideBottomNavigationUi()
        // The request is issued before the observers are registered, which works because LiveData
        // hands its latest value to an observer when it becomes active.
        mViewModel.getSubscriptionData()
        observeViewModel()
        mBinding.ivSettingBack.setOnClickListener { goBack() }
        mBinding.tvDelete.setOnClickListener { updateUiSubscriptionEditable() }
        mBinding.tvCancel.setOnClickListener { updateUiSubscriptionReadable() }
        // Done only sends the deletion and does not change the mode; edit mode ends when the
        // reloaded list reaches observeVodProgramDetail.
        mBinding.tvDone.setOnClickListener { mViewModel.deleteSubscriptions() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from creation and registered with this fragment as lifecycle owner, so the back
        // button always runs goBack while the fragment is active.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this@SettingSubscriptionFragment, callback)
    }

    override fun onDetach() {
        super.onDetach()
        callback.remove()
        // Pairs with hideBottomNavigationUi in afterViewCreated.
        showBottomNavigationUi()
    }

    /** [observe response data] ******************************************/
    private fun observeMyPageSubscription() {
        mViewModel.myPageSubscription.observe(viewLifecycleOwner, Observer { list ->
            list?.let {
                for (myPageSubscription in it) {
                    // Entries without a program_id get no detail request but still count toward
                    // the size label. For example, 5 entries with one missing an id produce 4
                    // requests and a label of "5".
                    myPageSubscription.program_id?.let { id ->
                        val subscription = SettingSubscription(
                            myPageSubscription.id,
                            myPageSubscription.title
                        )
                        // One request per entry. The SettingSubscription passed along carries the
                        // subscription id and title, which later become the grid item and the id
                        // used for deletion.
                        mViewModel.getVodProgramDetailRemote(id, subscription)
                    }
                }
                mBinding.tvSubscriptionSize.text = "${it.size}"
            }
        })
    }

    private fun observeMyPageSubscriptionDelete() {
        mViewModel.myPageSubscriptionDelete.observe(viewLifecycleOwner, Observer { delete ->
            delete?.let {
                // Only an exact "OK" message triggers the reload; any other reply leaves the list
                // and the current mode unchanged.
                if ("OK" == it.msg) {
                    mViewModel.getSubscriptionData()
                }
            }
        })
    }

    private fun observeVodProgramDetail() {
        mViewModel.mapperSubscriptions.observe(viewLifecycleOwner, Observer { mapperList ->
                mBinding.rvSubscriptionContents.let { recyclerViewSubscription ->
                    recyclerViewSubscription.adapter = SettingSubscriptionAdapter(mapperList).apply {
                        setOnClickListener(object : SettingSubscriptionAdapter.OnClickListener {
                            override fun onClickItem(item: SettingSubscription, view: View) {
                                // checked and id must be non-null here. Each tap flips checked and
                                // keeps the view model's id set in step with it.
                                item.checked = item.checked!!.not()
                                when (item.checked!!) {
                                    true -> {
                                        mViewModel.addSubscriptionIds(item.id!!)
                                        view.findViewById<ImageView>(R.id.iv_selector)!!.let { imageView ->
                                            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ico_setting_x_btn_select_on))
                                        }
                                        view.findViewById<ImageView>(R.id.iv_poster_img)!!.let { imageView ->
                                            ImageUtils.addShadingFilter(imageView.context, imageView, R.color.color_80ffffff)
                                        }
                                        // Announces the newly selected state to accessibility
                                        // services, because the change is only visual otherwise.
                                        AccessibilityUtils.viewAnnounceForAccessibility(view, "프로그램 구독 취소. 선택됨")
                                    }
                                    else -> {
                                        mViewModel.removeSubscriptionIds(item.id!!)
                                        view.findViewById<ImageView>(R.id.iv_selector)!!.let { imageView ->
                                            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ico_setting_x_btn_select_off))
                                        }
                                        view.findViewById<ImageView>(R.id.iv_poster_img)!!.let { imageView ->
                                            ImageUtils.removeShadingFilter(imageView)
                                        }
                                        // Announcement for the deselected state, paired with the
                                        // one above.
                                        AccessibilityUtils.viewAnnounceForAccessibility(view, "프로그램 구독 취소")
                                    }
                                }
                            }
                        })
                    }
                    // one column per 112dp of screen width, at least 3 columns
                    val spanCount: Int = recyclerViewSubscription.resources.displayMetrics.widthPixels / ConvertUtils.fromDpToPixelAsInt(requireContext(), 112f)
                    // With a 1080px width at density 3, 112dp is 336px and 1080/336 = 3, so 3
                    // columns are used. With 2560px at density 2, 2560/224 = 11 columns.
                    recyclerViewSubscription.layoutManager = if(3 >= spanCount) GridLayoutManager(requireContext(), 3) else GridLayoutManager(requireContext(), spanCount)
                }
                // Runs after every new list, so a reload after deletion leaves edit mode and
                // clears the selections.
                updateUiSubscriptionReadable()
        })
    }
    /****************************************** [observe response data] */

    companion object {
        const val TAG = "SettingSubscriptionFragment"
    }
}
