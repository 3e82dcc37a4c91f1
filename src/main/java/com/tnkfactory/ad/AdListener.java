package com.tnkfactory.ad;

import android.util.Log;

/**
 * 광고 이벤트 Callback
 */
public abstract class AdListener {
    /* closeType */

    /** onClose 일 때 자동 종료 */
    public static int CLOSE_AUTO = 1;
    /** onClose 일 때 사용자 종료 */
    public static int CLOSE_EXIT = 2;
    /** onClose 일 때 단순 종료 */
    public static int CLOSE_SIMPLE;

    /** onVideoCompletion 일 때 검증 실패 */
    public static int VIDEO_VERIFY_FAILED_S2S = -1;
    /** onVideoCompletion 일 때 검증 실패 */
    public static int VIDEO_VERIFY_FAILED_TIMEOUT = -2;
    /** onVideoCompletion 일 때 검증 실패 */
    public static int VIDEO_VERIFY_FAILED_NO_DATA = -3;
    /** onVideoCompletion 일 때 검증 실패 */
    public static int VIDEO_VERIFY_FAILED_TEST_VIDEO = -4;
    /** onVideoCompletion 일 때 검증 실패 */
    public static int VIDEO_VERIFY_FAILED_ERROR = -9;
    /** onVideoCompletion 일 때 검증 성공 */
    public static int VIDEO_VERIFY_SUCCESS_S2S = 1;
    /** onVideoCompletion 일 때 검증 성공 */
    public static int VIDEO_VERIFY_SUCCESS_SELF;

    /**
     * Override to log every default callback of this listener under a different tag.
     */
    public String logTag() {
        return "TNK_AD";
    }

    /**
     * 광고 로딩 완료.
     */
    public void onLoad(AdItem ad) {
        // Every default handler calls a method on ad, so a null ad throws NullPointerException.
        Log.d (logTag(), ad.getPlacementId() + " onLoad");
    }

    /**
     * 광고 표시 완료.
     */
    public void onShow(AdItem ad) {
        Log.d (logTag(), ad.getPlacementId() + " onShow");
    }

    /**
     * 광고 Click 시 호출.
     */
    public void onClick(AdItem ad) {
        Log.d (logTag(), ad.getPlacementId() + " onClick");
    }

    /**
     * error 발생시
     */
    public void onError(AdItem ad, AdError errorCode) {
        // errorCode must be non-null, because its ordinal is read below.
        String msg = "";
        // 오류 코드의 순번에 따라 메시지를 고른다
        switch (errorCode.ordinal()) {
            // The cases key on declaration position, so reordering or inserting AdError constants
            // shifts every later message.
            case 0:
                msg = "Success.";
                break;
            case 1:
                msg = "No ad available.";
                break;
            case 2:
                msg = "Ad creative not available.";
                break;
            case 3:
                msg = "Ad arrived too late.";
                break;
            case 4:
                msg = "Ad requested too frequently.";
                break;
            case 5:
                msg = "Ad show called before ad is loaded.";
                break;
            case 6:
                msg = "Cannot build ad layout.";
                break;
            case 7:
                msg = "Ad load called while in loading or showing state.";
                break;
            case 8:
                msg = "Ad show called while ad is showing";
                break;
            case 9:
                msg = "Height of banner is too small(<50dp).";
                break;
            case 10:
                msg = "Height of banner is too small(<100dp).";
                break;
            case 11:
                msg = "Placement ID is not specified.";
                break;
            case 12:
                msg = "Publisher Id or Placement Id is not registered.";
                break;
            case 13:
                msg = "Ad orientation is not matched with screen.";
                break;
            case 14:
                msg = "AdItem is not initialized or destroyed.";
                break;
            case 16:
                msg = "Test device not registered.";
                break;
            case 17:
                msg = "Trying to display using finished Activity.";
                break;
            case 18:
                msg = "System error.";
                break;
            // Any ordinal without a case above, such as 15, logs an empty message.
            default:
                msg = "";
                break;
        }
        // Errors are logged at error level; all other callbacks log at debug level.
        Log.e (logTag(), ad.getPlacementId() + " onError : " + msg);
    }

    /**
     * 비디오 광고 시청 완료시 호출
     * @param verifyResult Server to Server 검증 (1) 또는 Client Playtime 검증(0), 실패시 음수
     */
    public void onVideoCompletion(AdItem ad, int verifyResult) {
        // 1 is a passed server check and 0 (VIDEO_VERIFY_SUCCESS_SELF, uninitialised) a client
        // playtime check. Failures are negative: -1 to -4 or -9.
        Log.d (logTag(), ad.getPlacementId() + " onVideoCompletion : " + verifyResult);
    }

    /**
     * 광고가 종료될 때 호출
     * @param closeType 사용자가 종료하면 CLOSE_EXIT, 자동 종료시 CLOSE_AUTO
     */
    public void onClose(AdItem ad, int closeType) {
        // CLOSE_SIMPLE has no initialiser, so a simple close arrives as 0.
        Log.d (logTag(), ad.getPlacementId() + " onClose : " + closeType);
    }
}
