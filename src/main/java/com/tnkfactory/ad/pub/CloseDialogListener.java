/*
 * Dialog button handler that closes a popup with a close type and a notify flag fixed at
 * construction, whichever button is pressed.
 */
package com.tnkfactory.ad.pub;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
   public final boolean notifyListener;
   public final PopupAdView owner;
   public final int closeType;

   public CloseDialogListener(PopupAdView owner, int closeType, boolean notifyListener) {
      this.owner = owner;
      this.closeType = closeType;
      this.notifyListener = notifyListener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // ready is cleared before setState runs.
      this.owner.ready = false;
      this.owner.setState(this.closeType, this.notifyListener);
   }
}
