/*
 * Picks the data binding class to build for an inflated layout, and answers the other lookups the
 * data binding framework asks of a mapper. A layout resource id is first turned into a small
 * positive constant through INTERNAL_LAYOUT_ID_LOOKUP, which the static initializer fills once.
 * getDataBinder then switches on that constant and matches the root view's tag string to choose
 * the concrete binding, throwing when the tag is missing or not one it expects. getLayoutId and
 * convertBrIdToString look values up in the maps held by LayoutIdMap and BindingKeys, and
 * collectDependencies returns two further mappers.
 */
package kr.co.branetor.kplayer;

import kr.co.branetor.kplayer.databinding.FragmentSettingTermsOfUseAndPolicyBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingSubscriptionBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingPrivatePolicyBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingOpensourceLicenseBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingNoticeBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingFaqBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingEventWebviewBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingContactUsBindingImpl;
import kr.co.branetor.kplayer.databinding.SettingSubscriptionItemBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentPrimeBindingImpl;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.BindingKeys;
import app.di.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.databinding.ActivityBrilaTroBindingImpl;
import kr.co.branetor.kplayer.databinding.ActivityKidsMainBindingImpl;
import kr.co.branetor.kplayer.databinding.ActivityLoginBindingImpl;
import kr.co.branetor.kplayer.databinding.ActivityLoginBindingSw600dpImpl;
import kr.co.branetor.kplayer.databinding.ActivityLoginWebviewBindingImpl;
import kr.co.branetor.kplayer.databinding.ActivityModeSelectionBindingImpl;
import kr.co.branetor.kplayer.databinding.ActivityNormalMainBindingImpl;
import kr.co.branetor.kplayer.databinding.ActivityPermissionBindingImpl;
import kr.co.branetor.kplayer.databinding.ActivitySimpleMainBindingImpl;
import kr.co.branetor.kplayer.databinding.ActivitySplashBindingImpl;
import kr.co.branetor.kplayer.databinding.CallbackScreenVodPrimeBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogCommonAlertBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogDataProgressBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogGenreSelectBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogHomeNoticeBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogKidsmodeAppExitReservationNoticeBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogKidsmodeExitBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogOnairChatSendBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogPlayContinueBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogPlayerProgressBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogSearchLocalBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogSearchSortBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogSearchYearBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogSelectQualityBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogSelectSequenceBindingImpl;
import kr.co.branetor.kplayer.databinding.DialogSimplemodeExitBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentCultureBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentDramaBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentFunBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentHighlightBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentHomeBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentHomeBindingSw600dpImpl;
import kr.co.branetor.kplayer.databinding.FragmentHomeKidsBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentHomeSimpleBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentKidsOnairPlayerBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentKidsSettingFaqBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentKidsSettingNoticeBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentKidsVodPlayerBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentKidsmodeSettingAppExitReservationBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentKidsmodeSettingDialogBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentLocalBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentOnairCallbackScreenBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentOnairScheduleDialogBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentPrimeDetailBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentPrimeHomeBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentPrimeHomeBindingSw600dpImpl;
import kr.co.branetor.kplayer.databinding.FragmentReplayBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSearchBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingAppBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingAppExitReservationBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingAppVersionInformationBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingCustomerServiceCenterBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingLikeBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSettingModeSelectionBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSimpleOnairPlayerBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSimpleVodPlayerBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentSportBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentTvClipBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentVodCategoryBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentVodGeneralBindingImpl;
import kr.co.branetor.kplayer.databinding.FragmentVodPlayerBindingImpl;
import kr.co.branetor.kplayer.databinding.HighlightItemBindingImpl;
import kr.co.branetor.kplayer.databinding.ItemVodEndBindingImpl;
import kr.co.branetor.kplayer.databinding.LocalItemBindingImpl;
import kr.co.branetor.kplayer.databinding.SettingLikeItemBindingImpl;
import kr.co.branetor.kplayer.databinding.SettingProgramBeingWatchedItemBindingImpl;
import kr.co.branetor.kplayer.databinding.SportItemBindingImpl;
import kr.co.branetor.kplayer.databinding.TvClipItemBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewItemPlayerBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewKidsOnairPlayerControlsBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewKidsVodCallbackScreenBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewKidsVodPlayerControlsBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewKtoastBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewModeSelectionItemBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewNewsTickerBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewNoServiceBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewOnairCallbackScreenBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewOnairChannelGroupItemsBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewOnairChatItemBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewOnairChatLandscapeBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewOnairChatPortraitBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewOnairFavoriteItemBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerControlsBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerCoverImageBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleDateItemBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleItemBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewRecommendAdBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewSelectQualityDialogItemBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewSettingRightArrowBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewSettingToggleBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewSimpleOnairPlayerControlsBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewSimpleVodPlayerControlsBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewSimpleVodCallbackScreenBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewVodAdControlsBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewVodCallbackScreenBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewVodCastingCallbackScreenBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewVodPlayerControlsBindingImpl;
import kr.co.branetor.kplayer.databinding.ViewVodPlayerCoverImageBindingImpl;

