/*
 * Declares an empty, deprecated class with no fields or methods.
 */
package kr.co.branetor.kplayer;

@Deprecated
public class MenuListFragment {
	}
