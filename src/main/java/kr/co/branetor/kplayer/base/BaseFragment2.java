package kr.co.branetor.kplayer.base;

/** The base of the HTML5 web page fragments. */
public class BaseFragment2 extends BaseFragment {
}
