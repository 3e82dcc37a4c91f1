/*
 * Routes row clicks from two adapters, with the constructor used fixing the mode. A
 * WideMiniAdapter click moves the selection to the clicked row and redraws the old and new rows.
 * It then passes the adapter's selected program id and the item to onItemSelected. A CgroupAdapter
 * click passes a program id and cgroup id to that adapter's listener, with empty-string fallbacks.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object payload;
    public final String programId;
    public final CgroupItemEntity.Item item;
    /**
     * 0 for WideMiniAdapter clicks and 1 for CgroupAdapter clicks. payload is a WideMiniViewHolder
     * in mode 0 and a cgroup id string in mode 1.
     */
    public final int mode;

    public ItemClickListener(WideMiniAdapter wideAdapter, String programId, WideMiniViewHolder payload, CgroupItemEntity.Item item) {
        this.mode = 0;
        this.adapter = wideAdapter;
        this.programId = programId;
        this.payload = payload;
        this.item = item;
    }

    public ItemClickListener(CgroupAdapter cgroupAdapter, String programId, CgroupItemEntity.Item item, String cgroup_id) {
        this.mode = 1;
        this.adapter = cgroupAdapter;
        this.programId = programId;
        this.item = item;
        this.payload = cgroup_id;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                WideMiniAdapter wideAdapter = (WideMiniAdapter) adapter;
                RecyclerView.ViewHolder payload = (WideMiniViewHolder) this.payload;
                // The program id is stored even when the click is ignored below, for example a
                // click on the row that is already selected.
                wideAdapter.selectedProgramId = programId;
                int adapterPosition = payload.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, for a holder no longer bound. Clicking the
                // selected row again neither redraws nor calls the handler.
                if (adapterPosition != -1 && adapterPosition != wideAdapter.selectedPosition) {
                    int oldPosition = wideAdapter.selectedPosition;
                    wideAdapter.selectedPosition = adapterPosition;
                    // The old row is redrawn only if one was selected, then the new row, so at
                    // most two rows rebind.
                    if (oldPosition != -1) {
                        wideAdapter.notifyItemChanged(oldPosition);
                    }
                    wideAdapter.notifyItemChanged(adapterPosition);
                    Function2 handler = wideAdapter.onItemSelected;
                    String programId = wideAdapter.selectedProgramId;
                    CgroupItemEntity.Item item = this.item;
                    // item must be non-null here; otherwise requireNonNull throws before the
                    // handler runs.
                    Objects.requireNonNull(item);
                    handler.invoke(programId, item);
                }
                break;
            }
            default: {
                CgroupAdapter cgroupAdapter = (CgroupAdapter) adapter;
                String cgroup_id = (String) payload;
                String programId = this.programId;
                // Fallback order is the id given at construction, then the item's program id, then
                // "". For example, null and null give ("", cgroup_id).
                if (programId == null) {
                    String programId2 = this.item.getProgramId();
                    if (programId2 == null) {
                        programId2 = "";
                    }
                    programId = programId2;
                }
                Function2 callback = cgroupAdapter.listener;
                // A null cgroup id is passed as "", so the listener never gets null for either
                // argument.
                if (cgroup_id == null) {
                    cgroup_id = "";
                }
                callback.invoke(programId, cgroup_id);
                break;
            }
        }
    }
}
