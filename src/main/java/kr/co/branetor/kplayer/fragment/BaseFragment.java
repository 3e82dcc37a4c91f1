package kr.co.branetor.kplayer.fragment;

import android.support.v4.app.Fragment;

/** The root of the old app's fragments: what MainActivity keeps as its current content. */
public class BaseFragment extends Fragment {
}
