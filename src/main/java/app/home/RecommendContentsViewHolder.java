/*
 * Wraps one generated recommendation item binding for RecommendContentsAdapter; the binding's root
 * becomes the holder's itemView, and the child views are reached through binding.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.RecommendContentsItemBinding;

public final class RecommendContentsViewHolder extends RecyclerView.ViewHolder {
   public final RecommendContentsAdapter adapter;
   public final RecommendContentsItemBinding binding;

   public RecommendContentsViewHolder(RecommendContentsAdapter adapter, RecommendContentsItemBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
