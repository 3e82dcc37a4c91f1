/*
 * Declares the injection entry point Hilt uses for RennoTroFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.simplemode;

public interface RennoTroFragment_GeneratedInjector {
  void injectRennoTroFragment(RennoTroFragment rennoTroFragment);
}
