/*
 * Launch screen that decides where to go and then finishes itself. On Android 6.0 (API 23) and
 * above it sends the user to PermissionActivity when external-storage write permission is missing.
 * Otherwise, and on older versions, it goes straight to IntroActivity.
 */
package kr.co.branetor.kplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class LandingActivity extends Activity {

    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runtime permissions exist only from API 23, so older devices always continue to
        // IntroActivity.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!hasPermissions(LandingActivity.this,permissions)) {
                startActivity(new Intent(this, PermissionActivity.class));
                // Finishing here removes this screen from the back stack, so Back from the next
                // screen does not return to it.
                finish();
            } else {
                startActivity(new Intent(this, IntroActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
        }
    }

    /**
     * True only if every listed permission is granted. A null activity, a null array or an empty
     * array also counts as true.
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
}
