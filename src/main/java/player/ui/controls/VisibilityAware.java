/*
 * Contract for parts that can hide, report visibility and accept k1_2 listeners.
 */
package player.ui.controls;

import androidx.lifecycle.k1_2;

public interface VisibilityAware {
    void hide();

    boolean isVisible();

    void addEventListener(k1_2 listener);
}
