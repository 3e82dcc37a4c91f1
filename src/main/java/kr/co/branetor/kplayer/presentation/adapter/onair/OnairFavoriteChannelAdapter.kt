/*
 * Binds a list of favourite channels, which may be null, to rows that each show one logo loaded
 * through ChannelLogoManager by channel code. A null list counts as zero rows. A tap passes that
 * row's data to the listener, if one is set.
 */
package kr.co.branetor.kplayer.presentation.adapter.onair

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelRead
import kr.co.branetor.kplayer.databinding.ViewOnairFavoriteItemBinding
import kr.co.branetor.kplayer.s3.ChannelLogoManager

/**
 * The user's favourite channels, one logo per row; a tap hands the channel to the listener.
 */
class OnairFavoriteChannelAdapter(
    private val channelLogoManager: ChannelLogoManager,
    private val items: List<FavoriteChannelRead.Data>?
) : RecyclerView.Adapter<OnairFavoriteChannelAdapter.ViewHolder>() {

    interface OnClickListener {
        fun onClickItem(data: FavoriteChannelRead.Data)
    }

    private var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewOnairFavoriteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull leaves the row unbound instead of throwing when the position falls outside the
        // list.
        items?.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    inner class ViewHolder(private val binding: ViewOnairFavoriteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FavoriteChannelRead.Data) {
            // A missing channel code is passed as an empty string.
            channelLogoManager.updateUiChannelLogo(item.channel_code ?: "", binding.ivChannel)
            // The listener is read when the row is tapped, so a listener set after binding still
            // receives taps.
            binding.root.setOnClickListener { mOnClickListener?.onClickItem(item) }
        }
    }
}
