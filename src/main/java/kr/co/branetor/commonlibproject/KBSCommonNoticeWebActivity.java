package kr.co.branetor.commonlibproject;

/**
 * The page a notice button opens inside the app ("notice_msg" carries the notice, "url" the page).
 */
public class KBSCommonNoticeWebActivity extends KBSCommonWebViewActivity {
}
