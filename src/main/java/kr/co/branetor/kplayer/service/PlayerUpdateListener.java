/*
 * Declares the callbacks a player view implements to be told of playback status, player data and
 * playlist changes, completion, video, overlay and time-meta ads, pre-roll skip state and errors,
 * plus a few queries back to the view. The interface holds no state and fixes no call order. Every
 * method is abstract, and the two written without a modifier are public anyway, as interface
 * members always are.
 */
package kr.co.branetor.kplayer.service;

import android.graphics.Bitmap;
import android.os.Looper;

import kr.co.branetor.kplayer.BaseFragment;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;

/**
 * 플레이어의 각 상태를 보여주기 위해 UI의 각부분을 처리하는 View 의 리스너. 
 */
public interface PlayerUpdateListener
{
    public void onUpdatePlayerStatus(int playerStatus);
    
    public void onUpdateData(PlayerData data);
    
    public void onUpdatePlaylist(Playlist playlist, PlayerData livestream);
    
    public void onLastPosition(PlayerData data, int lastPostion);
    
    public void onComplete(LiveStream livestream);
    
    public void onCompletePlaylist(Playlist playlist);
    
    public void startVideoAd(String positionName, String adUri, String adName);
    
    public void completeVideoAd();
    
    public void startOverlayAd(Bitmap ad, String positionName);
    
    public void disableOverlayAd();
    
    public void onDomesticError();
    
    /**
     * Callers must handle BaseFragment.NotAttachedException, which this method is declared to
     * throw.
     */
    public Looper getLooper() throws BaseFragment.NotAttachedException;
    
    public void on3GErrorWhilePlaying();

    public void onResultAlert(String msg);

    public void onSetAdProgress();

    public void onInitPlyaer(PlayerData data);

    public void onStartPlay(LiveStream livestream);

    public void startTimeMetaAd(String positionName, String title);

    public void disableTimeMetaAd();

    public void enableOverlayAdClose();

    public boolean isResumed();

    public void showPreRollAdSkipWithSeconds(int seconds);

    public void enablePreRollAdSkip();

    public void disablePreRollAdSkip();

    void reserveService(PlayerService.PlayerBinder binder);

    void startVideo();
}
