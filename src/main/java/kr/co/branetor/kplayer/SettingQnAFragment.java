package kr.co.branetor.kplayer;

import kr.co.branetor.kplayer.net.ApiUrlGetter;

/** The settings' questions and answers: the FAQ board page under the settings title bar. */
public class SettingQnAFragment extends SettingEventFragment {

	@Override
	protected int titleRes() {
		return R.string.setting_qna_title;
	}

	@Override
	protected String pageUrl(ApiUrlGetter urlGetter) {
		return urlGetter.getFAQListURL();
	}
}
