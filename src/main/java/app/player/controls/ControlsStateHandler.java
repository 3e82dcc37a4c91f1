/*
 * Updates the on-air player controls when an observed value changes, using one Function1 whose
 * actionId picks the branch. Id 0 takes an integer mode: it sets padding, shows or hides the chat
 * button, meta container and lock toggle, refreshes the channel logo and seekbar, and resets
 * isEnded outside mode 2. Any other id takes a boolean chat flag: it swaps the chat button icon
 * and shows the button only when the view model's orientationMode is 2.
 */
package app.player.controls;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ads3.AdUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerControlsBinding;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;
import android.view.View;

public final class ControlsStateHandler implements Function1 {

    /**
     * 0 selects the mode branch in invoke, and every other value selects the chat-flag branch.
     */
    public final int actionId;
    public final OnairPlayerControls controlsView;
    public final OnairPlayerControlsViewModel viewModel;

    public ControlsStateHandler(int actionId, OnairPlayerControls controlsView, OnairPlayerControlsViewModel viewModel) {
        this.actionId = actionId;
        this.controlsView = controlsView;
        this.viewModel = viewModel;
    }

    /**
     * Every path returns Unit.INSTANCE. The value must be an Integer for id 0 and a Boolean
     * otherwise, or the cast throws ClassCastException, and a null value fails when it is unboxed.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.actionId) {
            case 0: {
                ViewOnairPlayerControlsBinding binding = controlsView.binding;
                int mode = (Integer) value;
                // Modes other than 1 and 2 change no views and only reach the return.
                if (mode == 1 || mode == 2) {
                    // Mode 2 gets 24 dp of padding on every side, converted to whole pixels for
                    // the view's context, and mode 1 resets the padding to 0.
                    if (mode == 2) {
                        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                        int padding = 24;
                        int left = util.fromDpToPixelAsInt(controlsView.getContext(), (float) padding);
                        int top = util.fromDpToPixelAsInt(controlsView.getContext(), (float) padding);
                        int right = util.fromDpToPixelAsInt(controlsView.getContext(), (float) padding);
                        int bottom = util.fromDpToPixelAsInt(controlsView.getContext(), (float) padding);
                        controlsView.binding.layout.setPadding(left, top, right, bottom);
                    } else {
                        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                        int padding = 0;
                        int left = util.fromDpToPixelAsInt(controlsView.getContext(), (float) padding);
                        int top = util.fromDpToPixelAsInt(controlsView.getContext(), (float) padding);
                        int right = util.fromDpToPixelAsInt(controlsView.getContext(), (float) padding);
                        int bottom = util.fromDpToPixelAsInt(controlsView.getContext(), (float) padding);
                        controlsView.binding.layout.setPadding(left, top, right, bottom);
                    }
                    // requestLayout makes the new padding apply in the next layout pass.
                    binding.layout.requestLayout();
                    // These three views are VISIBLE only in mode 2 and GONE in mode 1, so they
                    // take no space when hidden.
                    binding.btnChat.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
                    binding.landscapeContainerMeta.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
                    binding.landscapeLockToggle.setVisibility(mode != 2 ? View.GONE : View.VISIBLE);
                    // The channel logo is refreshed only when an item is present, but the seekbar
                    // is updated either way.
                    OnairItem item = (OnairItem) viewModel.getItemLiveData().d();
                    if (item != null) {
                        controlsView.updateChannelLogo(item);
                    }

                    controlsView.updateSeekbar();
                    // Leaving mode 2 forces isEnded to false. The lock toggle in
                    // OnairControlClickListener sets isEnded from its own selected state.
                    if (mode != 2) {
                        viewModel.isEnded.i(Boolean.FALSE);
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                boolean isChat = (Boolean) value;

                String msg = "isChat 감지 : " + isChat;
                // The Crashlytics component is looked up on the default FirebaseApp on each call,
                // and if it is missing a NullPointerException is thrown before any view changes.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.core.c(msg);

                ViewOnairPlayerControlsBinding binding = controlsView.binding;
                if (isChat) {
                    binding.btnChat.setImageDrawable(AdUtils.getDrawable(controlsView.getContext(), R.drawable.icon_chat_on));
                } else {
                    binding.btnChat.setImageDrawable(AdUtils.getDrawable(controlsView.getContext(), R.drawable.icon_chat_off));
                }

                // Checking orientationMode here keeps a chat flag change from showing the button
                // outside mode 2. A null orientation counts as not 2 and hides it.
                Integer orientation = (Integer) viewModel.orientationMode.d();
                if (orientation != null && orientation == 2) {
                    binding.btnChat.setVisibility(View.VISIBLE);
                } else {
                    binding.btnChat.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
