/*
 * Base for fragments that use channel data. It asks the application to refresh channels and leaves
 * onUpdateChannelInfomation as an empty hook for subclasses.
 */
package kr.co.branetor.kplayer.Fragment;

import java.util.List;

import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.FavoriteChannelList;

public class MainFragment extends BaseFragment {
    /**
     * Returns the MainActivity registered on MainApp, not getActivity(), so no attachment check is
     * made here.
     */
    MainActivity getMainActivity() throws NotAttachedException {
        return MainApp.app.getMainActivity();
    }

    public void updateChannelInfomation(boolean force) throws NotAttachedException {
        try {
            // Any failure, including a NotAttachedException, is printed and swallowed inside this
            // try.
            getMainActivity().getMainApplication().refreshChannels(force);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onUpdateChannelInfomation(Channels channelsInfo, List<ChannelItem> notOnAirChannelList,
                                          FavoriteChannelList favoriteChannelList) {
    }
}
