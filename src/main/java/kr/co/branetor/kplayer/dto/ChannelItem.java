/*
 * Contract for a playable channel: its type, names, images, favorite, subtitle and bora state,
 * current episode and the stream, multi-stream and subtitle stream lists. It is Serializable and
 * extends PlayerData. Implementations hold mutable state through the setters for favorite, bora,
 * subtitle and multi-stream index.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public abstract interface ChannelItem
  extends Serializable, PlayerData
{
  /**
   * Channel type names; the interface does not restrict getChannelType's values to these.
   */
  public static final String CHANNEL_TYPE_FAVORITE = "FAVORITE";
  public static final String CHANNEL_TYPE_LIVE = "LIVE";
  public static final String CHANNEL_TYPE_TV = "TV";
  public static final String CHANNEL_TYPE_RADIO = "RADIO";
  public static final String CHANNEL_TYPE_COUNTRY = "COUNTRY";
  /**
   * Image size codes 1 to 4, passed as plain ints with no range check in the interface.
   */
  public static final int IMAGE_SIZE_S = 1;
  public static final int IMAGE_SIZE_M = 2;
  public static final int IMAGE_SIZE_L = 3;
  public static final int IMAGE_SIZE_WEBVIEW = 4;
  public static final int NORMAL_MULTI_INDEX = -1;
  
  public abstract String getChannelType();
  
  public abstract String getChannelName();
  
  public abstract String getChannelTitle();
  
  public abstract String getBoardName();
  
  public abstract String getHomepageUrl();
  
  public abstract boolean isFavorite();
  
  public abstract boolean isBoraEnabled();
  
  public abstract boolean hasBora();
  
  public abstract boolean hasSubtitle();
  
  public abstract boolean isSubtitleEnabled();
  
  public abstract boolean isEvent();
  
  public abstract void setMultiStreamIndex(int paramInt);
  
  public abstract int getMultiStreamIndex();
  
  public abstract int getSubTitleIndex();
  
  public abstract String getChannelImageUrl(int paramInt);
  
  public abstract String getChannelImageUrl();
  
  public abstract String getChannelEEImageUrl();
  
  public abstract void setFavorite(boolean paramBoolean);
  
  public abstract void setBoraEnable(boolean paramBoolean);
  
  public abstract void setSubtitleEnable(boolean paramBoolean, int paramInt);
  
  public abstract Episode getCurrentEpisode();
  
  public abstract boolean existEpisode();
  
  public abstract String getId();
  
  public abstract List<? extends StreamItem> getStreamItems();
  
  public abstract List<? extends StreamItem.MultiStreamInfo> getMultiStreamItems();
  
  public abstract List<? extends StreamItem.CaptionStreamItem> getSubtitleStreams();
  
  public abstract String getStationCode();
  
  public abstract String getContentId();
  
  public abstract String getProUrl();
}
