package app.home.fragment;

import android.net.Uri;

import androidx.navigation.fragment.FragmentKt;

import app.playback.PlaybackSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.ui.normal.home.PrimeHomeFragment;

/**
 * A prime home section's "more" button: takes the section's list URL, keeps its prime group (the
 * URL's cgroup_id, or the URL itself when it names none) as the list the prime detail loads, and
 * opens the prime detail. An empty URL opens nothing.
 */
public final class TabListener implements Function1<String, Unit> {
    public final PrimeHomeFragment fragment;

    public TabListener(PrimeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String listUrl) {
        if (!listUrl.isEmpty()) {
            String cgroupId = Uri.parse(listUrl).getQueryParameter("cgroup_id");
            PlaybackSession.primeListCode = cgroupId != null ? cgroupId : listUrl;
            FragmentKt.findNavController(fragment).navigate(R.id.primeDetailFragment);
        }
        return Unit.INSTANCE;
    }
}
