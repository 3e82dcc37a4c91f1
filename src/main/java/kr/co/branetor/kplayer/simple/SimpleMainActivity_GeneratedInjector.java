/*
 * Declares the single method through which a component injects a SimpleMainActivity.
 */
package kr.co.branetor.kplayer.simple;

public interface SimpleMainActivity_GeneratedInjector {
  void injectSimpleMainActivity(SimpleMainActivity simpleMainActivity);
}
