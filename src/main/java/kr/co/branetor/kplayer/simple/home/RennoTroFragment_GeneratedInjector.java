/*
 * Declares the method through which a component injects a RennoTroFragment.
 */
package kr.co.branetor.kplayer.simple.home;

public interface RennoTroFragment_GeneratedInjector {
  void injectRennoTroFragment(RennoTroFragment rennoTroFragment);
}
