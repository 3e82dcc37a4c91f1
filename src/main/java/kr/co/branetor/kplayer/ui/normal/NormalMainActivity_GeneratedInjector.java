package kr.co.branetor.kplayer.ui.normal;

/**
 * inject() casts generatedComponent() to this type; MAIN's activity component implements it.
 */
public interface NormalMainActivity_GeneratedInjector {
  void injectNormalMainActivity(NormalMainActivity normalMainActivity);
}
