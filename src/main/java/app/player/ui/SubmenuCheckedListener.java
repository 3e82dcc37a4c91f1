/*
 * Reacts to a radio button being checked in one of four submenus, chosen by mode: 0 for audio
 * tracks, 1 for captions, 2 for playback rates and any other value for quality. Each numbered
 * branch looks up the option behind the checked id in the view's b, tells the submenu's view model
 * that an item was picked, and applies the choice through that model's player-side object. The
 * quality branch hands the whole job to QualitySubmenuView.
 */
package app.player.ui;

import android.widget.RadioGroup;

import app.audio.AudioTrackInfo;
import app.captions.CaptionTrack;
import app.controls.AudioTracksViewModel;
import app.controls.CaptionsViewModel;
import app.controls.PlaybackRateMenu;
import app.util.ToStringHelper;

import com.jwplayer.ui.views.AudiotracksSubmenuView;
import com.jwplayer.ui.views.CaptionsSubmenuView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.QualitySubmenuView;

import player.control.PlaybackController;
import player.control.PlayerListener;
import player.control.SessionHolder;

import java.util.List;

/**
 * Selection listener for the submenu radio groups; mode picks the submenu.
 */
public final class SubmenuCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    /**
     * The view is cast per mode, so the mode must match the kind of submenu view passed in, or the
     * cast fails.
     */
    public final OptionRadioGroup view;

    // handler for option select on submenu lists
    public SubmenuCheckedListener(OptionRadioGroup optionlist, int mode) {
        this.mode = mode;
        view = optionlist;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int cbt) {
        switch (mode) {
            case 0: {
                AudiotracksSubmenuView view = (AudiotracksSubmenuView)this.view;

                // Ids with no entry, such as -1 after clearCheck, are ignored.
                if (view.b.containsKey(cbt)) {
                    AudioTracksViewModel viewModel = view.d;
                    AudioTrackInfo track = (AudioTrackInfo) view.b.get(cbt);

                    viewModel.onItemSelected();

                    List<AudioTrackInfo> list = (List<AudioTrackInfo>) viewModel.tracks.getValue();
                    Integer trackIndex;
                    // The index is taken only when the track is in the model's list; otherwise
                    // nothing is sent.
                    if (list != null && list.contains(track)) {
                        trackIndex = list.indexOf(track);
                    } else {
                        trackIndex = null;
                    }
                    if (trackIndex != null) {
                        int trackIdx = trackIndex;
                        SessionHolder playerController = viewModel.playerController;
                        if (trackIdx >= 0) {
                            // The bounds check uses the audio tracks in playerController.state,
                            // not the model's list. The command is built by ToStringHelper.wrap
                            // from the index with the setCurrentAudioTrack( and ); pieces, then
                            // prefixed with playerInstance. and run through the session.
                            if (playerController.state.audioTracks != null && trackIdx< playerController.state.audioTracks.size()) {
                                //오디오 트랙 선택 부분
                                String str = ToStringHelper.wrap(trackIdx, "setCurrentAudioTrack(", ");");
                                playerController.session.execute("playerInstance.".concat(str), true);
                            }
                        } else {
                            playerController.getClass();
                        }
                    }
                }
            }
            return;
            case 1: {
                CaptionsSubmenuView captionsSubmenuView = (CaptionsSubmenuView)view;
                CaptionsViewModel captionsViewModel = captionsSubmenuView.d;
                // There is no containsKey check here: if the lookup gives null, the selection is
                // skipped, although onItemSelected has already run.
                CaptionTrack captionTrack = (CaptionTrack) captionsSubmenuView.b.get(cbt);

                captionsViewModel.onItemSelected();
                List<CaptionTrack> captionTrackList = (List<CaptionTrack>) captionsViewModel.tracks.getValue();
                if (captionTrack != null && captionTrackList != null) {
                    int trackIndex = captionTrackList.indexOf(captionTrack);
                    // A track absent from the list gives an indexOf of -1, which Math.max turns
                    // into 0, so track 0 is selected.
                    captionsViewModel.captionsController.selectTrack(Math.max(0, trackIndex));
                }
            }
            return;
            case 2: {
                PlaybackRatesSubmenuView view = (PlaybackRatesSubmenuView)this.view;

                if (view.b.containsKey(cbt)) {
                    PlaybackRateMenu viewModel = view.e;
                    String rate = (String) view.b.get(cbt);

                    viewModel.onItemSelected();

                    if (rate != null) {
                        PlayerListener playerController = viewModel.playerController;
                        // The rate is kept as text. For example, "1.25" becomes 1.25f for the
                        // controller, while the same string goes into currentRate. A non-numeric
                        // string makes parseFloat throw NumberFormatException before either is
                        // set.
                        float f = Float.parseFloat(rate);
                        ((PlaybackController)playerController).setPlaybackRate(f);
                        viewModel.currentRate.setValue(rate);
                    }
                }
            }
            return;
            default:
                // The quality choice is handled by the static QualitySubmenuView.e, which takes
                // the view and the checked id.
                QualitySubmenuView.e((QualitySubmenuView)view, cbt);
        }
    }
}
