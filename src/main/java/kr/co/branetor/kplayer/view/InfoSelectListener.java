package kr.co.branetor.kplayer.view;

/** Told which value was picked in an {@link InfoSelectDialog}, with the id of the button that opened it. */
public interface InfoSelectListener {
	void setInfoSelected(int id, String info);
}
