/*
 * Empty abstract ViewModel subclass that adds no state or behaviour.
 */
package kr.co.branetor.kplayer.presentation.base;

import androidx.lifecycle.ViewModel;

abstract public class BaseViewModel extends ViewModel {
}
