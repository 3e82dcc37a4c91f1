package prime;

import androidx.lifecycle.Observer;

import app.home.PrimeHomeAdapter;
import app.home.fragment.PrimeHomeAction;
import app.home.fragment.TabListener;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity;
import kr.co.branetor.kplayer.ui.normal.home.PrimeHomeFragment;

/**
 * The prime home's observer of the prime landing page (kind 0, the only one its fragment makes):
 * each page received replaces the screen's sections with a new PrimeHomeAdapter. A carousel page
 * opens its programme (PrimeHomeAction 0), a grid card follows its target link (PrimeHomeAction
 * 1), a section's "more" button opens the prime detail for that section's list (TabListener).
 */
public final class PrimeHomeObserver implements Observer<PrimeHomeContentsEntity> {
    public final PrimeHomeFragment fragment;
    public final int kind;

    public PrimeHomeObserver(PrimeHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(PrimeHomeContentsEntity contents) {
        fragment.getMBinding().primeContainerRecyclerView.setAdapter(new PrimeHomeAdapter(contents.getCgroupData(),
                new PrimeHomeAction(fragment, 0), new PrimeHomeAction(fragment, 1), new TabListener(fragment)));
    }
}
