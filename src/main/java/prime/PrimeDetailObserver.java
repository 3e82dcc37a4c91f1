package prime;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.List;

import app.home.CgroupItemAdapter;
import kotlin.Unit;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.databinding.FragmentPrimeDetailBinding;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.vod.PrimeDetailFragment;

/**
 * The prime detail's observer of one prime group's items: the group's title and item count in the
 * header, the items in the grid. A tapped item opens its programme code in the VOD player of X's
 * main screen, as X's other group-item lists do (SearchResultHandler); in any other activity the
 * tap does nothing.
 */
public final class PrimeDetailObserver implements Observer<CgroupItemEntity> {
    public final PrimeDetailFragment fragment;

    public PrimeDetailObserver(PrimeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CgroupItemEntity group) {
        FragmentPrimeDetailBinding binding = fragment.getMBinding();
        List<CgroupItemEntity.Item> items = group.getItems();
        CgroupItemEntity.CgroupInfo info = group.getCgroupInfo();
        binding.titleTextView.setText(info != null ? info.getTitle() : "");
        binding.countTextView.setText(String.valueOf(items != null ? items.size() : 0));
        binding.primeTotalRecyclerView.setAdapter(new CgroupItemAdapter(items, data -> {
            String code = ((CgroupItemEntity.Item) data).getProgramCode();
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof NormalMainActivity && code != null) {
                NormalMainActivity.Companion.navigateVodPlayerFragment((NormalMainActivity) activity, code, "", "", false, "", "");
            }
            return Unit.INSTANCE;
        }));
    }
}
