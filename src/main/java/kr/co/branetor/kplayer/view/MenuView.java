/*
 * One entry in a MenuGroup: a header button, a thin divider line, and optionally a SubMenuLayout
 * child holding SubMenuViews that can be expanded or collapsed. Adding a SubMenuLayout through
 * addView links it both ways. From then on the check state comes from the sub-menus rather than
 * mChecked. A header click toggles expansion when sub-menus exist, or checks a leaf entry once the
 * group allows it. Sub-menus report back through notifyBeforeCheck and notifyCheck, which forward
 * to the group so one entry at a time stays checked.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.util.Utils;

/**
 * 카테고리 패널 아이템 뷰
 *
 */
public class MenuView extends LinearLayout implements Checkable {
    /**
     * 체크 상태
     */
    boolean mChecked, flag;

    /**
     * 강제 오픈 값
     */
    boolean mForceOpen = false;

    /**
     * 내부 서브 메뉴 뷰
     */
    SubMenuLayout mInnerLayout;

    /**
     * 라인뷰
     */
    ImageView line;

    /**
     * 버튼 / 토글 버튼 형태
     */
    TextView buttonView;

    /**
     * 메뉴 그룹
     */
    MenuGroup mGroup;

    public MenuView(Context context, int buttonResource) {
        super(context);

        // A nonzero layout resource is inflated unattached as the header button and added below; 0
        // falls back to a plain ToggleButton.
        if (buttonResource != 0) {
            buttonView = (TextView) LayoutInflater.from(context).inflate(buttonResource, this, false);
        } else {
            buttonView = new ToggleButton(context);
        }
        // The same header background is reapplied by open and close.
        buttonView.setBackgroundColor(Color.parseColor("#0F1F2F"));
        buttonView.setOnClickListener(mButtonClick);
        addView(buttonView);


        line = new ImageView(context);
        line.setBackgroundColor(Color.parseColor("#2647C5EB"));
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams p = (LayoutParams) line.getLayoutParams();
        p.height = (int) Utils.convertDpToPixel(1, context);
        int margin = (int) Utils.convertDpToPixel(5, context);
        p.setMargins(margin, 0, margin, 0);
        line.setLayoutParams(p);
        addView(line);

        setOrientation(LinearLayout.VERTICAL);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Styleable index 0 is the button layout, 1 the button text and 2 the icon; an unset index
        // 0 gives 0 and selects the ToggleButton fallback.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuView, 0, 0);
        int buttonResource = a.getResourceId(0, 0);
        if (buttonResource != 0) {
            buttonView = (TextView) LayoutInflater.from(context).inflate(buttonResource, this, false);
        } else {
            buttonView = new ToggleButton(context);
        }
        buttonView.setBackgroundColor(Color.parseColor("#0F1F2F"));
        buttonView.setOnClickListener(mButtonClick);
        addView(buttonView);


        line = new ImageView(context);
        line.setBackgroundColor(Color.parseColor("#2647C5EB"));
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams p = (LayoutParams) line.getLayoutParams();
        p.height = (int) Utils.convertDpToPixel(1, getContext());
        int margin = (int) Utils.convertDpToPixel(5, getContext());
        p.setMargins(margin, 0, margin, 0);
        line.setLayoutParams(p);
        addView(line);

        setOrientation(LinearLayout.VERTICAL);

        String buttonText = a.getString(1);
        Drawable topIcon = a.getDrawable(2);
        buttonView.setText(buttonText);
        // The attribute icon replaces only the left compound slot, since the setter takes left,
        // top, right, bottom; the other three are kept.
        Drawable[] d = buttonView.getCompoundDrawables();
        buttonView.setCompoundDrawablesWithIntrinsicBounds(topIcon, d[1], d[2], d[3]);

        a.recycle();
    }

    public MenuView(Context context) {
        this(context, null);
    }

