/*
 * Genre dialog listener that reloads the clip list only when the chosen genre differs from the
 * fragment's current one.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import kr.co.branetor.kplayer.presentation.widget.dialog.TVClipGenreOptionDialog

class TVClipGenreSelectListener(private val tvClipFragment: TVClipFragment) : TVClipGenreOptionDialog.SelectOptionClickListener {
    override fun onClickOption(type: String) {
        if(type != tvClipFragment.currentGenreOption) {

            tvClipFragment.apply {
                // The reset runs before the new genre is stored and fetched, so the fetch starts
                // after the reset.
                resetSetting()
                currentGenreOption = type
                getClipListWithGenre(type)
            }
        }
    }
}
