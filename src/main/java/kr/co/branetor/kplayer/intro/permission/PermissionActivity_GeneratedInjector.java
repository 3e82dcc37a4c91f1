/*
 * Contract the activity component meets; inject casts the component to it to populate
 * PermissionActivity.
 */
package kr.co.branetor.kplayer.intro.permission;

public interface PermissionActivity_GeneratedInjector {
    void injectPermissionActivity(PermissionActivity permissionActivity);
}
