/*
 * Shows a vertical list of sections, each a list of ended-VOD details. Each section row gets a
 * year title from its first dated item and a nested RecyclerView with a new ContentAdapter holding
 * that section's items. setSections swaps in the whole list, and loading state is exposed as a
 * MutableLiveData that is built on first use and cleared by resetLoading. Each position has its
 * own view type and its holder is marked non-recyclable.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import c3.NoArgAction;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.KVodEndContentsDetail;
import og.LazyValue;
import androidx.lifecycle.MutableLiveData;

public final class VodEndCastAdapter extends RecyclerView.Adapter<VodEndCastViewHolder> {

    public final Context context;

    public final Fragment fragment;

    public List sections;

    /**
     * Its MutableLiveData is created only on the first getLoadingLiveData call, not in the
     * constructor.
     */
    public final LazyValue loadingLiveData;

    public boolean firstLoad;

    public ArrayList itemList;
    public ContentAdapter innerAdapter;

    public VodEndCastAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.sections = new ArrayList();
        this.firstLoad = true;
        this.loadingLiveData = new LazyValue(new NoArgAction(12));
    }

    public final MutableLiveData getLoadingLiveData() {
        return (MutableLiveData) this.loadingLiveData.getValue();
    }

    /**
     * Stores the given list itself rather than a copy, then rebinds every row.
     */
    public final void setSections(List<? extends List<KVodEndContentsDetail>> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.sections = list;
        notifyDataSetChanged();
    }

    public final void resetLoading() {
        // setValue on LiveData must run on the main thread.
        getLoadingLiveData().setValue(Boolean.FALSE);
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.sections.size();
    }

    @Override // RecyclerView.Adapter
    public final long getItemId(int position) {
        // Ids equal positions, so a section's id changes whenever the sections before it change.
        return position;
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // One view type per position means RecyclerView never gives a holder made for one section
        // to another.
        return position;
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(VodEndCastViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List list = (List) this.sections.get(position);
        RecyclerView recyclerView = holder.recyclerView;
        TextView textView = holder.titleTextView;
        VodEndCastAdapter vodEndCastAdapter = holder.adapter;
        Intrinsics.checkNotNullParameter(list, "item");
        // the title shows the year of the first item with a usable end date
        if (!list.isEmpty()) {
            int size = list.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    break;
                }
                String programEdate = ((KVodEndContentsDetail) list.get(index)).getProgramEdate();
                if (programEdate != null && programEdate.length() != 0) {
                    String programEdate1 = ((KVodEndContentsDetail) list.get(index)).getProgramEdate();
                    if ((programEdate1 != null ? programEdate1.length() : 0) > 3) {
                        String programEdate2 = ((KVodEndContentsDetail) list.get(index)).getProgramEdate();
                        String substring = programEdate2 != null ? programEdate2.substring(0, 4) : null;
                        Intrinsics.checkNotNull(substring);
                        // If the first four characters are not digits, parseInt throws
                        // NumberFormatException, and it is not caught here.
                        if (Integer.parseInt(substring) <= 2000) {
                            textView.setText("2000년 이전");
                            break;
                        } else {
                            String programEdate3 = ((KVodEndContentsDetail) list.get(index)).getProgramEdate();
                            textView.setText((programEdate3 != null ? programEdate3.substring(0, 4) : null) + "년");
                            break;
                        }
                    }
                }
                index++;
            }
        }
        Context context = vodEndCastAdapter.context;
        // A fresh inner adapter is built on every bind, so inner list state is not carried between
        // binds.
        ContentAdapter contentAdapter = new ContentAdapter(context, 12);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        linearLayoutManager.e1(0);
        ArrayList arrayList = (ArrayList) contentAdapter.data;
        // The items are copied into the inner adapter's data list before it is attached to the
        // view.
        arrayList.addAll(list);
        contentAdapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(contentAdapter);
        // CastListListener is given the outer adapter, this section's list and the inner adapter.
        recyclerView.h(new CastListListener(vodEndCastAdapter, list, contentAdapter));
        contentAdapter.itemCallback = new h1.ItemCallback(list, 5, vodEndCastAdapter);
        // Together with the per-position view types, this keeps each section's holder tied to one
        // row.
        holder.setIsRecyclable(false);
    }

    @Override // RecyclerView.Adapter
    public final VodEndCastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's context rather than the parent's.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_vod_cast_end, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new VodEndCastViewHolder(this, inflate);
    }
}
