/*
 * Builds the control bar shown while a VOD is being cast. The constructor inflates a bound layout
 * into this ConstraintLayout and copies its child views into fields. Callers wire the public
 * buttons, while the time labels and seek bar stay private. The static applyTimeTextState either
 * restyles the three time labels or hides them. It reads fields set in init, which has always run
 * once an instance exists.
 */
package kr.co.branetor.kplayer.ui.normal.cast

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewVodCastingCallbackScreenBinding
import app.player.controls.CastClickListener

class VodCastingCallbackScreen(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    /**
     * Public so owners can attach their own listeners; only the casting button gets one inside
     * this class.
     */
    lateinit var mPrevBtn: ImageView
    lateinit var mPrevTime: ImageView
    lateinit var mPlayToggleBtn: ImageView
    lateinit var mNextTime: ImageView
    lateinit var mNextBtn: ImageView
    private lateinit var mPlayTime: TextView
    private lateinit var mTimeDivider: TextView
    private lateinit var mEndTime: TextView
    lateinit var mCastingBtn: ImageView
    lateinit var mSelectSequenceBtn: ImageView
    lateinit var mCaptionBtn: ImageView
    private lateinit var mSeekBar: SeekBar
    lateinit var mSettingBtn: ImageView

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * JvmStatic lets Java callers use this as a static method. When show is true, each label
         * keeps its text, gets a white or gray color, and is made VISIBLE by
         * setSeekBarTextStyleBase. When false, the labels only become INVISIBLE, so they keep
         * their layout space and earlier styling.
         */
        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun applyTimeTextState(profile: VodCastingCallbackScreen, show: Boolean) {
            with(profile) {
                if (show) {
                    mPlayTime.apply {
                        // Reassigns the current text unchanged; the cast requires that text to be
                        // a String.
                        text = text as String
                        setTextColor(Color.parseColor("#FFFFFF"))
                        setSeekBarTextStyleBase(this)
                    }
                    mTimeDivider.apply {
                        // The divider text is always reset from the string resource, unlike the
                        // two time labels.
                        text = mTimeDivider.context.getString(R.string.seekbar_time_divider)
                        setTextColor(Color.parseColor("#B4B4B4"))
                        setSeekBarTextStyleBase(this)
                    }
                    mEndTime.apply {
                        text = text as String
                        setTextColor(Color.parseColor("#B4B4B4"))
                        setSeekBarTextStyleBase(this)
                    }
                } else {
                    mPlayTime.apply {
                        visibility = View.INVISIBLE
                    }
                    mTimeDivider.apply {
                        visibility = View.INVISIBLE
                    }
                    mEndTime.apply {
                        visibility = View.INVISIBLE
                    }
                }

            }

        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true for attachToParent adds the inflated views as children of this layout.
        val inf = ViewVodCastingCallbackScreenBinding.inflate(inflater, this, true)

        mPrevBtn = inf.ivControllerPrev
        mPrevTime = inf.ivControllerPrevTime

        mPlayToggleBtn = inf.ivControllerPlayToggle

        mNextBtn = inf.ivControllerNext
        mNextTime = inf.ivControllerNextTime


        mPlayTime = inf.timeStart
        mTimeDivider = inf.timeDivider
        mEndTime = inf.timeEnd

        mCastingBtn = inf.ivSettingCasting
        mSelectSequenceBtn = inf.ivSettingSelectSequence
        mCaptionBtn = inf.ivSettingCaption
        mSeekBar = inf.seekbar
        mSettingBtn = inf.ivSettingSetting

        mCastingBtn.setOnClickListener(CastClickListener(5))
    }

    /**
     * Private but reachable from the companion object, which calls it on the instance it was
     * given.
     */
    private fun setSeekBarTextStyleBase(view: TextView) {
        view.apply {
            textSize = 11f
            textAlignment = TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 0)
            visibility = VISIBLE
        }
    }


}
