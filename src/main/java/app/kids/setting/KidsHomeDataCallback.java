/*
 * Handles two observed values for the kids home screen, chosen by kind. Kind 0 receives clip data
 * and walks down to the item list of the first data entry of the first section. When that list
 * holds items, the callback installs a new ContentAdapter for it on the home RecyclerView. Any
 * other kind receives a Boolean flag and, when the flag is true, shows a fixed message as a toast.
 */
package app.kids.setting;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import auth.AuthFactory;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.internal.ads.tj1;
import app.home.ContentAdapter;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.data.newModel.CgroupData;
import kr.co.branetor.kplayer.data.newModel.Data;
import kr.co.branetor.kplayer.data.newModel.Item;
import kr.co.branetor.kplayer.data.newModel.KKidsClipItemData;
import kr.co.branetor.kplayer.data.newModel.Section;
import kr.co.branetor.kplayer.databinding.FragmentHomeKidsBinding;
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding;
import kr.co.branetor.kplayer.ui.kids.home.KidsModeHomeFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class KidsHomeDataCallback implements Function1 {

    // Selects which observed value this callback handles.
    public final int kind;
    public final KidsModeHomeFragment fragment;

    public KidsHomeDataCallback(KidsModeHomeFragment kidsModeHomeFragment, int kind) {
        this.kind = kind;
        this.fragment = kidsModeHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CgroupData cgroupData = ((KKidsClipItemData) obj).getCgroupData();
                List<Section> sections;
                Section section;
                List<Data> sectionData;
                Data data;
                // First data entry of the first section, if any
                if (cgroupData != null && (sections = cgroupData.getSection()) != null
                        && (section = (Section) CollectionsKt.getOrNull(sections, 0)) != null
                        && (sectionData = section.getData()) != null) {
                    data = (Data) CollectionsKt.getOrNull(sectionData, 0);
                } else {
                    data = null;
                }
                // If any level of the chain is null or missing, items stays null, and the list
                // keeps whatever adapter it already has.
                List<Item> items = data != null ? data.getItem() : null;
                if (items != null && !items.isEmpty()) {
                    KidsModeHomeFragment kidsModeHomeFragment = this.fragment;
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this callback must run while the fragment is attached.
                    ContentAdapter contentAdapter = new ContentAdapter(kidsModeHomeFragment.requireContext(), 5);
                    // The list is cast to ArrayList, so the model has to supply an ArrayList here.
                    contentAdapter.dataList = (ArrayList) items;
                    AuthFactory authFactory = new AuthFactory(kidsModeHomeFragment);
                    contentAdapter.items = authFactory;
                    RecyclerView rvKidsHomeList = ((FragmentHomeKidsBinding) kidsModeHomeFragment.getBinding2()).rvKidsHomeList;
                    // A fresh adapter replaces any earlier one, so each emission rebuilds the list
                    // from the new items.
                    rvKidsHomeList.setAdapter(contentAdapter);
                }
                return Unit.INSTANCE;
            default:
                // A false flag shows nothing.
                if (((Boolean) obj).booleanValue()) {
                    KidsModeHomeFragment kidsModeHomeFragment2 = this.fragment;
                    Context context = kidsModeHomeFragment2.requireContext();
                    ViewKtoastBinding viewKtoastBinding = tj1.r(context, "requireContext(...)", context, null, false);
                    viewKtoastBinding.tvText.setText("정보를 불러오지 못했습니다.");
                    // From API 30 (Build.VERSION_CODES.R) custom toast views are deprecated, so a
                    // plain text toast is shown there, while older versions pass the inflated
                    // custom binding to tj1.u.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(context, "정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                    } else {
                        tj1.u(viewKtoastBinding, tj1.k(context, 0));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
