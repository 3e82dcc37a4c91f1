/*
 * Fullscreen screen that asks for external-storage write permission when its button is tapped.
 * Once granted it continues to IntroActivity; if the request ends without the permission, it
 * closes.
 */
package kr.co.branetor.kplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Kept so the click listener can pass this activity to requestPermissions.
     */
    private Activity activity = this;
    private String [] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_permission);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout btn_permission = findViewById(R.id.btn_permission);
        btn_permission.setOnClickListener(permissionClickListener);
    }

    /**
     * Same check as in LandingActivity: true only if every permission is granted, and also true
     * for a null activity or a null or empty array.
     */
    public static boolean hasPermissions(Activity activity, String... permissions) {
        if (activity!=null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(activity,permission) != PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array means the request was interrupted before the user
                // answered, so the screen stays open and the button can be tapped again.
                if (permissions.length <1 ){
                    break;
                } else {
                    // The answer is checked again against this screen's own permission list rather
                    // than read from grantResults. A denial closes the screen.
                    if(!hasPermissions(PermissionActivity.this, PermissionActivity.this.permissions)) {
                        finish();
                    } else {
                        startActivity(new Intent(this, IntroActivity.class));
                        finish();
                    }
                }
        }
    }

    private View.OnClickListener permissionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_permission:
                    // 1 is the request code checked in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                    break;
            }
        }
    };
}
