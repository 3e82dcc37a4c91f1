package kr.co.branetor.kplayer.dto;

/** How many entries a personal list holds (favourites, playlists, subscriptions, alarms). */
public interface Count extends IBaseData {
	int getCount();
}
