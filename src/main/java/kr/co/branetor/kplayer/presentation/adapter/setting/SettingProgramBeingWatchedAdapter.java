/*
 * Binds programs being watched to rows with a title, a thumbnail (or the title text in its place)
 * and a bar showing how far playback got. The list comes from the constructor or setItems and may
 * be null, which shows no rows. Tapping a row passes only the program id to the listener the
 * adapter holds at the moment of the tap.
 */
package kr.co.branetor.kplayer.presentation.adapter.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import kr.co.branetor.domain.model.mapper.SettingRecentWatchProgram;
import kr.co.branetor.kplayer.databinding.SettingProgramBeingWatchedItemBinding;

public final class SettingProgramBeingWatchedAdapter extends RecyclerView.Adapter<SettingProgramBeingWatchedAdapter.ViewHolder> {
   private List<SettingRecentWatchProgram> items;


    public final List<SettingRecentWatchProgram> getItems() {
        return this.items;
    }

    public final void setItems(List<SettingRecentWatchProgram> items) {
        this.items = items;
    }

    /**
     * Null until set through either setter; while null, taps do nothing.
     */
    private SettingProgramBeingWatchedAdapter.OnClickListener mOnClickListener;

    public final SettingProgramBeingWatchedAdapter.OnClickListener getMOnClickListener() {
        return mOnClickListener;
    }

    public final void setMOnClickListener(SettingProgramBeingWatchedAdapter.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
                void onClickItem(String string);

    }

    /**
     * Writes the same field as setMOnClickListener, so the later call wins.
     */
    public final void setOnClickListener(SettingProgramBeingWatchedAdapter.OnClickListener listener) {
        mOnClickListener = listener;
    }

   public SettingProgramBeingWatchedAdapter(List<SettingRecentWatchProgram> items) {
       this.items = items;
   }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (items != null && items.isEmpty() == false) {
            if (items != null) {
               holder.bind(items.get(position));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingProgramBeingWatchedItemBinding binding = SettingProgramBeingWatchedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

   @Override
   public int getItemCount() {

         // A null list reports 0 rows, so onBindViewHolder is not called for it.
         return items != null ? items.size() : 0;
   }

   public final class ViewHolder extends RecyclerView.ViewHolder {
      private final SettingProgramBeingWatchedItemBinding binding;


      public ViewHolder(SettingProgramBeingWatchedItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

       public final void bind(SettingRecentWatchProgram item) {
          this.binding.tvProgramTitle.setText(item.getTitle());
          // Only http and https thumbnails are loaded; otherwise the title text fills the
          // thumbnail area.
          if (URLUtil.isNetworkUrl(item.getThumbnail())) {
             this.binding.tvThumbnail.setVisibility(View.GONE);
             Glide.with(this.binding.getRoot().getContext()).load(item.getThumbnail()).transform(new CenterCrop(), new RoundedCorners(8)).into(this.binding.ivThumbnail);
          } else {
             // Clears an image or pending load left on a recycled view before the text is shown.
             Glide.with(this.binding.getRoot().getContext()).clear(this.binding.ivThumbnail);
             this.binding.tvThumbnail.setVisibility(View.VISIBLE);
             this.binding.tvThumbnail.setText(item.getTitle());
          }

          // Removes the bar's padding on every side.
          this.binding.seekbar.setPadding(0, 0, 0, 0);
          double progress = 0.0;
          // planned length is given in minutes, compared with play time in seconds
          if (item.getProgram_planned_minute() > 0) {
             // Divides play time by the planned length in seconds to get a fraction. For example,
             // 900 seconds of a 30 minute program gives 900 / 1800 = 0.5, which is set as 50. The
             // int cast truncates, so 0.499 becomes 49. A planned length of 0 or less skips the
             // division and sets 0.
             progress = item.getPlay_time() / (item.getProgram_planned_minute() * 60.0);
             this.binding.seekbar.setProgress((int)(progress * 100.0));
          } else {
             this.binding.seekbar.setProgress(0);
          }


          // Only the program id is passed on, not the item or the view; it is read from the item
          // captured at bind time.
          this.itemView.setOnClickListener((View it) -> {
             String program_id = item.getProgram_id();
               OnClickListener mOnClickListener = SettingProgramBeingWatchedAdapter.this.getMOnClickListener();
            if (mOnClickListener != null) {
               mOnClickListener.onClickItem(program_id);
            }

         });
      }
   }
}
