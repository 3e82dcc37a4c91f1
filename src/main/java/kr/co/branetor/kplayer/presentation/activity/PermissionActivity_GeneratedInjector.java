/*
 * Injection entry that fills the fields of a PermissionActivity instance.
 */
package kr.co.branetor.kplayer.presentation.activity;

public interface PermissionActivity_GeneratedInjector {
  void injectPermissionActivity(PermissionActivity permissionActivity);
}
