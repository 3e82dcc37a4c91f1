/*
 * Declares the hook through which Hilt injects a PrimeFragment's members.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

public interface PrimeFragment_GeneratedInjector {
    void injectPrimeFragment(PrimeFragment primeFragment);
}
