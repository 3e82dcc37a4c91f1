/*
 * Keeps episode lists under integer checked ids and shows only the list under the current id
 * through the base adapter. Callers store or append lists per id, pick the shown id with
 * setCurCheckedId, then call notifyDataSetChanged(emptyView) to toggle an empty view and refresh.
 * Both getItemCount and getItem read the list for mCurCheckedId, so switching ids changes the
 * whole visible data set without copying lists.
 */
package kr.co.branetor.kplayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.view.WebImageView;

public class DefaultEpisodeAdapter extends DefaultBaseAdapter<Episode> {
	/**
	 * Each value is the list object the caller passed in, stored by reference; later appends in
	 * addEpisodeItems add into that same object.
	 */
	private HashMap<Integer, List<Episode>> episodeItems = new HashMap<Integer, List<Episode>>();
	
	/**
	 * Key of the list on screen; a negative value makes the one-argument set and add calls do
	 * nothing and makes getItem return null.
	 */
	private int mCurCheckedId;
	
	public DefaultEpisodeAdapter(Context context, int checkedId) {
		super(context);
		this.mCurCheckedId = checkedId;
	}
	
	public void setEpisodeItems(List<Episode> items) {
		if(mCurCheckedId >= 0) {
			setEpisodeItems(mCurCheckedId, items);
		}
	}
	
	/**
	 * A null emptyView skips the visibility toggle and only refreshes the base adapter.
	 */
	public void notifyDataSetChanged(View emptyView) {
		if(emptyView != null ) {
			if(isEmpty()) {
				emptyView.setVisibility(View.VISIBLE);
				
			}else{
				emptyView.setVisibility(View.GONE);
			}
		}
		
		super.notifyDataSetChanged();
	}
	
	public void setEpisodeItems(int checkedId, List<Episode> items) {
		episodeItems.remove(checkedId);
		episodeItems.put(checkedId, items);		
	}
	
	public void addEpisodeItems(List<Episode> items) {
		if(mCurCheckedId >= 0) {
			addEpisodeItems(mCurCheckedId, items);
		}
	}
	
	public void clearEpisodeItems() {
		episodeItems.clear();
	}
	
	/**
	 * Null items are ignored; if the id has no list yet, items itself becomes the stored list
	 * instead of being copied.
	 */
	public void addEpisodeItems(int checkedId, List<Episode> items) {
		if(items != null) {
			List<Episode> curItems = episodeItems.get(checkedId);
			
			if(curItems != null) {
				curItems.addAll(items);
			} else {
				setEpisodeItems(checkedId, items);
			}
		}
	}
	
	/**
	 * Only records the id; the list is not redrawn until notifyDataSetChanged is called.
	 */
	public void setCurCheckedId(int checkedId) {
		mCurCheckedId = checkedId;
	}
	
	@Override
	public Episode getItem(int position) {
		if(mCurCheckedId >= 0)
			return getItem(mCurCheckedId, position);
		return null;
	}
	
	/**
	 * Position must be below the size of that id's list; only a missing list gives null.
	 */
	public Episode getItem(int checkedId, int position) {
		List<Episode> items = episodeItems.get(checkedId);
		if(items != null)
			return items.get(position);
		return null;
	}

	@Override
	public int getItemCount() {
		int count = 0;
		// With no list stored for the current id, the count stays 0.
		if(episodeItems.get(mCurCheckedId) != null)
			count = episodeItems.get(mCurCheckedId).size();
		return count;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent, int type) {
		
		if( convertView == null )
			convertView = getLayoutInflater().inflate(R.layout.review_episode_item, parent, false);
		
		Episode item = getItem(position);
		if(item != null) {
			WebImageView mainImage =(WebImageView)convertView.findViewById(R.id.mainImage);
			mainImage.setURL(item.getImageUrl());
			
			TextView title = (TextView) convertView.findViewById(R.id.title);
			title.setText(item.getEpisodeTitle());
			
			TextView chAndDate = (TextView)convertView.findViewById(R.id.channelAndDate);
			// Shown as channel name, a slash, then the date text from KTextUtils built from
			// programming date and service start time.
			chAndDate.setText(item.getChannelName() + " / " + KTextUtils.reviewDateFormat(item.getProgrammingDate(), item.getServiceStartTime()));
			
			TextView episode_story = (TextView)convertView.findViewById(R.id.episode_story);
			episode_story.setText(item.getStory());
			
		}
		
		return convertView;
	}
	
	public String getEpisodeId(int position) {
		// Null when the current id is negative or has no list.
		return getItem(position) != null ? getItem(position).getId() : null;
	}
}