    public void close(boolean anim) {
        // Menus without an inner layout ignore close and open entirely.
        if (mInnerLayout != null) {
            // The divider shows while collapsed and hides while expanded.
            line.setVisibility(View.VISIBLE);
            mInnerLayout.close(anim);
            // The header's checked state mirrors expansion, read back from the inner layout after
            // it changes.
            if (buttonView instanceof Checkable) {
                ((Checkable) buttonView).setChecked(isOpen());
            }
            Drawable[] d = buttonView.getCompoundDrawables();
            // Force-open menus keep their right-side arrow; others get btn_lnb_arrow_up on close
            // and btn_lnb_arrow_down on open.
            if (!mForceOpen) {
                buttonView.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], getResources().getDrawable(R.drawable.btn_lnb_arrow_up), d[3]);
            }
            buttonView.setBackgroundColor(Color.parseColor("#0F1F2F"));
        }
    }

    public void close() {
        close(true);
    }

    public void open(boolean anim) {
        if (mInnerLayout != null) {
            line.setVisibility(View.GONE);
            // The group closes other open menus first; mGroup is set only once the menu is added
            // to a MenuGroup.
            mGroup.notifyOpen(this);
            mInnerLayout.open(anim);
            if (buttonView instanceof Checkable) {
                ((Checkable) buttonView).setChecked(isOpen());
            }
            Drawable[] d = buttonView.getCompoundDrawables();
            if (!mForceOpen) {
                buttonView.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], getResources().getDrawable(R.drawable.btn_lnb_arrow_down), d[3]);
            }
            buttonView.setBackgroundColor(Color.parseColor("#0F1F2F"));
        }
    }

    public void open() {
        open(true);
    }

    public boolean isOpen() {
        return mInnerLayout == null ? false : mInnerLayout.isOpen();
    }

    public void setButtonText(String buttonText) {
        if (buttonView != null) {
            buttonView.setText(buttonText);
        }
    }

    public void setButtonIcon(int resource) {
        Drawable topIcon = getResources().getDrawable(resource);
        if (topIcon != null) {
            Drawable[] d = buttonView.getCompoundDrawables();
            buttonView.setCompoundDrawablesWithIntrinsicBounds(topIcon, d[1], d[2], d[3]);
        }
    }

    static class TransitionAnimation {
        ViewGroup group;

        public void close(boolean anim) {

        }

        public void open(boolean anim) {

        }

        public void isOpen() {

        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SubMenuLayout) {
            mInnerLayout = (SubMenuLayout) child;
            mInnerLayout.setMenu(this);
        }
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        if (view instanceof SubMenuLayout) {
            mInnerLayout.setMenu(null);
            mInnerLayout = null;
        }
    }

    @Override
    public boolean isChecked() {
        // With sub-menus, checked means any sub-menu is checked and mChecked is ignored; with none
        // it is the stored flag.
        if (mInnerLayout != null && mInnerLayout.subMenus.size() > 0) {
            for (SubMenuView v : mInnerLayout.subMenus) {
                if (v.isChecked()) {
                    return true;
                }
            }
            return false;
        } else {
            return mChecked;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (mInnerLayout != null && mInnerLayout.subMenus.size() > 0) {
            // With sub-menus, setChecked(true) changes nothing, because checking goes through a
            // specific sub-menu; false clears every sub-menu and the header.
            if (!checked) {
                for (SubMenuView v : mInnerLayout.subMenus) {
                    v.setChecked(checked);
                }
                if (buttonView instanceof Checkable) {
                    ((Checkable) buttonView).setChecked(false);
                }
            }
        } else {
            mChecked = checked;
            if (buttonView instanceof Checkable) {
                ((Checkable) buttonView).setChecked(mChecked);
            }
        }
    }

    @Override
    public void toggle() {

    }

    /**
     * 메뉴 그룹 설정
     */
    public void setGroup(MenuGroup group) {
        mGroup = group;
    }

    /**
     * 해당 패널 선택 전 메뉴 그룹에 전달해 주는 역할(선택 가능할 지 아닐 지 구분해 준다.)
     */
    boolean notifyBeforeCheck(SubMenuView subMenuView) {
        return mGroup.notifyBeforeCheck(this, subMenuView);
    }

    /**
     * 모든 서브 메뉴 중에서 타겟 서브 메뉴 뷰를 체크하도록 전달해주는 경로
     */
    void notifyCheck(SubMenuView subMenuView) {
        // The group clears and closes other menus and fires its listener before the sibling
        // sub-menus below are unchecked.
        if (buttonView instanceof Checkable) {
            ((Checkable) buttonView).setChecked(true);
        }
        mGroup.notifyCheck(this, subMenuView);
        for (SubMenuView other : mInnerLayout.subMenus) {
            if (!other.equals(subMenuView)) {
                other.setChecked(false);
            }
        }
    }

    private final OnClickListener mButtonClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expandable entry: the group's answer is not used, and the toggle runs either way. A
            // force-open entry only opens, the others toggle, and nothing happens while
            // mInClosingAnimation is true.
            if (mInnerLayout != null && mInnerLayout.subMenus.size() > 0) {//서브 메뉴가 있는 경우 클릭 이벤트
                mGroup.notifyBeforeCheck(MenuView.this, null);
                if (!mInClosingAnimation) {
                    if (mForceOpen) {
                        open();
                    } else if (isOpen()) {
                        close();
                    } else {
                        open();
                    }
                }
            } else {//서브메뉴가 없으면 계층의 마지막으로 가정한다.
                // Leaf entry: when allowed, other menus are cleared and the listener told before
                // this entry is marked checked.
                if (mGroup.notifyBeforeCheck(MenuView.this, null)) {
                    mGroup.notifyCheck(MenuView.this, null);
                    mChecked = true;
                    if (buttonView instanceof Checkable) {
                        ((Checkable) buttonView).setChecked(mChecked);
                    }
                }
            }
        }
    };
    boolean mInClosingAnimation = false;

    public void setForceOpen(boolean forceOpen) {
        mForceOpen = forceOpen;
    }
}
