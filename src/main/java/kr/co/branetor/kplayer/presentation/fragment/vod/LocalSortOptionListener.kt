/*
 * Reacts to a region pick in the local-region dialog by resetting the fragment's options, setting
 * the sort label and a comma-separated region code string, and reloading the local list. All the
 * state it changes lives in LocalFragment, whose sortOption also records the last applied choice.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import kr.co.branetor.kplayer.presentation.widget.dialog.SelectLocalDialog

// Maps the selected region to its label and the region codes used when loading local data.
class LocalSortOptionListener(
    private val fragment: LocalFragment
) : SelectLocalDialog.SortOptionClickListener {
    override fun onClickOption(type: String) {
        // Repeating the choice already in effect is ignored: no reset, relabel or reload.
        if (fragment.sortOption != type) {
            // Reset runs before the label and code are assigned, so the branch below overrides
            // anything resetOption sets.
            fragment.resetOption()
            // A type that matches no branch skips relabeling and reloading, yet the reset has
            // already run and sortOption still takes the new value.
            when (type) {
                "ALL" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "지역국"
                    // ALL lists every code the single-region branches use, plus codes no branch
                    // selects alone, such as 21 and 82.
                    fragment.currentLocalePosition = "10,20,21,30,31,32,40,41,43,50,60,70,71,80,81,82,90,11"
                    fragment.getLocalData()
                }

                "BUSAN" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "부산"
                    fragment.currentLocalePosition = "10"
                    fragment.getLocalData()
                }

                "DAEGU" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "대구"
                    fragment.currentLocalePosition = "30"
                    fragment.getLocalData()
                }

                "ULSAN" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "울산"
                    fragment.currentLocalePosition = "11"
                    fragment.getLocalData()
                }

                "JEJU" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "제주"
                    fragment.currentLocalePosition = "90"
                    fragment.getLocalData()
                }

                "CHUNCHEON" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "춘천"
                    fragment.currentLocalePosition = "80"
                    fragment.getLocalData()
                }

                "JEONJU" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "전주"
                    fragment.currentLocalePosition = "50"
                    fragment.getLocalData()
                }

                "CHANGWON" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "창원"
                    fragment.currentLocalePosition = "20"
                    fragment.getLocalData()
                }

                "DAEJEON" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "대전"
                    fragment.currentLocalePosition = "60"
                    fragment.getLocalData()
                }

                "CHEONGJU" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "청주"
                    fragment.currentLocalePosition = "70"
                    fragment.getLocalData()
                }

                "GWANGJU" -> {
                    fragment.mBinding.tvLocalCategorySort.text = "광주"
                    fragment.currentLocalePosition = "40"
                    fragment.getLocalData()
                }
            }
            // Stored after the load call, so during getLocalData the fragment's sortOption still
            // holds the earlier choice.
            fragment.sortOption = type
        }
    }

}