/**
 * All state here is static and final, and the class has no instance fields, so every instance
 * shares the one lookup table and behaves the same. The table is complete before any method can
 * run, because the static initializer finishes during class initialization, which happens before
 * the first instance is created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is the value stored for one layout in INTERNAL_LAYOUT_ID_LOOKUP and a
   * case label in getDataBinder. The values cover 1 to 124 with no repeats. 0 is never used,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as a layout
   * it does not handle. Switch labels must be distinct constants, so a repeated value would stop
   * the class from compiling.
   */
  private static final int LAYOUT_ACTIVITYDEEPLINKWEBVIEW = 1;

  private static final int LAYOUT_ACTIVITYKIDSMAIN = 2;

  /**
   * A single value serves both the default and the sw600dp variant of activity_login, because both
   * share one resource id; getDataBinder tells them apart by the view's tag.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYLOGINWEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYMODESELECTION = 5;

  private static final int LAYOUT_ACTIVITYNORMALMAIN = 6;

  private static final int LAYOUT_ACTIVITYPERMISSION = 7;

  private static final int LAYOUT_ACTIVITYSIMPLEMAIN = 8;

  /**
   * Like most constants here, this one has a single accepted tag in getDataBinder, so a second
   * resource-folder variant of the layout would also need a new tag branch in its case.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_CALLBACKSCREENVODPRIME = 10;

  private static final int LAYOUT_DIALOGCOMMONALERT = 11;

  private static final int LAYOUT_DIALOGDATAPROGRESS = 12;

  private static final int LAYOUT_DIALOGGENRESELECT = 13;

  private static final int LAYOUT_DIALOGHOMENOTICE = 14;

  private static final int LAYOUT_DIALOGKIDSMODEAPPEXITRESERVATIONNOTICE = 15;

  private static final int LAYOUT_DIALOGKIDSMODEEXIT = 16;

  private static final int LAYOUT_DIALOGONAIRCHATSEND = 17;

  private static final int LAYOUT_DIALOGPLAYCONTINUE = 18;

  private static final int LAYOUT_DIALOGPLAYERPROGRESS = 19;

  private static final int LAYOUT_DIALOGSEARCHLOCAL = 20;

  private static final int LAYOUT_DIALOGSEARCHSORT = 21;

  private static final int LAYOUT_DIALOGSEARCHYEAR = 22;

  private static final int LAYOUT_DIALOGSELECTQUALITY = 23;

  private static final int LAYOUT_DIALOGSELECTSEQUENCE = 24;

  private static final int LAYOUT_DIALOGSIMPLEMODEEXIT = 25;

  private static final int LAYOUT_FRAGMENTCULTURE = 26;

  private static final int LAYOUT_FRAGMENTDRAMA = 27;

  private static final int LAYOUT_FRAGMENTFUN = 28;

  private static final int LAYOUT_FRAGMENTHIGHLIGHT = 29;

  /**
   * Shared by the default and sw600dp variants of fragment_home, which getDataBinder separates by
   * tag.
   */
  private static final int LAYOUT_FRAGMENTHOME = 30;

  private static final int LAYOUT_FRAGMENTHOMEKIDS = 31;

  private static final int LAYOUT_FRAGMENTHOMESIMPLE = 32;

  private static final int LAYOUT_FRAGMENTKIDSONAIRPLAYER = 33;

  private static final int LAYOUT_FRAGMENTKIDSSETTINGFAQ = 34;

  private static final int LAYOUT_FRAGMENTKIDSSETTINGNOTICE = 35;

  private static final int LAYOUT_FRAGMENTKIDSVODPLAYER = 36;

  private static final int LAYOUT_FRAGMENTKIDSMODESETTINGAPPEXITRESERVATION = 37;

  private static final int LAYOUT_FRAGMENTKIDSMODESETTINGDIALOG = 38;

  private static final int LAYOUT_FRAGMENTLOCAL = 39;

  private static final int LAYOUT_FRAGMENTONAIRCALLBACKSCREEN = 40;

  private static final int LAYOUT_FRAGMENTONAIRPLAYER = 41;

  private static final int LAYOUT_FRAGMENTONAIRSCHEDULEDIALOG = 42;

  private static final int LAYOUT_FRAGMENTPRIMEDETAIL = 43;

  /**
   * Shared by the default and sw600dp variants of fragment_prime_home, which getDataBinder
   * separates by tag.
   */
  private static final int LAYOUT_FRAGMENTPRIMEHOME = 44;

  private static final int LAYOUT_FRAGMENTREPLAY = 45;

  private static final int LAYOUT_FRAGMENTSEARCH = 46;

  private static final int LAYOUT_FRAGMENTSETTING = 47;

  private static final int LAYOUT_FRAGMENTSETTINGAPP = 48;

  private static final int LAYOUT_FRAGMENTSETTINGAPPEXITRESERVATION = 49;

  private static final int LAYOUT_FRAGMENTSETTINGAPPVERSIONINFORMATION = 50;

  private static final int LAYOUT_FRAGMENTSETTINGCUSTOMERSERVICECENTER = 51;

  private static final int LAYOUT_FRAGMENTSETTINGLIKE = 52;

  private static final int LAYOUT_FRAGMENTSETTINGMODESELECTION = 53;

  private static final int LAYOUT_FRAGMENTSIMPLEONAIRPLAYER = 54;

  private static final int LAYOUT_FRAGMENTSIMPLEVODPLAYER = 55;

  private static final int LAYOUT_FRAGMENTSPORT = 56;

  private static final int LAYOUT_FRAGMENTTVCLIP = 57;

  private static final int LAYOUT_FRAGMENTVODCATEGORY = 58;

  private static final int LAYOUT_FRAGMENTVODGENERAL = 59;

  private static final int LAYOUT_FRAGMENTVODPLAYER = 60;

  private static final int LAYOUT_HIGHLIGHTITEM = 61;

  private static final int LAYOUT_ITEMVODEND = 62;

  private static final int LAYOUT_LOCALITEM = 63;

  private static final int LAYOUT_SETTINGLIKEITEM = 64;

  private static final int LAYOUT_SETTINGPROGRAMBEINGWATCHEDITEM = 65;

  private static final int LAYOUT_SPORTITEM = 66;

  private static final int LAYOUT_TVCLIPITEM = 67;

  private static final int LAYOUT_VIEWITEMPLAYER = 68;

  private static final int LAYOUT_VIEWKIDSONAIRPLAYERCONTROLS = 69;

  private static final int LAYOUT_VIEWKIDSVODCALLBACKSCREEN = 70;

  private static final int LAYOUT_VIEWKIDSVODPLAYERCONTROLS = 71;

  private static final int LAYOUT_VIEWKTOAST = 72;

  private static final int LAYOUT_VIEWMODESELECTIONITEM = 73;

  private static final int LAYOUT_VIEWNEWSTICKER = 74;

  private static final int LAYOUT_VIEWNOSERVICE = 75;

  private static final int LAYOUT_VIEWONAIRCALLBACKSCREEN = 76;

  private static final int LAYOUT_VIEWONAIRCHANNELGROUPITEMS = 77;

  private static final int LAYOUT_VIEWONAIRCHATITEM = 78;

  private static final int LAYOUT_VIEWONAIRCHATLANDSCAPE = 79;

  private static final int LAYOUT_VIEWONAIRCHATPORTRAIT = 80;

  private static final int LAYOUT_VIEWONAIRFAVORITEITEM = 81;

  private static final int LAYOUT_VIEWONAIRPLAYERCONTROLS = 82;

  private static final int LAYOUT_VIEWONAIRPLAYERCOVERIMAGE = 83;

  private static final int LAYOUT_VIEWONAIRSCHEDULEDATEITEM = 84;

  private static final int LAYOUT_VIEWONAIRSCHEDULEITEM = 85;

  private static final int LAYOUT_VIEWRECOMMENDAD = 86;

  private static final int LAYOUT_VIEWSELECTQUALITYDIALOGITEM = 87;

  private static final int LAYOUT_VIEWSETTINGRIGHTARROW = 88;

  private static final int LAYOUT_VIEWSETTINGTOGGLE = 89;

  private static final int LAYOUT_VIEWSIMPLEONAIRPLAYERCONTROLS = 90;

  private static final int LAYOUT_VIEWSIMPLEVODPLAYERCONTROLS = 91;

  private static final int LAYOUT_VIEWVODADCONTROLS = 92;

  private static final int LAYOUT_VIEWVODCALLBACKSCREEN = 93;

  private static final int LAYOUT_VIEWVODCASTINGCALLBACKSCREEN = 94;

  private static final int LAYOUT_VIEWVODPLAYERCONTROLS = 95;

  private static final int LAYOUT_VIEWVODPLAYERCOVERIMAGE = 96;

  /**
   * From here on, the declared order stops following the values: 97 to 99 come first, then 111 to
   * 124, and only after those 100 to 110. Lookups and the switch both key on the value and never
   * on the position, so the order makes no difference. A new constant only needs a positive value
   * not already in use.
   */
  private static final int LAYOUT_FRAGMENTONAIRCHATDIALOG = 97;

  private static final int LAYOUT_DIALOGVODDATAALERT = 98;

  private static final int LAYOUT_DIALOGVODKIDSDATAALERT = 99;

  /**
   * The value jumps from 99 to 111 here. 100 to 110 are assigned further down, so the whole range
   * 1 to 124 is still used.
   */
  private static final int LAYOUT_DIALOGVODPREMIUMALERT = 111;

  private static final int LAYOUT_FRAGMENTSIMPLEONAIRCALLBACKSCREEN = 112;

  private static final int LAYOUT_ACTIVITYMAIN = 113;

  private static final int LAYOUT_DIALOGCOMMONMOBILEDATAALERT = 114;

  private static final int LAYOUT_DIALOGKIDSCOMMONALERT = 115;

  private static final int LAYOUT_DIALOGSEARCHSORTBYSEQUENCE = 116;

  private static final int LAYOUT_DIALOGSORTTVCLIP = 117;

  private static final int LAYOUT_FRAGMENTNETWORKDISCONNECT = 118;

  private static final int LAYOUT_FRAGMENTNOSERVICE = 119;

  private static final int LAYOUT_FRAGMENTONAIRFAVORITECHANNELDIALOG = 120;

  private static final int LAYOUT_VIEWBOTTOMNAVIGATION = 121;

  private static final int LAYOUT_VIEWCOVICROUSEL = 122;

  private static final int LAYOUT_VIEWKIDSONAIRCALLBACKSCREEN = 123;

  private static final int LAYOUT_VIEWSIMPLEONAIRCALLBACKSCREEN = 124;

  /**
   * Value 100 closes the gap between 99 and 111 that the declarations above leave open.
   */
  private static final int LAYOUT_VIEWSIMPLEVODCALLBACKSCREEN = 100;

  // the VOD genre tab PrimeFragment inflates (VodCategoryFragment's page 3)
  private static final int LAYOUT_FRAGMENTPRIME = 101;

  /**
   * 102 to 110 continue the run that began with 100, and the last of them, 110, sits just below
   * the 111 already declared above.
   */
  private static final int LAYOUT_FRAGMENTSETTINGCONTACTUS = 102;

  private static final int LAYOUT_FRAGMENTSETTINGEVENTWEBVIEW = 103;

  private static final int LAYOUT_FRAGMENTSETTINGFAQ = 104;

  private static final int LAYOUT_FRAGMENTSETTINGNOTICE = 105;

  private static final int LAYOUT_FRAGMENTSETTINGOPENSOURCELICENSE = 106;

  private static final int LAYOUT_FRAGMENTSETTINGPRIVATEPOLICY = 107;

  private static final int LAYOUT_FRAGMENTSETTINGSUBSCRIPTION = 108;

  private static final int LAYOUT_FRAGMENTSETTINGTERMSOFUSEANDPOLICY = 109;

  /**
   * The highest value in this run, 110. Together with the constants above it completes 1 to 124,
   * which is why the capacity of the lookup table below is 124.
   */
  private static final int LAYOUT_SETTINGSUBSCRIPTIONITEM = 110;

  /**
   * The initial capacity of 124 equals the number of entries put in the static block, so filling
   * the array does not force it to grow. It maps a layout resource id (the key) to one of the
   * LAYOUT_ constants (the value). The shown code fills it once during class initialization and
   * only reads it afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(124);

  // Maps layout resource ids to the local indices used by getDataBinder.
  static {
    // Keys are R.layout resource ints and values are the constants above. SparseIntArray keeps its
    // keys sorted and finds them by binary search, so the order of these put calls does not affect
    // lookups. put replaces the value of an existing key, so if two lines named the same layout,
    // the later one would win and the earlier constant's case in getDataBinder could never be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.activity_deep_link_web_view, LAYOUT_ACTIVITYDEEPLINKWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.activity_kids_main, LAYOUT_ACTIVITYKIDSMAIN);
    // One entry covers both folders of activity_login, since every variant of a layout shares the
    // same R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.activity_login_webview, LAYOUT_ACTIVITYLOGINWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.activity_mode_selection, LAYOUT_ACTIVITYMODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.activity_normal_main, LAYOUT_ACTIVITYNORMALMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.activity_simple_main, LAYOUT_ACTIVITYSIMPLEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.callback_screen_vod_prime, LAYOUT_CALLBACKSCREENVODPRIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_common_alert, LAYOUT_DIALOGCOMMONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_data_progress, LAYOUT_DIALOGDATAPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_genre_select, LAYOUT_DIALOGGENRESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_home_notice, LAYOUT_DIALOGHOMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_kidsmode_app_exit_reservation_notice, LAYOUT_DIALOGKIDSMODEAPPEXITRESERVATIONNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_kidsmode_exit, LAYOUT_DIALOGKIDSMODEEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_onair_chat_send, LAYOUT_DIALOGONAIRCHATSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_play_continue, LAYOUT_DIALOGPLAYCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_player_progress, LAYOUT_DIALOGPLAYERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_search_local, LAYOUT_DIALOGSEARCHLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_search_sort, LAYOUT_DIALOGSEARCHSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_search_year, LAYOUT_DIALOGSEARCHYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_select_quality, LAYOUT_DIALOGSELECTQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_select_sequence, LAYOUT_DIALOGSELECTSEQUENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_simplemode_exit, LAYOUT_DIALOGSIMPLEMODEEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_culture, LAYOUT_FRAGMENTCULTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_drama, LAYOUT_FRAGMENTDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_fun, LAYOUT_FRAGMENTFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_highlight, LAYOUT_FRAGMENTHIGHLIGHT);
    // As with activity_login, this single entry covers both the default and the sw600dp
    // fragment_home.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_home_kids, LAYOUT_FRAGMENTHOMEKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_home_simple, LAYOUT_FRAGMENTHOMESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_kids_onair_player, LAYOUT_FRAGMENTKIDSONAIRPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_kids_setting_faq, LAYOUT_FRAGMENTKIDSSETTINGFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_kids_setting_notice, LAYOUT_FRAGMENTKIDSSETTINGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_kids_vod_player, LAYOUT_FRAGMENTKIDSVODPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_kidsmode_setting_app_exit_reservation, LAYOUT_FRAGMENTKIDSMODESETTINGAPPEXITRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_kidsmode_setting_dialog, LAYOUT_FRAGMENTKIDSMODESETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_local, LAYOUT_FRAGMENTLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_onair_callback_screen, LAYOUT_FRAGMENTONAIRCALLBACKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_onair_player, LAYOUT_FRAGMENTONAIRPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_onair_schedule_dialog, LAYOUT_FRAGMENTONAIRSCHEDULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_prime_detail, LAYOUT_FRAGMENTPRIMEDETAIL);
    // Covers both variants of fragment_prime_home, which are told apart later by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_prime_home, LAYOUT_FRAGMENTPRIMEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_replay, LAYOUT_FRAGMENTREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_app, LAYOUT_FRAGMENTSETTINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_app_exit_reservation, LAYOUT_FRAGMENTSETTINGAPPEXITRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_app_version_information, LAYOUT_FRAGMENTSETTINGAPPVERSIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_customer_service_center, LAYOUT_FRAGMENTSETTINGCUSTOMERSERVICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_like, LAYOUT_FRAGMENTSETTINGLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_mode_selection, LAYOUT_FRAGMENTSETTINGMODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_simple_onair_player, LAYOUT_FRAGMENTSIMPLEONAIRPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_simple_vod_player, LAYOUT_FRAGMENTSIMPLEVODPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_sport, LAYOUT_FRAGMENTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_tv_clip, LAYOUT_FRAGMENTTVCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_vod_category, LAYOUT_FRAGMENTVODCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_vod_general, LAYOUT_FRAGMENTVODGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_vod_player, LAYOUT_FRAGMENTVODPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.highlight_item, LAYOUT_HIGHLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.item_vod_end, LAYOUT_ITEMVODEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.local_item, LAYOUT_LOCALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.setting_like_item, LAYOUT_SETTINGLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.setting_program_being_watched_item, LAYOUT_SETTINGPROGRAMBEINGWATCHEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.sport_item, LAYOUT_SPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.tv_clip_item, LAYOUT_TVCLIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_item_player, LAYOUT_VIEWITEMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_kids_onair_player_controls, LAYOUT_VIEWKIDSONAIRPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_kids_vod_callback_screen, LAYOUT_VIEWKIDSVODCALLBACKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_kids_vod_player_controls, LAYOUT_VIEWKIDSVODPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_ktoast, LAYOUT_VIEWKTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_mode_selection_item, LAYOUT_VIEWMODESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_news_ticker, LAYOUT_VIEWNEWSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_no_service, LAYOUT_VIEWNOSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_onair_callback_screen, LAYOUT_VIEWONAIRCALLBACKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_onair_channel_group_items, LAYOUT_VIEWONAIRCHANNELGROUPITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_onair_chat_item, LAYOUT_VIEWONAIRCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_onair_chat_landscape, LAYOUT_VIEWONAIRCHATLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_onair_chat_portrait, LAYOUT_VIEWONAIRCHATPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_onair_favorite_item, LAYOUT_VIEWONAIRFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_onair_player_controls, LAYOUT_VIEWONAIRPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_onair_player_cover_image, LAYOUT_VIEWONAIRPLAYERCOVERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_onair_schedule_date_item, LAYOUT_VIEWONAIRSCHEDULEDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_onair_schedule_item, LAYOUT_VIEWONAIRSCHEDULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_recommend_ad, LAYOUT_VIEWRECOMMENDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_select_quality_dialog_item, LAYOUT_VIEWSELECTQUALITYDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_setting_right_arrow, LAYOUT_VIEWSETTINGRIGHTARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_setting_toggle, LAYOUT_VIEWSETTINGTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_simple_onair_player_controls, LAYOUT_VIEWSIMPLEONAIRPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_simple_vod_player_controls, LAYOUT_VIEWSIMPLEVODPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_vod_ad_controls, LAYOUT_VIEWVODADCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_vod_callback_screen, LAYOUT_VIEWVODCALLBACKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_vod_casting_callback_screen, LAYOUT_VIEWVODCASTINGCALLBACKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_vod_player_controls, LAYOUT_VIEWVODPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_vod_player_cover_image, LAYOUT_VIEWVODPLAYERCOVERIMAGE);
    // The entries from here on use the constants declared after value 96. They are put in their
    // own order, which is harmless because SparseIntArray sorts its keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_onair_chat_dialog, LAYOUT_FRAGMENTONAIRCHATDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_vod_data_alert, LAYOUT_DIALOGVODDATAALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_vod_kids_data_alert, LAYOUT_DIALOGVODKIDSDATAALERT);
    // Stores 111, though the next registrations below are 112 and then 100; the stored value is
    // all that matters to getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_vod_premium_alert, LAYOUT_DIALOGVODPREMIUMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_simple_onair_callback_screen, LAYOUT_FRAGMENTSIMPLEONAIRCALLBACKSCREEN);
    // Stores 100 for view_simple_vod_callback_screen, even though it is put after the layout
    // mapped to 112.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_simple_vod_callback_screen, LAYOUT_VIEWSIMPLEVODCALLBACKSCREEN);
    // fragment_prime maps to 101. The settings layouts that follow take 102 to 110 in sequence.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_prime, LAYOUT_FRAGMENTPRIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_contact_us, LAYOUT_FRAGMENTSETTINGCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_event_webview, LAYOUT_FRAGMENTSETTINGEVENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_faq, LAYOUT_FRAGMENTSETTINGFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_notice, LAYOUT_FRAGMENTSETTINGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_opensource_license, LAYOUT_FRAGMENTSETTINGOPENSOURCELICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_private_policy, LAYOUT_FRAGMENTSETTINGPRIVATEPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_subscription, LAYOUT_FRAGMENTSETTINGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_setting_terms_of_use_and_policy, LAYOUT_FRAGMENTSETTINGTERMSOFUSEANDPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.setting_subscription_item, LAYOUT_SETTINGSUBSCRIPTIONITEM);
    // activity_main takes 113, registered after the settings block that runs up to 110.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_common_mobile_data_alert, LAYOUT_DIALOGCOMMONMOBILEDATAALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_kids_common_alert, LAYOUT_DIALOGKIDSCOMMONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_search_sort_by_sequence, LAYOUT_DIALOGSEARCHSORTBYSEQUENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.dialog_sort_tv_clip, LAYOUT_DIALOGSORTTVCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_network_disconnect, LAYOUT_FRAGMENTNETWORKDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_no_service, LAYOUT_FRAGMENTNOSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.fragment_onair_favorite_channel_dialog, LAYOUT_FRAGMENTONAIRFAVORITECHANNELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_bottom_navigation, LAYOUT_VIEWBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_covi_crousel, LAYOUT_VIEWCOVICROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_kids_onair_callback_screen, LAYOUT_VIEWKIDSONAIRCALLBACKSCREEN);
    // The 124th and last put. From here on the table is only read, by both getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.branetor.kplayer.R.layout.view_simple_onair_callback_screen, LAYOUT_VIEWSIMPLEONAIRCALLBACKSCREEN);
  }

  /**
   * Builds the binding object for a single root view. A lookup-table miss returns null. A
   * registered layout whose view has no tag throws RuntimeException, and a tag that matches none
   * of the accepted strings throws IllegalArgumentException. Trace for R.layout.fragment_drama:
   * the lookup gives 27, case LAYOUT_FRAGMENTDRAMA compares the tag with
   * "layout/fragment_drama_0", and on a match returns a new FragmentDramaBindingImpl(component,
   * view).
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for any resource id that the static initializer did not register, such as a layout
    // of another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All registered values are at least 1, so this test separates hits from the 0 that a miss
    // returns. On a miss, execution goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The branches below expect a String of the form
      // "<folder>/<layout>_0", which must match exactly, including the "_0" suffix.
      final Object tag = view.getTag();
      // This check comes before the switch, so a view without a tag fails here with
      // RuntimeException for any registered layout, not with the per-layout
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a new binding or throws, so control never leaves the
      // switch for a registered layout. Comparison uses the literal's equals, so a tag that is not
      // a String simply fails every match and ends in the IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEEPLINKWEBVIEW: {
          // The layout is activity_deep_link_web_view, but the class built is
          // ActivityBrilaTroBindingImpl. A search by layout name alone will not find that class.
          if ("layout/activity_deep_link_web_view_0".equals(tag)) {
            return new ActivityBrilaTroBindingImpl(component, view);
          }
          // The message quotes the received tag. For example, a view tagged
          // "layout/activity_splash_0" passed with the activity_deep_link_web_view id fails with
          // "... Received: layout/activity_splash_0".
          throw new IllegalArgumentException("The tag for activity_deep_link_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKIDSMAIN: {
          if ("layout/activity_kids_main_0".equals(tag)) {
            return new ActivityKidsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kids_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // The sw600dp folder applies when the smallest screen width is at least 600dp. On such a
          // device the tag reads "layout-sw600dp/activity_login_0" and the Sw600dp class is built;
          // otherwise the default tag below matches.
          if ("layout-sw600dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw600dpImpl(component, view);
          }
          // The two literals are different strings, so the order of these two checks does not
          // change which class is built.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Reached when the tag belongs to neither folder, for example a tag from some other
          // layout folder, which would also need its own branch here.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWEBVIEW: {
          if ("layout/activity_login_webview_0".equals(tag)) {
            return new ActivityLoginWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODESELECTION: {
          // Only the default-folder tag is accepted. A layout variant placed in another resource
          // folder would carry a different tag and end in the exception below.
          if ("layout/activity_mode_selection_0".equals(tag)) {
            return new ActivityModeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mode_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALMAIN: {
          // Single-variant case: a tag such as "layout-sw600dp/activity_normal_main_0" would not
          // match here and would throw.
          if ("layout/activity_normal_main_0".equals(tag)) {
            return new ActivityNormalMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEMAIN: {
          if ("layout/activity_simple_main_0".equals(tag)) {
            return new ActivitySimpleMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // Value 9 from the lookup arrives here. The binding is built directly on the passed
            // view, with the passed component.
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLBACKSCREENVODPRIME: {
          if ("layout/callback_screen_vod_prime_0".equals(tag)) {
            // Value 10 lands here, the last of the values below 11.
            return new CallbackScreenVodPrimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for callback_screen_vod_prime is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONALERT: {
          // Value 11, the first of the dialog layouts, which follow the same one-tag pattern up to
          // value 25.
          if ("layout/dialog_common_alert_0".equals(tag)) {
            return new DialogCommonAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATAPROGRESS: {
          if ("layout/dialog_data_progress_0".equals(tag)) {
            return new DialogDataProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_data_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENRESELECT: {
          if ("layout/dialog_genre_select_0".equals(tag)) {
            return new DialogGenreSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_genre_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMENOTICE: {
          if ("layout/dialog_home_notice_0".equals(tag)) {
            return new DialogHomeNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKIDSMODEAPPEXITRESERVATIONNOTICE: {
          // Value 15. The tag literal repeats the full layout name, so renaming the layout file
          // means changing both this string and the message below.
          if ("layout/dialog_kidsmode_app_exit_reservation_notice_0".equals(tag)) {
            return new DialogKidsmodeAppExitReservationNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_kidsmode_app_exit_reservation_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKIDSMODEEXIT: {
          if ("layout/dialog_kidsmode_exit_0".equals(tag)) {
            return new DialogKidsmodeExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_kidsmode_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONAIRCHATSEND: {
          // Value 17. A view with the right tag but the wrong resource id would land in another
          // case and fail there, because each case checks only its own tag.
          if ("layout/dialog_onair_chat_send_0".equals(tag)) {
            return new DialogOnairChatSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_onair_chat_send is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYCONTINUE: {
          if ("layout/dialog_play_continue_0".equals(tag)) {
            return new DialogPlayContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_play_continue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYERPROGRESS: {
          if ("layout/dialog_player_progress_0".equals(tag)) {
            return new DialogPlayerProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_player_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHLOCAL: {
          if ("layout/dialog_search_local_0".equals(tag)) {
            return new DialogSearchLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_local is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHSORT: {
          if ("layout/dialog_search_sort_0".equals(tag)) {
            return new DialogSearchSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHYEAR: {
          // Value 22. Matching is case-sensitive, as String.equals is.
          if ("layout/dialog_search_year_0".equals(tag)) {
            return new DialogSearchYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_year is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTQUALITY: {
          if ("layout/dialog_select_quality_0".equals(tag)) {
            return new DialogSelectQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSEQUENCE: {
          if ("layout/dialog_select_sequence_0".equals(tag)) {
            return new DialogSelectSequenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_sequence is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLEMODEEXIT: {
          if ("layout/dialog_simplemode_exit_0".equals(tag)) {
            // Value 25, the last dialog of the first block; fragment layouts start at 26.
            return new DialogSimplemodeExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simplemode_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCULTURE: {
          // Value 26, the first fragment layout; the fragment cases run to 60.
          if ("layout/fragment_culture_0".equals(tag)) {
            return new FragmentCultureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_culture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMA: {
          if ("layout/fragment_drama_0".equals(tag)) {
            return new FragmentDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUN: {
          if ("layout/fragment_fun_0".equals(tag)) {
            return new FragmentFunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fun is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHLIGHT: {
          if ("layout/fragment_highlight_0".equals(tag)) {
            return new FragmentHighlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_highlight is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          // Here the default tag is tested before the sw600dp one, the reverse of activity_login.
          // Because the strings differ, the result is the same either way.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          // Reached on devices whose smallest width puts them in the sw600dp folder;
          // FragmentHomeBindingSw600dpImpl is built instead of the default class.
          if ("layout-sw600dp/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingSw600dpImpl(component, view);
          }
          // A fragment_home view tagged for any folder other than these two ends here.
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEKIDS: {
          if ("layout/fragment_home_kids_0".equals(tag)) {
            return new FragmentHomeKidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_kids is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESIMPLE: {
          if ("layout/fragment_home_simple_0".equals(tag)) {
            return new FragmentHomeSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIDSONAIRPLAYER: {
          if ("layout/fragment_kids_onair_player_0".equals(tag)) {
            // Value 33. Like the other player layouts, it accepts only the default folder's tag.
            return new FragmentKidsOnairPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kids_onair_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIDSSETTINGFAQ: {
          if ("layout/fragment_kids_setting_faq_0".equals(tag)) {
            return new FragmentKidsSettingFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kids_setting_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIDSSETTINGNOTICE: {
          if ("layout/fragment_kids_setting_notice_0".equals(tag)) {
            return new FragmentKidsSettingNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kids_setting_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIDSVODPLAYER: {
          if ("layout/fragment_kids_vod_player_0".equals(tag)) {
            return new FragmentKidsVodPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kids_vod_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIDSMODESETTINGAPPEXITRESERVATION: {
          // Value 37. The layout name contains "kidsmode", not "kids", and the tag literal must
          // keep that exact spelling.
          if ("layout/fragment_kidsmode_setting_app_exit_reservation_0".equals(tag)) {
            return new FragmentKidsmodeSettingAppExitReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kidsmode_setting_app_exit_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIDSMODESETTINGDIALOG: {
          if ("layout/fragment_kidsmode_setting_dialog_0".equals(tag)) {
            return new FragmentKidsmodeSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kidsmode_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCAL: {
          if ("layout/fragment_local_0".equals(tag)) {
            // Value 39. The class built comes only from the tag match, never from the view's own
            // type.
            return new FragmentLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONAIRCALLBACKSCREEN: {
          if ("layout/fragment_onair_callback_screen_0".equals(tag)) {
            return new FragmentOnairCallbackScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onair_callback_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONAIRPLAYER: {
          if ("layout/fragment_onair_player_0".equals(tag)) {
            return new FragmentOnairPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onair_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONAIRSCHEDULEDIALOG: {
          if ("layout/fragment_onair_schedule_dialog_0".equals(tag)) {
            // Value 42. The class built depends on the switch value from the lookup and on this
            // tag, not on how the view was inflated.
            return new FragmentOnairScheduleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onair_schedule_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIMEDETAIL: {
          if ("layout/fragment_prime_detail_0".equals(tag)) {
            return new FragmentPrimeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prime_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIMEHOME: {
          // The sw600dp tag is tested first here, as in activity_login. The two checks are
          // exclusive, so either order works.
          if ("layout-sw600dp/fragment_prime_home_0".equals(tag)) {
            return new FragmentPrimeHomeBindingSw600dpImpl(component, view);
          }
          // Default-folder fragment_prime_home, built when the sw600dp tag above did not match.
          if ("layout/fragment_prime_home_0".equals(tag)) {
            return new FragmentPrimeHomeBindingImpl(component, view);
          }
          // Thrown for a fragment_prime_home tag from neither folder.
          throw new IllegalArgumentException("The tag for fragment_prime_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPLAY: {
          if ("layout/fragment_replay_0".equals(tag)) {
            return new FragmentReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_replay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            // Value 47, the first of the setting fragments here, which run to 53; the remaining
            // setting screens use 102 to 109.
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGAPP: {
          if ("layout/fragment_setting_app_0".equals(tag)) {
            return new FragmentSettingAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGAPPEXITRESERVATION: {
          if ("layout/fragment_setting_app_exit_reservation_0".equals(tag)) {
            return new FragmentSettingAppExitReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_app_exit_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGAPPVERSIONINFORMATION: {
          if ("layout/fragment_setting_app_version_information_0".equals(tag)) {
            return new FragmentSettingAppVersionInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_app_version_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCUSTOMERSERVICECENTER: {
          if ("layout/fragment_setting_customer_service_center_0".equals(tag)) {
            return new FragmentSettingCustomerServiceCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_customer_service_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGLIKE: {
          if ("layout/fragment_setting_like_0".equals(tag)) {
            return new FragmentSettingLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMODESELECTION: {
          if ("layout/fragment_setting_mode_selection_0".equals(tag)) {
            return new FragmentSettingModeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_mode_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLEONAIRPLAYER: {
          if ("layout/fragment_simple_onair_player_0".equals(tag)) {
            return new FragmentSimpleOnairPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_onair_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLEVODPLAYER: {
          if ("layout/fragment_simple_vod_player_0".equals(tag)) {
            // Value 55. Single-variant layout: only "layout/fragment_simple_vod_player_0" is
            // accepted.
            return new FragmentSimpleVodPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_vod_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORT: {
          if ("layout/fragment_sport_0".equals(tag)) {
            return new FragmentSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVCLIP: {
          if ("layout/fragment_tv_clip_0".equals(tag)) {
            return new FragmentTvClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVODCATEGORY: {
          if ("layout/fragment_vod_category_0".equals(tag)) {
            // Value 58. This binding is built the same way as the others, from the component and
            // the root view.
            return new FragmentVodCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVODGENERAL: {
          if ("layout/fragment_vod_general_0".equals(tag)) {
            return new FragmentVodGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_general is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVODPLAYER: {
          if ("layout/fragment_vod_player_0".equals(tag)) {
            return new FragmentVodPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_player is invalid. Received: " + tag);
        }
        case  LAYOUT_HIGHLIGHTITEM: {
          if ("layout/highlight_item_0".equals(tag)) {
            // Value 61, the first of the item layouts, which run to 67.
            return new HighlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for highlight_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVODEND: {
          if ("layout/item_vod_end_0".equals(tag)) {
            return new ItemVodEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_end is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALITEM: {
          if ("layout/local_item_0".equals(tag)) {
            return new LocalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGLIKEITEM: {
          if ("layout/setting_like_item_0".equals(tag)) {
            return new SettingLikeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_like_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPROGRAMBEINGWATCHEDITEM: {
          if ("layout/setting_program_being_watched_item_0".equals(tag)) {
            return new SettingProgramBeingWatchedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_program_being_watched_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTITEM: {
          if ("layout/sport_item_0".equals(tag)) {
            return new SportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TVCLIPITEM: {
          if ("layout/tv_clip_item_0".equals(tag)) {
            // Value 67, the last of the item layouts; the view_ layouts start at 68.
            return new TvClipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_clip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPLAYER: {
          // Value 68, the first of the view_ layouts, which run through 96 here and resume at 121
          // to 124 further down.
          if ("layout/view_item_player_0".equals(tag)) {
            return new ViewItemPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKIDSONAIRPLAYERCONTROLS: {
          if ("layout/view_kids_onair_player_controls_0".equals(tag)) {
            return new ViewKidsOnairPlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_kids_onair_player_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKIDSVODCALLBACKSCREEN: {
          if ("layout/view_kids_vod_callback_screen_0".equals(tag)) {
            return new ViewKidsVodCallbackScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_kids_vod_callback_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKIDSVODPLAYERCONTROLS: {
          if ("layout/view_kids_vod_player_controls_0".equals(tag)) {
            return new ViewKidsVodPlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_kids_vod_player_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKTOAST: {
          if ("layout/view_ktoast_0".equals(tag)) {
            // Value 72. Each view_ case accepts only its default-folder tag.
            return new ViewKtoastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ktoast is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODESELECTIONITEM: {
          if ("layout/view_mode_selection_item_0".equals(tag)) {
            return new ViewModeSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mode_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEWSTICKER: {
          if ("layout/view_news_ticker_0".equals(tag)) {
            return new ViewNewsTickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_news_ticker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOSERVICE: {
          if ("layout/view_no_service_0".equals(tag)) {
            return new ViewNoServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_service is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONAIRCALLBACKSCREEN: {
          if ("layout/view_onair_callback_screen_0".equals(tag)) {
            return new ViewOnairCallbackScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onair_callback_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONAIRCHANNELGROUPITEMS: {
          if ("layout/view_onair_channel_group_items_0".equals(tag)) {
            return new ViewOnairChannelGroupItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onair_channel_group_items is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONAIRCHATITEM: {
          if ("layout/view_onair_chat_item_0".equals(tag)) {
            // Value 78. Matching is per layout, so views of the landscape and portrait chat
            // layouts each need their own resource id and their own case.
            return new ViewOnairChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onair_chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONAIRCHATLANDSCAPE: {
          if ("layout/view_onair_chat_landscape_0".equals(tag)) {
            return new ViewOnairChatLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onair_chat_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONAIRCHATPORTRAIT: {
          if ("layout/view_onair_chat_portrait_0".equals(tag)) {
            return new ViewOnairChatPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onair_chat_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONAIRFAVORITEITEM: {
          if ("layout/view_onair_favorite_item_0".equals(tag)) {
            return new ViewOnairFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onair_favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONAIRPLAYERCONTROLS: {
          if ("layout/view_onair_player_controls_0".equals(tag)) {
            return new ViewOnairPlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onair_player_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONAIRPLAYERCOVERIMAGE: {
          if ("layout/view_onair_player_cover_image_0".equals(tag)) {
            // Value 83. The binding is built from the root view and the component.
            return new ViewOnairPlayerCoverImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onair_player_cover_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONAIRSCHEDULEDATEITEM: {
          if ("layout/view_onair_schedule_date_item_0".equals(tag)) {
            return new ViewOnairScheduleDateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onair_schedule_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONAIRSCHEDULEITEM: {
          if ("layout/view_onair_schedule_item_0".equals(tag)) {
            return new ViewOnairScheduleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onair_schedule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECOMMENDAD: {
          if ("layout/view_recommend_ad_0".equals(tag)) {
            return new ViewRecommendAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recommend_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTQUALITYDIALOGITEM: {
          if ("layout/view_select_quality_dialog_item_0".equals(tag)) {
            return new ViewSelectQualityDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_quality_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGRIGHTARROW: {
          if ("layout/view_setting_right_arrow_0".equals(tag)) {
            // Value 88. Like every case, the failure path below quotes the received tag.
            return new ViewSettingRightArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_right_arrow is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGTOGGLE: {
          if ("layout/view_setting_toggle_0".equals(tag)) {
            return new ViewSettingToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIMPLEONAIRPLAYERCONTROLS: {
          if ("layout/view_simple_onair_player_controls_0".equals(tag)) {
            return new ViewSimpleOnairPlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simple_onair_player_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIMPLEVODPLAYERCONTROLS: {
          if ("layout/view_simple_vod_player_controls_0".equals(tag)) {
            return new ViewSimpleVodPlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simple_vod_player_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVODADCONTROLS: {
          if ("layout/view_vod_ad_controls_0".equals(tag)) {
            return new ViewVodAdControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vod_ad_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVODCALLBACKSCREEN: {
          if ("layout/view_vod_callback_screen_0".equals(tag)) {
            return new ViewVodCallbackScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vod_callback_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVODCASTINGCALLBACKSCREEN: {
          if ("layout/view_vod_casting_callback_screen_0".equals(tag)) {
            return new ViewVodCastingCallbackScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vod_casting_callback_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVODPLAYERCONTROLS: {
          if ("layout/view_vod_player_controls_0".equals(tag)) {
            return new ViewVodPlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vod_player_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVODPLAYERCOVERIMAGE: {
          if ("layout/view_vod_player_cover_image_0".equals(tag)) {
            // Value 96, the last in the first contiguous block of constants.
            return new ViewVodPlayerCoverImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vod_player_cover_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONAIRCHATDIALOG: {
          if ("layout/fragment_onair_chat_dialog_0".equals(tag)) {
            // From here the binding classes are written with their package, because they are not
            // in the import list. Apart from that, the cases behave the same as the ones above.
            return new kr.co.branetor.kplayer.databinding.FragmentOnairChatDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onair_chat_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVODDATAALERT: {
          if ("layout/dialog_vod_data_alert_0".equals(tag)) {
            // Value 98. The fully qualified class name resolves to the same databinding package as
            // the imported classes.
            return new kr.co.branetor.kplayer.databinding.DialogVodDataAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vod_data_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVODKIDSDATAALERT: {
          if ("layout/dialog_vod_kids_data_alert_0".equals(tag)) {
            return new kr.co.branetor.kplayer.databinding.DialogVodKidsDataAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vod_kids_data_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVODPREMIUMALERT: {
          if ("layout/dialog_vod_premium_alert_0".equals(tag)) {
            // Value 111, the first case of the second block, which runs to 124.
            return new kr.co.branetor.kplayer.databinding.DialogVodPremiumAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vod_premium_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLEONAIRCALLBACKSCREEN: {
          if ("layout/fragment_simple_onair_callback_screen_0".equals(tag)) {
            return new kr.co.branetor.kplayer.databinding.FragmentSimpleOnairCallbackScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_onair_callback_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Value 113. The layout is activity_main, separate from the other activity_ layouts
            // that use 1 to 9.
            return new kr.co.branetor.kplayer.databinding.ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONMOBILEDATAALERT: {
          if ("layout/dialog_common_mobile_data_alert_0".equals(tag)) {
            return new kr.co.branetor.kplayer.databinding.DialogCommonMobileDataAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_mobile_data_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKIDSCOMMONALERT: {
          if ("layout/dialog_kids_common_alert_0".equals(tag)) {
            return new kr.co.branetor.kplayer.databinding.DialogKidsCommonAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_kids_common_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHSORTBYSEQUENCE: {
          if ("layout/dialog_search_sort_by_sequence_0".equals(tag)) {
            // Value 116. This tag differs from dialog_search_sort's, which is handled by value 21.
            return new kr.co.branetor.kplayer.databinding.DialogSearchSortBySequenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_sort_by_sequence is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTTVCLIP: {
          if ("layout/dialog_sort_tv_clip_0".equals(tag)) {
            return new kr.co.branetor.kplayer.databinding.DialogSortTvClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_tv_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETWORKDISCONNECT: {
          if ("layout/fragment_network_disconnect_0".equals(tag)) {
            return new kr.co.branetor.kplayer.databinding.FragmentNetworkDisconnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network_disconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOSERVICE: {
          if ("layout/fragment_no_service_0".equals(tag)) {
            return new kr.co.branetor.kplayer.databinding.FragmentNoServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONAIRFAVORITECHANNELDIALOG: {
          if ("layout/fragment_onair_favorite_channel_dialog_0".equals(tag)) {
            // Value 120. Only the default-folder tag is accepted.
            return new kr.co.branetor.kplayer.databinding.FragmentOnairFavoriteChannelDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onair_favorite_channel_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMNAVIGATION: {
          if ("layout/view_bottom_navigation_0".equals(tag)) {
            return new kr.co.branetor.kplayer.databinding.ViewBottomNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOVICROUSEL: {
          if ("layout/view_covi_crousel_0".equals(tag)) {
            return new kr.co.branetor.kplayer.databinding.ViewCoviCrouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_covi_crousel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKIDSONAIRCALLBACKSCREEN: {
          if ("layout/view_kids_onair_callback_screen_0".equals(tag)) {
            return new kr.co.branetor.kplayer.databinding.ViewKidsOnairCallbackScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_kids_onair_callback_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIMPLEONAIRCALLBACKSCREEN: {
          if ("layout/view_simple_onair_callback_screen_0".equals(tag)) {
            // Value 124, the highest constant in use.
            return new kr.co.branetor.kplayer.databinding.ViewSimpleOnairCallbackScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simple_onair_callback_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIMPLEVODCALLBACKSCREEN: {
          if ("layout/view_simple_vod_callback_screen_0".equals(tag)) {
            // Value 100. Its binding class is imported, so it is named without a package, unlike
            // the neighbouring cases 111 to 124.
            return new ViewSimpleVodCallbackScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simple_vod_callback_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIME: {
          if ("layout/fragment_prime_0".equals(tag)) {
            // Value 101, the start of the last block, whose binding classes are imported at the
            // head of the file.
            return new FragmentPrimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prime is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCONTACTUS: {
          if ("layout/fragment_setting_contact_us_0".equals(tag)) {
            return new FragmentSettingContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGEVENTWEBVIEW: {
          if ("layout/fragment_setting_event_webview_0".equals(tag)) {
            return new FragmentSettingEventWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_event_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGFAQ: {
          if ("layout/fragment_setting_faq_0".equals(tag)) {
            // Value 104. The settings cases here follow the one-tag pattern.
            return new FragmentSettingFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNOTICE: {
          if ("layout/fragment_setting_notice_0".equals(tag)) {
            return new FragmentSettingNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGOPENSOURCELICENSE: {
          if ("layout/fragment_setting_opensource_license_0".equals(tag)) {
            return new FragmentSettingOpensourceLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_opensource_license is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPRIVATEPOLICY: {
          if ("layout/fragment_setting_private_policy_0".equals(tag)) {
            return new FragmentSettingPrivatePolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_private_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSUBSCRIPTION: {
          if ("layout/fragment_setting_subscription_0".equals(tag)) {
            return new FragmentSettingSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGTERMSOFUSEANDPOLICY: {
          if ("layout/fragment_setting_terms_of_use_and_policy_0".equals(tag)) {
            return new FragmentSettingTermsOfUseAndPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_terms_of_use_and_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSUBSCRIPTIONITEM: {
          if ("layout/setting_subscription_item_0".equals(tag)) {
            // Value 110, the last case in the switch. Every constant from 1 to 124 has exactly one
            // case, so no registered value reaches the statement after the switch.
            return new SettingSubscriptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_subscription_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup table, because every case of the
    // switch either returns or throws.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. It reads the lookup table the same way and checks only
   * the tag of the first view in the array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup runs, so views[0] below is never read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 means the resource id is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string to a layout id through LayoutIdMap.layoutIds. 0 is the "unknown" result,
   * matching the value the lookup table uses for misses.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The value must be an Integer, or the cast throws ClassCastException. A tag with no entry
    // yields null.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer throws
    // NullPointerException. A missing tag therefore returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through BindingKeys.keyToTag. The values there must be
   * Strings, or the cast throws ClassCastException. The result is returned as is, with no default
   * substituted.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) BindingKeys.keyToTag.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with two new mapper instances on every call. The data binding framework can
   * consult these mappers as well, for layouts and ids this one does not register.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the ad library (ai.garsato.dcadmanager). None of its layouts are registered in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    result.add(new ai.garsato.dcadmanager.DataBinderMapperImpl());
    // The list holds the androidx mapper first and the ad library's mapper second.
    return result;
  }
}
