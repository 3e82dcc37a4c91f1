/*
 * Builds a side menu from the configured left-menu list and opens the chosen entry in the current
 * GNBBaseFragment. initLayout runs once per inflated view: it reads event, schedule and notice
 * data from the arguments, adds one row per enabled menu with a divider and an optional hidden
 * sub-menu container, then fills the login header. Clicks on menu rows load a player or web view
 * through MainApp's MainActivity. Entries with children toggle their container instead of
 * navigating. The "new" badge and the notice flag both come from isNew. When an event or notice
 * date is no longer new, it is saved to Setting.
 */
package kr.co.branetor.kplayer.Fragment;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.FragmentManager;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.kplayer.dto.SubMenu;
import kr.co.branetor.kplayer.webview.GNBBaseFragment;
import kr.co.branetor.util.Utils;

/**
 * 전체 메뉴
 */

public class FullMenuFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Tag set on each row's arrow image, so a row's click handler can find the arrow and swap its
     * drawable.
     */
    public static final String ARROW_IMG_TAG = "ARROW_IMG_TAG";
    public static final String TAG = FragmentUtil.FRAGMENT_FULL_MENU;
    private View view;

    private LinearLayout mLayoutMenu;
    private TextView mTextLogin;
    private TextView mTextLogin2;
    private LinearLayout myBtn;

    private final int VIEW_LOGIN_TYPE_KBS = 0;
    private final int VIEW_LOGIN_TYPE_SNS = 1;
    /**
     * Notice date taken from the arguments. It is set to "" when there are no arguments and is
     * read when the settings button is clicked.
     */
    private String msNoticeDate;



    /**
     * Reuses the instance already registered under TAG, so the menu is not duplicated when it is
     * shown again. A new instance has no arguments until the caller sets them.
     */
    public static FullMenuFragment getInstance(FragmentManager fm) {
        FullMenuFragment fragment = (FullMenuFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new FullMenuFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // In accessibility mode, back is pressed on the host right away. The view is still
            // inflated and returned after that.
            if (MainApp.app.checkAccessibility()) {
                getBaseActivity().onBackPressed();
            }
        } catch (NotAttachedException e) {
            e.printStackTrace();
        }

        // initLayout needs the inflated view, because every findViewById call in it goes through
        // this field.
        view = inflater.inflate(R.layout.fragment_fullmenu, container, false);
        initLayout(getArguments());
        return view;

    }


    /**
     * The children of mLayoutMenu are added in a fixed order for each enabled menu: the row, a
     * divider, then the sub-menu container if the menu has a sub-menu list. The login header is
     * filled last.
     */
    private void initLayout(Bundle data) {
        mLayoutMenu = view.findViewById(R.id.menuListLayout);
        mLayoutMenu.setLayoutTransition(new LayoutTransition());

        final ImageView setImag = view.findViewById(R.id.settingBtn);
        mTextLogin = view.findViewById(R.id.loginText);
        mTextLogin2 = view.findViewById(R.id.loginText2);
        myBtn = view.findViewById(R.id.myButton);


        setImag.setOnClickListener(this);
        mTextLogin.setOnClickListener(this);
        myBtn.setOnClickListener(this);

        String eventUpdate = "";
        String scheduleText = "";

        // Only channelNum, eventDate and noticeDate are kept. channelNum becomes the subtitle of
        // the schedule row.
        if (data != null) {
            scheduleText = data.getString("channelNum", "");
            eventUpdate = data.getString("eventDate", "");
            data.getString("eventNum", "");
            data.getString("searchHint", "");
            msNoticeDate = data.getString("noticeDate", "");
        } else {
            msNoticeDate = "";
        }

        if (Utils.isObjectEmpty(scheduleText)) {
            scheduleText = "";
        }


        AppEnvironment appEnv = AppEnvironmentFactory.getDefaultEnvironment();  // 설정 가져오기

        // If there is no environment or no left-menu list, no rows are built, but the login header
        // is still filled.
        if (appEnv != null) {
            List<MainMenuV3> menu = appEnv.getLnbMenuControl();                      // 왼쪽 메뉴

            if (menu != null) {
                // index counts every entry in the list, including disabled ones. The same value
                // tags the sub-menu container and is passed to addMenu as position, which links a
                // row to its container.
                int index = 0;
                for (MainMenuV3 m : menu) {
                    // A disabled entry still advances index, so tags match list positions rather
                    // than the positions of visible rows.
                    if (!m.getUse()) {
                        index++;
                        continue;
                    }

                    // A row is treated as having children only when the sub-menu list is
                    // non-empty. Such a row toggles its container on click instead of opening its
                    // URL.
                    boolean subMenuEnable = false;
                    List sm = m.getSubMenu();
                    if (sm != null && sm.size() > 0)
                        subMenuEnable = true;

                    if (m.getCode().contains("lnb_event")) { //이벤트 메뉴일 경우

                        try {
                            if (!Utils.isObjectEmpty(eventUpdate)) {
                                // If isNew throws NumberFormatException on a malformed date, the
                                // catch below does not handle it.
                                Boolean bIsNew = isNew(eventUpdate);
                                // A new event gets the badge. An older event date is saved as
                                // event_update and gets no badge. The subtitle is empty, so no
                                // subtitle text is drawn for event rows in either case.
                                if (bIsNew) {
                                    mLayoutMenu.addView(addMenu(m, true, true, "", subMenuEnable, index));
                                } else {
                                    //setting 이벤트 공지: 업데이트 시간저장
                                    getSetting().input("event_update", eventUpdate);
                                    mLayoutMenu.addView(addMenu(m, false, true, "", subMenuEnable, index));
                                }
                            } else {
                                mLayoutMenu.addView(addMenu(m, false, false, "", subMenuEnable, index));
                            }
                        } catch (NotAttachedException e) {
                            BaseLog.e(e);
                        }

                    } else if (m.getCode().contains("lnb_schedule")) {    //시간표 메뉴일 경우
                        // The schedule row shows the channelNum argument as its right-hand
                        // subtitle. It stays blank when that argument is missing.
                        mLayoutMenu.addView(addMenu(m, false, true, scheduleText, subMenuEnable, index));
                    } else {
                        mLayoutMenu.addView(addMenu(m, false, false, "", subMenuEnable, index));
                    }

                    mLayoutMenu.addView(addMenuLine());

                    // A container is added whenever the sub-menu list is non-null. An empty list
                    // yields an empty hidden layout.
                    if (sm != null) {
                        LinearLayout layout = new LinearLayout(getContext());
                        getResources().getDimension(R.dimen.review_tab_width);
                        layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        layout.setOrientation(LinearLayout.VERTICAL);
                        // Boxed Integer tag. The row's click handler finds this container with
                        // findViewWithTag(position), which relies on Integer equality.
                        layout.setTag(index);
                        // Sub-menus start collapsed, matching the arrow_next drawable that addMenu
                        // puts on the row.
                        layout.setVisibility(View.GONE);

                        for (SubMenu subMenu : (List<SubMenu>) sm) {
                            layout.addView(addSubMenu(m.getName(), subMenu));
                            layout.addView(addMenuLine());
                        }
                        mLayoutMenu.addView(layout);

                    }

                    index++;
                }
            }
        }

        // Header state follows LoginManager at the time the view is built; onActivityResult
        // rebuilds it later.
        if (MainApp.app.getLoginManager().isLogin()) {
            initLoginLayout();
        } else {
            initLogoutLayout();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**************************************************
     * 로그인 설정
     **************************************************/
    private void initLogoutLayout() {
        // The login text becomes clickable again so a tap starts requestLogin, and the MY button
        // is hidden while logged out.
        mTextLogin.setText("로그인");
        mTextLogin.setOnClickListener(this);
        mTextLogin2.setVisibility(View.VISIBLE);
        mTextLogin2.setText("을 해주세요.");
        mTextLogin2.setContentDescription("로그인을 해주세요");

        myBtn.setVisibility(View.GONE);
    }

    /**
     * Picks the display name in order. If the SSO/SNS flag is "0", it uses the user name, falling
     * back to the user ID. Otherwise it tries the SSO nickname, then the user name, then the SSO
     * user ID. Any exception shows the generic "회원" label instead.
     */
    private void initLoginLayout() {
        try {
            // The flag is compared with equals, so a null flag throws and lands in the catch
            // below.
            if (getLoginManager().getSSOSNSFlag().equals("0"))  //KBS
            {
                if (getLoginManager().getUserInfo() != null) {
                    if (!Utils.isObjectEmpty(getLoginManager().getUserInfo().getUserName())) {
                        mTextLogin.setText(getLoginManager().getUserInfo().getUserName());

                    } else {
                        mTextLogin.setText(getLoginManager().getUserId());
                    }
                } else {
                    mTextLogin.setText(getLoginManager().getUserId());
                }

            } else  //SNS
            {
                if (!Utils.isObjectEmpty(getLoginManager().getSSOUserNickName()))        //닉네임 있으면
                {
                    mTextLogin.setText(getLoginManager().getSSOUserNickName());

                } else {
                    if (getLoginManager().getUserInfo() != null && !Utils.isObjectEmpty(getLoginManager().getUserInfo().getUserName())) {
                        mTextLogin.setText(getLoginManager().getUserInfo().getUserName());

                    } else {
                        mTextLogin.setText(getLoginManager().getSSOUserID());
                    }
                }
            }

        } catch (NotAttachedException e) {
            BaseLog.e(e);
            mTextLogin.setText("회원");
        } catch (Exception e) {
            BaseLog.e(e);
            mTextLogin.setText("회원");
        }

        // While logged in, the name is not a login link, and the MY button is shown.
        mTextLogin.setOnClickListener(null);
        mTextLogin2.setVisibility(View.GONE);

        myBtn.setVisibility(View.VISIBLE);
    }

    /**
     * All branches run inside one try, so any exception, including a failed cast or a
     * NotAttachedException, is logged and the click is dropped.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.settingBtn: {
                    // The settings screen opens only when the current fragment is a
                    // GNBBaseFragment. Otherwise the click does nothing.
                    if (MainApp.app.getMainActivity().currentFragment != null
                            && MainApp.app.getMainActivity().currentFragment instanceof GNBBaseFragment) {
                        final GNBBaseFragment fragment = (GNBBaseFragment) MainApp.app.getMainActivity().currentFragment;

                        if (!Utils.isObjectEmpty(msNoticeDate)) {
                            Bundle b = new Bundle();

                            // The "notice" flag tells the settings screen whether the notice is
                            // still new. A notice that is no longer new has its date saved as
                            // notice_update. With no notice date, the bundle is null.
                            if (isNew(msNoticeDate)) {
                                b.putBoolean("notice", true);
                            } else {
                                //setting 공지: 업데이트 시간저장
                                getSetting().input("notice_update", msNoticeDate);
                                b.putBoolean("notice", false);
                            }

                            fragment.onLoadFragment(FragmentUtil.FRAGMENT_FULL_MENU_SETTING, b);

                        } else {
                            fragment.onLoadFragment(FragmentUtil.FRAGMENT_FULL_MENU_SETTING, null);
                        }


                    }

                    break;
                }

                case R.id.loginText: {
                    MainApp.app.getMainActivity().requestLogin();

                    break;
                }

                case R.id.myButton: {

                    // The MY page URL comes from the GNB menu entry coded gnb_my. It is "" if that
                    // entry is absent.
                    Bundle data = new Bundle();
                    data.putInt("mode", 1);
                    data.putString("title", "MY");
                    data.putString("url", getMenuUrl("gnb_my"));

                    if (MainApp.app.getMainActivity().currentFragment != null) {
                        GNBBaseFragment fragment = (GNBBaseFragment) MainApp.app.getMainActivity().currentFragment;
                        if (fragment != null)
                            fragment.onLoadFragment(FragmentUtil.FRAGMENT_WEBVIEW2, data);
                    }


                    break;
                }
            }
        } catch (Exception e) {
            BaseLog.e(e);
        }
    }

    /**
     * Opens the configured left-menu search URL in a web view titled with the search string. The
     * environment must be non-null here.
     */
    public void startWebView() throws NotAttachedException {
        AppEnvironment appEnv = AppEnvironmentFactory.getDefaultEnvironment();  // 설정 가져오기
        Bundle data = new Bundle();
        data.putInt("mode", 1);
        data.putString("title", getString(R.string.search_title));
        data.putString("url", appEnv.getLnbMenuSearchUrl());

        GNBBaseFragment fragment = (GNBBaseFragment) MainApp.app.getMainActivity().currentFragment;
        if (fragment != null)
            fragment.onLoadFragment(FragmentUtil.FRAGMENT_WEBVIEW2, data);
    }

    /**
     * 일반적인 메뉴
     */
    private View addMenu(final MainMenuV3 menu, boolean isNew, boolean isSubTitle, String subtitle, boolean haveChild, final int position) {
        // Each row holds, from left to right: the title, an optional "new" badge, a weighted
        // spacer, an optional subtitle and an arrow cell. The spacer pushes the subtitle and arrow
        // to the right edge.
        LinearLayout layout = new LinearLayout(getContext());

        int height = (int) getResources().getDimension(R.dimen.review_tab_width);


        LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        layout.setLayoutParams(layoutParam);
        layout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        int paddingLeft = (int) getResources().getDimension(R.dimen.dp_20);
        int paddingRight = (int) getResources().getDimension(R.dimen.dp_12);
        layout.setPadding(paddingLeft, 0, paddingRight, 0);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setFocusable(true);


        TextView title = new TextView(getContext());
        LayoutParams titleParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(titleParam);
        title.setMaxLines(1);
        title.setTextColor(Color.parseColor("#000000"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        title.setText(menu.getName());
        layout.addView(title);


        // The badge sits in its own full-height column with gravity TOP, so its top margin places
        // the icon relative to the row top rather than the title.
        if (isNew) {
            LinearLayout layNew = new LinearLayout(getContext());
            LayoutParams layNewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            int leftMargin = (int) getResources().getDimension(R.dimen.slidingmenu_shadow_width);
            layNewParams.leftMargin = leftMargin;
            layNew.setLayoutParams(layNewParams);
            layNew.setGravity(Gravity.TOP);
            layNew.setOrientation(LinearLayout.VERTICAL);

            ImageView icNew = new ImageView(getContext());
            LayoutParams iconParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int topMargin = (int) getResources().getDimension(R.dimen.dp_27);
            iconParam.topMargin = topMargin;
            icNew.setLayoutParams(iconParam);
            icNew.setBackgroundResource(R.drawable.img_new);
            layNew.addView(icNew);

            layout.addView(layNew);
        }


        //무게중심용 view
        View vWeight = new View(getContext());
        // Width 0 with weight 1 lets this spacer take all remaining width.
        vWeight.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        layout.addView(vWeight);


        // The subtitle is drawn only when the flag is set and the text is non-empty, so an empty
        // subtitle never adds a view.
        if (isSubTitle && !Utils.isObjectEmpty(subtitle)) {
            TextView subText = new TextView(getContext());
            LayoutParams subTextParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            subText.setLayoutParams(subTextParam);
            subText.setMaxLines(1);
            subText.setTextColor(ContextCompat.getColor(getContext(), R.color.gnb_text_on));
            subText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            subText.setText(subtitle);
            layout.addView(subText);
        }

        LinearLayout arlayout = new LinearLayout(getContext());
        LayoutParams arrowLayoutParam = new LayoutParams((int) getResources().getDimension(R.dimen.dp_38), LayoutParams.MATCH_PARENT);
        arlayout.setLayoutParams(arrowLayoutParam);
        arlayout.setGravity(Gravity.CENTER);

        ImageView arrow = new ImageView(getContext());
        LayoutParams arrowParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrow.setLayoutParams(arrowParam);
        arrow.setBackgroundResource(R.drawable.arrow_next);
        arrow.setTag(ARROW_IMG_TAG);
        arlayout.addView(arrow);

        layout.addView(arlayout);

        // Every click first checks the network and shows the network dialog if it is down. Then it
        // branches: the live menu opens the player, rows with children expand or collapse, and all
        // other rows open their URL in a web view.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!MainApp.app.isCheckNetwork()) {
                    MainApp.app.showDialogNetworkException();
                    return;
                }

                if (menu.getCode().equals("lnb_onair")) {

                    //LINK: onair
                    if (MainApp.app.getMainActivity() != null) {
                        MainActivity mainActivity = MainApp.app.getMainActivity();

                        //채널정보 loading
                        MainMenuV3 subMenu = mainActivity.getSubMenu("live");
                        // The player opens only if MainActivity has a "live" sub-menu. The channel
                        // is the last one saved in settings, or the default channel if none was
                        // saved.
                        if (subMenu != null) {
                            // 마지막 채널 가져오기... 없으면 기본 채널
                            String id = mainActivity.getSetting().getString("last_channel", null);
                            if (Utils.isObjectEmpty(id))
                                id = mainActivity.channels.getDefaultChannels().getDefaultChannel();

                            Bundle data = new Bundle();
                            data.putString("type", "live");
                            data.putString("value", id);

                            // default url
                            String url = subMenu.getUrl();

                            // 접속할때 채널 지정하기
                            if (!Utils.isObjectEmpty(id))
                                url += "?play_id=" + id + "&type=live&device_type=" + Utils.getDeviceType();

                            // User info JSON is passed in the bundle here, not appended to the URL
                            // as the other rows do.
                            if(subMenu.getUserInfo())
                                data.putString("userinfo", mainActivity.getUserInfoJson().toString());

                            // The same URL, with the play_id, type and device_type query when a
                            // channel id exists, is stored under both "url" and "option".
                            data.putString("url", url);
                            data.putString("option", url);

                            if (mainActivity.currentFragment != null && mainActivity.currentFragment instanceof GNBBaseFragment) {
                                GNBBaseFragment fragment = (GNBBaseFragment) mainActivity.currentFragment;
                                fragment.onLoadFragment(FragmentUtil.FRAGMENT_PLAYER, data);
                            }
                        }
                    }


                } else {
                    Bundle data = new Bundle();
                    data.putInt("mode", 1);
                    data.putString("title", menu.getName());

                    String url = menu.getUrl();

                    // For rows with children, the menu's own URL is never opened.
                    if (haveChild) {
                        LinearLayout ll = (LinearLayout) v.getParent();

                        // v's parent is mLayoutMenu, which also holds the container tagged with
                        // this position. A missing container leaves the row unchanged.
                        LinearLayout child = (LinearLayout) ll.findViewWithTag(position);
                        if (child != null) {
                            // Toggles visibility. Collapsing shows arrow_next and expanding shows
                            // arrow_dropmenu, so the arrow always matches the container's state.
                            int vis = child.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                            child.setVisibility(vis);

                            LinearLayout vNextLayout = (LinearLayout) v;
                            if (vNextLayout != null) {
                                ImageView nextImg = (ImageView) vNextLayout.findViewWithTag(FullMenuFragment.ARROW_IMG_TAG);
                                if (nextImg != null) {
                                    if (vis == View.GONE) {
                                        nextImg.setBackgroundResource(R.drawable.arrow_next);

                                    } else if (vis == View.VISIBLE) {
                                        nextImg.setBackgroundResource(R.drawable.arrow_dropmenu);
                                    }
                                }
                            }
                        }


                    } else {
                        // A row with no URL and no children does nothing on click.
                        if (Utils.isObjectEmpty(url))
                            return;

                        // The separator is chosen by whether the URL already contains "?". For
                        // example, a URL "a?x=1" becomes "a?x=1&userinfo=...", while "a" becomes
                        // "a?userinfo=...".
                        if(menu.getUserInfo()) {
                            if (MainApp.app.getMainActivity() != null) {
                                String d = MainApp.app.getMainActivity().getUserInfoJson().toString();
                                // The user info string is encoded and appended as a query
                                // parameter, and only when it is non-empty.
                                if (!(d == null || d.length() <= 0))
                                    url += (url.contains("?") ? "&" : "?") + "userinfo=" + Uri.encode(d);
                            }
                        }

                        data.putString("url", url);

                        // The current fragment is cast to GNBBaseFragment without a type check. A
                        // failed cast escapes this listener.
                        if (MainApp.app.getMainActivity().currentFragment != null) {
                            GNBBaseFragment fragment = (GNBBaseFragment) MainApp.app.getMainActivity().currentFragment;
                            if (fragment != null)
                                fragment.onLoadFragment(FragmentUtil.FRAGMENT_WEBVIEW2, data);
                        }
                    }
                }
            }
        });


        return layout;
    }

    /**
     * 구분선
     */
    private View addMenuLine() {
        // One-pixel, full-width divider placed after each row and each sub-menu entry.
        View view = new View(getContext());
        LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(layoutParam);
        view.setBackgroundColor(Color.parseColor("#e6e7e8"));
        return view;
    }

    /**
     * 하위 메뉴
     */
    private View addSubMenu(final String title, final SubMenu subMenu) {
        // Same row structure as addMenu but without the badge, subtitle or arrow. The larger left
        // padding and its own background set it apart from top-level rows.
        LinearLayout layout = new LinearLayout(getContext());

        int height = (int) getResources().getDimension(R.dimen.review_tab_width);
        LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        layout.setLayoutParams(layoutParam);
        layout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        int paddingLeft = (int) getResources().getDimension(R.dimen.dp_35);
        int paddingRight = (int) getResources().getDimension(R.dimen.dp_12);
        layout.setPadding(paddingLeft, 0, paddingRight, 0);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setFocusable(true);

        layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lnb_ext_menu_background_color));


        TextView nameText = new TextView(getContext());
        LayoutParams titleParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameText.setLayoutParams(titleParam);
        nameText.setMaxLines(1);
        nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.lnb_ext_menu_text_color));
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        nameText.setText(subMenu.getName());
        layout.addView(nameText);


        //무게중심용 view
        View vWeight = new View(getContext());
        vWeight.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        layout.addView(vWeight);


        // Always opens the sub-menu URL in a web view titled with the parent menu name, after the
        // same network check as the top-level rows.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!MainApp.app.isCheckNetwork()) {
                    MainApp.app.showDialogNetworkException();
                    return;
                }

                Bundle data = new Bundle();
                data.putInt("mode", 1);
                data.putString("title", title);

                String url = subMenu.getUrl();
                // User info is appended only when the flag string is exactly "y" and both the JSON
                // and the URL are non-empty.
                if (subMenu.getUserinfo() != null && subMenu.getUserinfo().equals("y")) {
                    if (MainApp.app.getMainActivity() != null) {
                        String d = MainApp.app.getMainActivity().getUserInfoJson().toString();
                        if (!(d == null || d.length() <= 0) && !Utils.isObjectEmpty(url))
                            url += (url.contains("?") ? "&" : "?") + "userinfo=" + Uri.encode(d);
                    }
                }

                data.putString("url", url);

                if (MainApp.app.getMainActivity().currentFragment != null) {
                    GNBBaseFragment fragment = (GNBBaseFragment) MainApp.app.getMainActivity().currentFragment;
                    if (fragment != null)
                        fragment.onLoadFragment(FragmentUtil.FRAGMENT_WEBVIEW2, data);
                }
            }
        });


        return layout;
    }


    // yyyyMMddHHmm 형식의 시각이 48시간 이내이면 true
    private Boolean isNew(String dateText) {
        // Only the first 12 characters are read, as year, month, day, hour and minute. A shorter
        // or empty string returns false, and any non-digit in those positions makes parseInt throw
        // NumberFormatException.
        if (!Utils.isObjectEmpty(dateText) && dateText.length() >= 12) {
            int year = Integer.parseInt(dateText.substring(0, 4));
            int month = Integer.parseInt(dateText.substring(4, 6));
            int date = Integer.parseInt(dateText.substring(6, 8));
            int hour = Integer.parseInt(dateText.substring(8, 10));
            int minute = Integer.parseInt(dateText.substring(10, 12));

            Calendar current = new GregorianCalendar();
            int year1 = current.get(Calendar.YEAR);
            int month1 = current.get(Calendar.MONTH) + 1;
            int date1 = current.get(Calendar.DATE);
            int hour1 = current.get(Calendar.HOUR_OF_DAY);
            int minute1 = current.get(Calendar.MINUTE);

            // The fields are reused to compute both instants. Both keep the current seconds and
            // milliseconds, so only the minute fields differ.
            current.set(year, month - 1, date, hour, minute);
            // Each instant is floored to whole hours since the epoch before subtracting. So 13:59
            // and 13:00 fall in the same hour, and the gap can be off by up to one hour.
            long ly2 = current.getTimeInMillis() / (1000 * 60 * 60);
            current.set(year1, month1 - 1, date1, hour1, minute1);
            long ly1 = current.getTimeInMillis() / (1000 * 60 * 60);

            int hours = (int) (ly1 - ly2);
            // Examples: a date 30 hours ago gives hours = 30 and true, and one 49 hours ago gives
            // false. A future date gives a negative value and also returns true.
            if (hours <= 48) {
                return true;

            }
            return false;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 100, the header is rebuilt from the current login state. Other codes
        // only reach super.
        switch (requestCode) {
            case 100: {
                if (MainApp.app.getLoginManager().isLogin()) {
                    initLoginLayout();

                } else {
                    initLogoutLayout();

                }

                break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    private String getMenuUrl(String code) {
        // Scans the whole GNB list, so if two entries share the code, the last match wins. It
        // returns "" when none matches.
        AppEnvironment env = AppEnvironmentFactory.getDefaultEnvironment();
        List<MainMenuV3> menuList = env.getGNBMenuControl();

        String ret = "";

        for(MainMenuV3 m : menuList) {
            if(m.getCode().equals(code)) {
                ret = m.getUrl();
            }
        }

        return ret;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Registers the host on MainApp when it is a MainActivity. The click handlers reach that
        // activity through MainApp.app.getMainActivity(), not getActivity().
        super.onAttach(context);
        if (context instanceof MainActivity)
            MainApp.app.setMainActivity((MainActivity) context);
    }

}
