/*
 * Handles a tap on a prime home item by reading program and group ids from the query of its
 * relative target URL and handing both to the adapter's listener. Every mode value takes the same
 * path.
 */
package app.home;

import android.net.Uri;
import android.view.View;

import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity;

public final class PrimeItemClickListener implements View.OnClickListener {
   public final int mode;
   public final PrimeHomeContentsEntity.ItemX item;
   public final PrimeViewPagerAdapter callback;

   public PrimeItemClickListener(PrimeHomeContentsEntity.ItemX item, PrimeViewPagerAdapter callback, int mode) {
      this.mode = mode;
      this.item = item;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      switch (mode) {
         case 0: {
            PrimeHomeContentsEntity.ItemX item = this.item;
            // the target URL is relative, so a base is added only to read its query parameters
            String cgroupId = Uri.parse("https://dummy.com" + item.getTargetUrl()).getQueryParameter("cgroup_id");
            // A missing program_id falls back to the item's numeric program id as text, and a
            // missing cgroup_id to an empty string; a target of "/p?program_id=7" makes the
            // listener get ("7", "").
            String programId = Uri.parse("https://dummy.com" + item.getTargetUrl()).getQueryParameter("program_id");
            callback.listener.invoke(programId == null ? String.valueOf(item.getProgramId()) : programId,
                  cgroupId == null ? "" : cgroupId);
            return;
         }
         default: {
            PrimeHomeContentsEntity.ItemX item = this.item;
            String cgroupId = Uri.parse("https://dummy.com" + item.getTargetUrl()).getQueryParameter("cgroup_id");
            String programId = Uri.parse("https://dummy.com" + item.getTargetUrl()).getQueryParameter("program_id");
            callback.listener.invoke(programId == null ? String.valueOf(item.getProgramId()) : programId,
                  cgroupId == null ? "" : cgroupId);
            return;
         }
      }
   }
}
