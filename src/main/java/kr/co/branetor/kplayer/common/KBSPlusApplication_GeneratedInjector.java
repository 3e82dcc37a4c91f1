package kr.co.branetor.kplayer.common;

/**
 * Implemented by SingletonC; Hilt_KBSPlusApplication casts its component to this type to inject
 * the application.
 */
public interface KBSPlusApplication_GeneratedInjector {
  /**
   * Injects dependencies into {@link KBSPlusApplication}.
   */
  void injectKBSPlusApplication(KBSPlusApplication unsafeCastibleInstance);
}
