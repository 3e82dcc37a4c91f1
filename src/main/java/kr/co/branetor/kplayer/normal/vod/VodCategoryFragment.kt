/*
 * Pairs a row of six category chips with a ViewPager2 of six child fragments, with swiping turned
 * off so the chips are the only way to change pages. afterViewCreated installs the pager adapter
 * before the chip adapter. Each chip tap logs an analytics event, moves the highlight from the
 * previous chip to the tapped one and jumps the pager to the same index. The chip order in
 * initCategoryData must match the page order in createFragment, since a chip's position is used
 * directly as the page index.
 */
package kr.co.branetor.kplayer.normal.vod

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import kr.co.branetor.domain.model.response.wwwapi.vod.KVodHashTagData
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.base.BaseFragment
import kr.co.branetor.kplayer.databinding.FragmentVodCategoryBinding

class VodCategoryFragment : BaseFragment<FragmentVodCategoryBinding>(R.layout.fragment_vod_category) {
    private var currentCategoryLocation = 0
    /**
     * The chip currently highlighted; null until the first tap.
     */
    private var currentView : View? = null

    companion object {
        const val TAG = "VodCategoryFragment"
    }

    private var isFirstClick = true

    private lateinit var categoryList : List<KVodHashTagData>

    private fun initCategoryAdapter() {
        categoryList = initCategoryData()
        val adapter = VODCategoryItemAdapter(requireContext(), true)
        adapter.setData(categoryList)
        adapter.setItemClick(object : VODCategoryItemAdapter.ItemClick {
            override fun onItemClick(view: View, position: Int, defaultView : View) {
                // Only on the first tap, defaultView is set to the off style, since before any tap
                // currentView is null and cannot clear it.
                if(isFirstClick) {
                    isFirstClick = false
                    (defaultView as View).background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.local_category_bg_off
                    )

                    (defaultView as View).findViewById<TextView>(R.id.tv_local_category).setTextColor(ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    ))
                }
                currentCategoryLocation = position
                // Event names are one-based: the chip at position 0 logs btn_vod_tag_1.
                KBSPlusApplication.logEvent("btn_vod_tag_${position+1}")

                // Turns the previous chip off before the tapped one is turned on, so tapping the
                // same chip again ends with it on.
                if(currentView!=null){
                    (currentView as View).background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.local_category_bg_off
                    )
                    (currentView as View).findViewById<TextView>(R.id.tv_local_category).setTextColor(ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    ))
                }
                currentView = view
                (currentView as View).background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.local_category_bg_on
                )
                (currentView as View).findViewById<TextView>(R.id.tv_local_category).setTextColor(ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                ))
                // false skips the scroll animation between pages.
                mBinding.vpVodCategoryPlayer.setCurrentItem(position, false)
            }
        })

        mBinding.rvVodCategory.adapter = adapter
    }

    private fun initCategoryData() : ArrayList<KVodHashTagData> {
        val list : ArrayList<KVodHashTagData> = arrayListOf<KVodHashTagData>()
        list.add(KVodHashTagData("드라마"))
        list.add(KVodHashTagData("예능"))
        list.add(KVodHashTagData("시사/교양"))
        list.add(KVodHashTagData("명품관"))
        list.add(KVodHashTagData("스포츠"))
        list.add(KVodHashTagData("지역국"))
        return list
    }

    override fun afterViewCreated() {

        mBinding.vpVodCategoryPlayer.apply {
            // childFragmentManager and this fragment's own lifecycle tie the pages to this
            // fragment rather than to the activity.
            adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
            setUserInputEnabled(false)
        }

        initCategoryAdapter()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        com.bumptech.glide.b.c(requireContext()).b()
    }

    class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Fixed at six to match the six entries of initCategoryData; any position past 4 yields
         * LocalFragment.
         */
        override fun getItemCount(): Int = 6
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> DramaFragment()
                1 -> FunFragment()
                2 -> CultureFragment()
                3 -> PrimeFragment()
                4 -> SportFragment()
                else -> LocalFragment()
            }
        }
    }

}
