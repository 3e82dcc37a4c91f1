/*
 * Handles clicks on the simple-mode home screen for one of five buttons, chosen by the kind passed
 * at construction. Each click first writes a breadcrumb to Crashlytics and then acts on the held
 * fragment. Kind 0 shows the exit dialog and kind 1 calls v(0) on the scroll view in the
 * fragment's binding. Kinds 2 and 3, and any other value, start playback of a fixed Channel
 * constant's code through the fragment's playChannel.
 */
package rennotro;

import android.view.View;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.branetor.kplayer.data.newModel.Channel;
import kr.co.branetor.kplayer.databinding.FragmentHomeSimpleBinding;
import kr.co.branetor.kplayer.ui.simple.home.RennoTroFragment;

import ui.dialog.SimpleModeExitDialogFragment;

/* Click handlers of the simple-mode home screen; the kind selects the button. */
public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final RennoTroFragment fragment;

    /**
     * The constructor takes the fragment first and the kind second.
     */
    public HomeClickListener(RennoTroFragment rennoTroFragment, int i) {
        this.kind = i;
        this.fragment = rennoTroFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String channelCode;
        FirebaseCrashlytics crashlytics;
        RennoTroFragment rennoTroFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Crashlytics is looked up from the default FirebaseApp on every click; if the
                // component is missing, a NullPointerException is thrown before any button action
                // runs.
                crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("llTopBtnExit 버튼 클릭");
                // The dialog is shown on the parent fragment manager, tagged with the fragment's
                // own tag.
                new SimpleModeExitDialogFragment().show(rennoTroFragment.getParentFragmentManager(), rennoTroFragment.getTag());
                return;
            case 1:
                crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("ivGoToTop 버튼 클릭");
                ((FragmentHomeSimpleBinding) rennoTroFragment.getBinding2()).simpleScrollView.v(0);
                return;
            case 2:
                crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("btnLiveTv 버튼 클릭");
                // Kinds 2, 3 and the default differ only in which Channel constant's code is
                // passed to playChannel.
                channelCode = Channel.K_1TV.getChannelCode();
                rennoTroFragment.playChannel(channelCode);
                return;
            case 3:
                crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("btn24hourChannel 버튼 클릭");
                channelCode = Channel.NVOD01.getChannelCode();
                rennoTroFragment.playChannel(channelCode);
                return;
            // Any kind outside 0 to 3, negative values included, ends up here.
            default:
                crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("btnLiveRadio 버튼 클릭");
                channelCode = Channel.K_1R.getChannelCode();
                rennoTroFragment.playChannel(channelCode);
                return;
        }
    }
}
