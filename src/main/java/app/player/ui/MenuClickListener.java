/*
 * Performs one of six click actions on a shared MenuView, chosen by the type fixed at
 * construction, so listeners with different types can drive the same menu.
 */
package app.player.ui;

import android.view.View;

import com.jwplayer.ui.views.MenuView;

public final class MenuClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final MenuView menuView;

    public MenuClickListener(MenuView menuView, int type) {
        this.type = type;
        this.menuView = menuView;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        MenuView menuView = this.menuView;
        // Cases 1 and 2 share one order: c() first, then the text of o, then activating one
        // member. They differ only in the text (E or D) and in the member activated (c or f). Case
        // 4 runs case 0's deactivation before the default d().
        switch(type) {
            case 0:
                menuView.b.setActive(false);
                break;
            case 1:
                menuView.c();
                menuView.o.setText(menuView.E);
                menuView.c.setActive(true);
                break;
            case 2:
                menuView.c();
                menuView.o.setText(menuView.D);
                menuView.f.setActive(true);
                break;
            case 3:
                menuView.e();
                break;
            case 4:
                menuView.b.setActive(false);
                menuView.d();
                break;
            default:
                menuView.d();
        }

    }
}
