/*
 * Closes its popup with the auto-close type when run, without notifying the listener.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdListener;

public final class AutoCloseTask implements Runnable {
   public final PopupAdView owner;

   public AutoCloseTask(PopupAdView owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      int closeType = AdListener.CLOSE_AUTO;
      this.owner.setState(closeType, false);
   }
}
