/*
 * Shows a row of six VOD category buttons above a pager that cannot be swiped, so the page changes
 * only when a button is clicked. afterViewCreated gives the pager its adapter first and then
 * builds the button list. The button click handler moves the pager to the clicked position, logs
 * an event, and moves the on/off background and text colour from the previous button to the new
 * one. Every click reads and updates the shared state in currentView and isFirstClick.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bumptech.glide.Glide

import kr.co.branetor.domain.model.response.wwwapi.vod.KVodHashTagData
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.FragmentVodCategoryBinding
import kr.co.branetor.kplayer.presentation.adapter.VODCategoryItemAdapter
import kr.co.branetor.kplayer.presentation.base.BaseFragment

class VodCategoryFragment: BaseFragment<FragmentVodCategoryBinding>(R.layout.fragment_vod_category) {

    companion object {
        const val TAG = "VodCategoryFragment"
    }
    /**
     * Filled by initCategoryAdapter. Its order must match the ViewPagerAdapter positions, because
     * a click at index pos opens page pos.
     */
    private lateinit var categoryList: List<KVodHashTagData>
    /**
     * Index of the last clicked category, starting at the first one.
     */
    private var currentCategoryLocation = 0
    /**
     * Button view highlighted by the last click. It is null until the first click, so on that
     * click there is no earlier button to turn off here.
     */
    private var currentView: View? = null
    /**
     * Stays true only until the first click; after that the adapter's default view is never reset
     * again.
     */
    private var isFirstClick = true
    private fun initCategoryAdapter(){
        categoryList = initCategoryData()
        val vodCategoryItemAdapter = VODCategoryItemAdapter(requireContext(), true).apply {
            setData(categoryList)

            setItemClick(object : VODCategoryItemAdapter.ItemClick {
                override fun onItemClick(view: View, pos: Int, defaultView: View) {
                    // The first click clears the highlight of the initially selected category
                    if(isFirstClick) {
                        isFirstClick = false
                        defaultView.background = ContextCompat.getDrawable(requireContext(), R.drawable.local_category_bg_off)
                        defaultView.findViewById<TextView>(R.id.tv_local_category)!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    }

                    currentCategoryLocation = pos
                    // Log names count from one: a click at pos 2 logs btn_vod_tag_3.
                    var logName = "btn_vod_tag_" + (pos + 1)
                    KBSPlusApplication.logEvent(logName)

                    // Turns off the previously clicked button before lighting the new one, so only
                    // one button stays highlighted.
                    if(currentView != null) {
                        currentView!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.local_category_bg_off)
                        currentView!!.findViewById<TextView>(R.id.tv_local_category)!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    }
                    currentView = view
                    currentView!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.local_category_bg_on)
                    currentView!!.findViewById<TextView>(R.id.tv_local_category)!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    // Passing false jumps straight to the page without the scroll animation.
                    mBinding.vpVodCategoryPlayer.setCurrentItem(pos, false)
                }

            })
        }
        mBinding.rvVodCategory.adapter = vodCategoryItemAdapter
    }

    /**
     * Six tags in a fixed order. Indexes 0 to 5 pair with the six pages that ViewPagerAdapter
     * creates, so adding or reordering a tag means changing both.
     */
    private fun initCategoryData() : ArrayList<KVodHashTagData> {
        var categoryList = arrayListOf<KVodHashTagData>().apply {
            add(KVodHashTagData(hashtag = "드라마"))
            add(KVodHashTagData(hashtag = "예능"))
            add(KVodHashTagData(hashtag = "시사/교양"))
            add(KVodHashTagData(hashtag = "명품관"))
            add(KVodHashTagData(hashtag = "스포츠"))
            add(KVodHashTagData(hashtag = "지역국"))
        }

        return categoryList
    }

    class ViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Positions 0 to 4 each get their own fragment. Any other position gets LocalFragment, and
         * since getItemCount returns 6, that position can only be 5.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    DramaFragment()
                }

                1 -> {
                    FunFragment()
                }
                2 -> {
                    CultureFragment()
                }
                3 -> {
                    PrimeFragment()
                }
                4 -> {
                    SportFragment()
                }

                else -> LocalFragment()
            }
        }


        override fun getItemCount(): Int {
            return 6
        }


    }

    override fun afterViewCreated() {
        with(mBinding) {
            // Built with childFragmentManager and this fragment's lifecycle, so the pages belong
            // to this fragment and follow its lifecycle rather than the activity's.
            val adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
            vpVodCategoryPlayer.apply {
                // Swiping is off, so pages change only through setCurrentItem in the category
                // click handler.
                isUserInputEnabled = false
                this.adapter = adapter
            }
            // Runs after the pager has its adapter, so a click can move it right away.
            initCategoryAdapter()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Drops Glide's in-memory image cache when the system reports low memory.
        Glide.get(requireContext()).clearMemory()
    }

}
