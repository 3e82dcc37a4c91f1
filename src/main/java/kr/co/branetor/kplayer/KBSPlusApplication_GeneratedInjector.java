package kr.co.branetor.kplayer;

/**
 * Implemented by the root component (SingletonC); Hilt_KBSPlusApplication casts its component to
 * this type to inject the application.
 */
public interface KBSPlusApplication_GeneratedInjector {
  void injectKBSPlusApplication(KBSPlusApplication unsafeCastibleInstance);
}
