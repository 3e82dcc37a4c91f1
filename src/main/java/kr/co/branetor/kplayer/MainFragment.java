/*
 * Base class for main-screen fragments: the playback helpers pass calls to the main activity held
 * in MainApp.mainActivity, and the update and logo callbacks are empty hooks for subclasses to
 * override. updateChannelInfomation asks the application to refresh channels and sends any
 * exception to onFailUpdateChannel.
 */
package kr.co.branetor.kplayer;

import java.util.List;

import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.FavoriteChannelList;

public class MainFragment extends BaseFragment {
	/**
	 * Returns the static activity reference, not this fragment's own host activity.
	 */
	MainActivity getMainActivity() throws NotAttachedException {
		return MainApp.mainActivity;
	}

	public void playChannel(String channelCode) throws NotAttachedException {
		getMainActivity().playChannelByCode(channelCode);
	}

	public void playChannel(ChannelItem channelItem) throws NotAttachedException {
		getMainActivity().playChannel(channelItem, true);
	}

	public void playOnDemandWithId(String id) throws NotAttachedException {
		// Video on demand is requested by a bundle with type "vod" and the given id as value,
		// which the main player fragment receives.
		android.os.Bundle bundle = new android.os.Bundle();
		bundle.putString("type", "vod");
		bundle.putString("value", id);
		getMainActivity().showMainPlayerFragment(bundle);
	}

	public void updateChannelInfomation(boolean isLocal) throws NotAttachedException {
		// Any failure during the update, including a null activity, is reported through onFailUpdateChannel().
		try {
			// The flag is inverted: isLocal true calls refreshChannels(false), and isLocal false
			// calls refreshChannels(true).
			getMainApplication().refreshChannels(!isLocal);
		} catch (Exception e) {
			onFailUpdateChannel();
		}
	}

	public void onUpdateChannelInfomation(Channels allChannel, List<ChannelItem> favoriteChannels, FavoriteChannelList favoriteInfo) {
	}

	public void onUpdateAlarmInfo(AlarmList messages) {
	}

	public void onFailUpdateChannel() {
	}

	public void showWriteDialog() {
	}

	public void setLogoVisibility(int visibility) throws NotAttachedException {
		// The main screen shows no channel logo: the fragment keeps the state itself.
		onUpdateLogoState(visibility);
	}

	public void onUpdateLogoState(int visibility) {
	}
}
