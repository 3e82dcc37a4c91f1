/*
 * Holds one untyped MutableLiveData named state and adds nothing else to BaseViewModel.
 */
package kr.co.branetor.kplayer.ui.kids.home;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

public final class KidsSettingAppFragmentViewModel extends BaseViewModel {

    public final MutableLiveData state = new MutableLiveData();

}
