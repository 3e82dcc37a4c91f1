/*
 * Adapts two actions of the prime home fragment to a two-argument Kotlin function, chosen by kind.
 * Kind 0 opens the VOD player for a program id and cgroup id, and any other kind hands a target
 * URL to the activity's deep-link parser; both forward to the fragment's NormalMainActivity.
 */
package app.home.fragment;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.home.PrimeHomeFragment;

public final class PrimeHomeAction implements Function2<Object, Object, Object> {
    public final PrimeHomeFragment fragment;
    public final int kind;

    public PrimeHomeAction(PrimeHomeFragment primeHomeFragment, int kind) {
        this.kind = kind;
        this.fragment = primeHomeFragment;
    }

    /**
     * Both arguments must be Strings, and any other type fails the cast. Nothing happens unless
     * the fragment's activity is a NormalMainActivity, which also covers a detached fragment.
     * Always returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    String programId = (String) first;
                    String cgroupId = (String) second;
                    // checkNotNullParameter throws when either argument is null, before the
                    // activity is looked up.
                    Intrinsics.checkNotNullParameter(programId, "programID");
                    Intrinsics.checkNotNullParameter(cgroupId, "cgroupID");
                    FragmentActivity activity = this.fragment.getActivity();
                    NormalMainActivity normalMainActivity = activity instanceof NormalMainActivity ? (NormalMainActivity) activity : null;
                    if (normalMainActivity != null) {
                        // Only the program and cgroup ids are passed on; the other three text
                        // arguments are empty strings and the flag is false.
                        NormalMainActivity.Companion.navigateVodPlayerFragment(normalMainActivity, "", programId, "", false, "", cgroupId);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Every kind other than 0 takes this branch, so the first argument is read as
                    // a URL string.
                    String targetUrl = (String) first;
                    String cgroupId = (String) second;
                    Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
                    Intrinsics.checkNotNullParameter(cgroupId, "cgroupID");
                    FragmentActivity activity2 = this.fragment.getActivity();
                    NormalMainActivity normalMainActivity2;
                    if (activity2 instanceof NormalMainActivity) {
                        normalMainActivity2 = (NormalMainActivity) activity2;
                    } else {
                        normalMainActivity2 = null;
                    }
                    if (normalMainActivity2 != null) {
                        // Uri.parse does not validate its input, so parseDeepLink receives a Uri
                        // for any string, well-formed or not.
                        normalMainActivity2.parseDeepLink(Uri.parse(targetUrl));
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
