package kr.co.branetor.kplayer.common;

/**
 * Implemented by ActivityC; Hilt_MainActivity.inject casts the component to this type.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Injects dependencies into {@link MainActivity}.
   */
  void injectMainActivity(MainActivity mainActivity);
}
