/*
 * Runs one of two deferred actions as a no-argument function, chosen by which constructor built
 * the object. The fragment constructor shows the landscape chat's enjoy container and then sets
 * the activity's requested orientation to the stored index. The other constructor removes the
 * stored index from its owner's z collection while holding the owner's lock.
 */
package app.onair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.onair.chat.ChatLandscapeView;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import kotlin.Unit;
import android.view.View;

public final class OnairPlayerAction2 implements Function0 {
    /**
     * 0 from the fragment constructor, 1 from the pk.p_2 constructor. Nothing else can set it.
     */
    public final int action;
    public final int index;
    /**
     * Its type depends on action: OnairPlayerFragment for 0, pk.p_2 for 1.
     */
    public final Object target;

    public OnairPlayerAction2(OnairPlayerFragment fragment, int index) {
        action = 0;
        this.target = fragment;
        this.index = index;
    }

    @Override // bh.Function0
    public final Object invoke() {
        switch (action) {
            case 0:
                OnairPlayerFragment fragment = (OnairPlayerFragment) target;
                int i = index;
                ChatLandscapeView chatLandscapeView = fragment.mOnairChatLandscape;
                // Throws if the landscape chat view has not been created, and in that case the
                // orientation is not changed.
                if (chatLandscapeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOnairChatLandscape");
                    throw null;
                }
                chatLandscapeView.binding.containerChatEnjoy.setVisibility(View.VISIBLE);
                // Here index holds an orientation value passed straight to
                // setRequestedOrientation.
                fragment.requireActivity().setRequestedOrientation(i);
                break;
            default:
                pk.p_2 owner = (pk.p_2) target;
                int token = index;
                // Throws NullPointerException when owner.l is null, before the lock is taken.
                owner.l.getClass();
                // Synchronizes on the owner object itself, so other code that locks the same owner
                // cannot change z at the same time.
                synchronized (owner) {
                    owner.z.remove(token);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public OnairPlayerAction2(pk.p_2 owner, int index, pk.b_2 code) {
        action = 1;
        this.target = owner;
        this.index = index;
    }
}
