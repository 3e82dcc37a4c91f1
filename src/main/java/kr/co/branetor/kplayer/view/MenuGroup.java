/*
 * Vertical container that tracks its MenuView children and coordinates them like a radio group:
 * opening one menu closes any other open one, and checking one unchecks and closes the rest.
 * MenuViews call back through notifyOpen, notifyBeforeCheck and notifyCheck. The registered
 * OnCheckedChangedListener can veto a check beforehand and is told after it happens. setChecked
 * and setChangeTab let code select a tab without a user tap.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 카테고리 패널 뷰 - lnb 최상단 서브메뉴
 */
public class MenuGroup extends LinearLayout {
    ArrayList<MenuView> mMenus = new ArrayList<>();

    /**
     * 알림 리스너
     */
    OnCheckedChangedListener mOnCheckedChangedListener;

    public MenuGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public MenuGroup(Context context) {
        this(context, null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        // Registers only MenuView children, once each, and points each back at this group so its
        // clicks reach the notify methods; both addView overloads do the same.
        if (child instanceof MenuView && !mMenus.contains(child)) {
            mMenus.add((MenuView) child);
            ((MenuView) child).setGroup(this);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof MenuView && !mMenus.contains(child)) {
            mMenus.add((MenuView) child);
            ((MenuView) child).setGroup(this);
        }
    }

    @Override
    public void removeView(View view) {
        if (view instanceof MenuView) {
            // The removed menu loses its group link and no longer takes part in open or check
            // coordination.
            mMenus.remove((MenuView) view);
            ((MenuView) view).setGroup(null);
        }
        super.removeView(view);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    void notifyOpen(MenuView menu) {
        for (MenuView view : mMenus) {
            // Force-open menus are closed here too, so after an open only the given menu stays
            // expanded.
            if (!view.equals(menu) && view.isOpen()) {
                view.close();
            }
        }
    }

    boolean notifyBeforeCheck(MenuView menu, SubMenuView subMenu) {
        // With no listener every check proceeds; otherwise a false from the listener cancels it.
        if (mOnCheckedChangedListener != null) {
            final boolean proceed = mOnCheckedChangedListener.onBeforeCheckedChange(menu, subMenu);
            if (!proceed) {
                return false;
            }
        }
        return true;
    }

    void notifyCheck(MenuView menu, SubMenuView subMenu) {
        for (MenuView child : mMenus) {
            // Force-open menus keep their check state and expansion; the listener is told only
            // after the others are cleared.
            if (!child.equals(menu) && !child.mForceOpen) {
                child.setChecked(false);
                if (child.isOpen()) {
                    child.close();
                }
            }
        }
        if (mOnCheckedChangedListener != null) {
            mOnCheckedChangedListener.onCheckedChange(menu, subMenu);
        }
    }

    /**
     * 이벤트 발생 시 알림
     */
    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        mOnCheckedChangedListener = listener;
    }

    /**
     * 탭을 선택 했을 시 해당탭을 눌렀을 것처럼 알려줌
     * @param tmpMainMenu : 메인탭
     * @param tmpSubMenuIndex : 클릭할 서브메뉴 뷰 아이디
     */
    public void setChecked(MenuView tmpMainMenu, int tmpSubMenuIndex) {
        try {
            // With an inner layout, the child whose view id is tmpSubMenuIndex is clicked;
            // otherwise the menu's own button is. Any exception, such as a null view for a missing
            // id, is swallowed.
            if (tmpMainMenu.mInnerLayout != null) {
                tmpMainMenu.findViewById(tmpSubMenuIndex).performClick();
            }else {
                tmpMainMenu.buttonView.performClick();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 탭 변경 시 탭 전환기능
     */
    public void setChangeTab(MenuView tmpMainMenu) {
        try {
            if(mMenus != null) {
                // Unlike notifyCheck, this ignores mForceOpen and does not call the listener;
                // menus are matched by view id.
                for (int i = 0; i < mMenus.size(); i++) {
                    if (tmpMainMenu.getId() == mMenus.get(i).getId()) {
                        mMenus.get(i).setChecked(true);
                        mMenus.get(i).open();
                    } else {
                        mMenus.get(i).setChecked(false);
                        if (mMenus.get(i).isOpen()) {
                            mMenus.get(i).close();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface OnCheckedChangedListener {
        boolean onBeforeCheckedChange(MenuView menuView, SubMenuView subMenuView);

        void onCheckedChange(MenuView menuView, SubMenuView subMenuView);
    }
}
