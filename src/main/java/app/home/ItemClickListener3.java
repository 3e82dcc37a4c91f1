/*
 * Receives a tapped item's view, a second caller-chosen view and the item's position.
 */
package app.home;

import android.view.View;

public interface ItemClickListener3 {
   void onItemClick(View v, View view, int position);
}
