/*
 * Screen that asks for the permissions the app needs and ignores back navigation until the request
 * is answered. The button requests a permission set chosen by API level under request code 11.
 * onRequestPermissionsResult then either sets RESULT_OK and finishes on a grant, or, on a denial,
 * shows a dialog whose confirm button opens the app's system settings page and whose cancel button
 * ends the app.
 */
package kr.co.branetor.kplayer.presentation.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.app.ActivityCompat;

import kotlin.Unit;

import kr.co.branetor.kplayer.Constants;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.CommonAlertDialog;
import kr.co.branetor.kplayer.databinding.ActivityPermissionBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionActivity extends Hilt_PermissionActivity<ActivityPermissionBinding> {
    /**
     * Must match the code passed to requestPermissions; results carrying any other code are
     * ignored apart from the empty-array check.
     */
    private final int mPermissionRequestCode = 11;
    /**
     * Enabled from the start with an empty handler, so once afterCreate registers it the back
     * button does nothing here.
     */
    private final PermissionBackPressedCallback mOnBackPressedCallback = new PermissionBackPressedCallback();

    @Override
    public void beforeCreate() {
    }

    @Override
    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void afterCreate() {
        getMBinding().btnPermission.setOnClickListener(view -> onPermissionButtonClick(this, view));
        this.getOnBackPressedDispatcher().addCallback(this.mOnBackPressedCallback);
    }

    public static void onPermissionButtonClick(PermissionActivity permissionActivity, View view) {
        requestAppPermissions(permissionActivity, view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean noResults;
        // An empty result array, as when the request is interrupted, finishes the screen. With
        // code 11 the method still goes on, and reading the first entry then throws into the
        // catch, which calls finish again.
        if (grantResults.length == 0) {
            noResults = true;
        } else {
            noResults = false;
        }

        if (noResults) {
            this.finish();
        }

        if (requestCode == this.mPermissionRequestCode) {
            try {
                // Only the first entry decides: a denial opens the settings dialog, anything
                // else returns a result and closes.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    this.checkEventPushNoticePopup();
                } else {
                    // RESULT_OK tells the caller that the first permission was not denied; the
                    // isFinishing check avoids a second finish.
                    this.setResult(RESULT_OK);
                    if (!this.isFinishing()) {
                        this.finish();
                    }
                }
            } catch (Exception e) {
                this.finish();
            }
        }

    }

    public PermissionActivity() {
        super(R.layout.activity_permission);
    }

    private static final void requestAppPermissions(PermissionActivity permissionActivity, View view) {
        Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
        // S_V2 is API 32, so devices on API 33 or newer get the separate push permission set; both
        // branches pass mPermissionRequestCode so the result is handled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            ActivityCompat.requestPermissions(permissionActivity, Constants.Permission.INSTANCE.getAPP_NEED_13_PUSH_PERMISSIONS(), permissionActivity.mPermissionRequestCode);
        } else {
            ActivityCompat.requestPermissions(permissionActivity, Constants.Permission.INSTANCE.getAPP_NEED_PERMISSIONS(), permissionActivity.mPermissionRequestCode);
        }
    }

    /**
     * Builds the denial dialog with a visible cancel button; both buttons end in finishAffinity,
     * which closes the activities of this task.
     */
    private final void checkEventPushNoticePopup() {
        CommonAlertDialog commonDialog = new CommonAlertDialog(this);
        commonDialog.getTitleText().set("알림");
        commonDialog.getContentText().set("ViewHub+ 앱 실행을 위해서는 ‘사진 및 동영상’ 접근 권한이 필요합니다.\n\n휴대폰 설정 > 애플리케이션 > ViewHub+ > 권한에서 해당 권한을 활성화해주세요.");
        commonDialog.getConfirmText().set("설정 이동");
        ConformClickListener conformClickListener = new ConformClickListener(this);
        commonDialog.setOnConfirmClick(conformClickListener);
        commonDialog.getCancelBtnVisible().set(true);
        commonDialog.getCancelText().set("종료");
        CancelClickListener cancelClickListener = new CancelClickListener(this);
        commonDialog.setOnCancelClick(cancelClickListener);
        commonDialog.show();
    }

    private final void getSettingPermissionDisplay() {
        Intent appDetailIntent = new Intent();
        appDetailIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        appDetailIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // NO_HISTORY keeps the settings page off the back stack once the user leaves it, and
        // EXCLUDE_FROM_RECENTS hides it from recents; the package URI points the page at this app.
        appDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        appDetailIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        appDetailIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(appDetailIntent);
    }

    // Opens the app's settings page and closes the app.
    private static final class ConformClickListener extends Lambda implements Function0 {
        private final PermissionActivity activity;

        /**
         * Arity 0 matches Function0; invoke returns Unit as Kotlin callers expect.
         */
        ConformClickListener(PermissionActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            // The settings page is started first; finishAffinity then closes this task's
            // activities, leaving the user on the settings page.
            activity.getSettingPermissionDisplay();
            activity.finishAffinity();
            return Unit.INSTANCE;
        }
    }

    // Closes the app.
    private static final class CancelClickListener extends Lambda implements Function0 {
        private final PermissionActivity activity;

        CancelClickListener(PermissionActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            // Finishes this activity and the ones below it in the same task that share its
            // affinity.
            activity.finishAffinity();
            return Unit.INSTANCE;
        }
    }
}
