package kr.co.branetor.kplayer.view;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * What the programme guide asks of its data: the 30-minute time slots, the channels and each
 * channel's programmes, each as a view with its place in the grid.
 */
public interface EPGAdapter {
	int getTimeCount();

	int getChannelCount();

	int getProgramCount(int channel);

	View getTimeView(int position);

	RelativeLayout.LayoutParams getTimeViewParams(int position);

	View getChannelView(int position);

	RelativeLayout.LayoutParams getChannelViewParams(int position);

	View getProgramView(int chPos, int prgPos);

	RelativeLayout.LayoutParams getProgramViewParams(int chPos, int prgPos);

	View getTimePositionProgramView(int chPos, int timePos);

	RelativeLayout.LayoutParams getTimePositionProgramViewParams(int chPos, int timePos);

	RelativeLayout.LayoutParams getTimePositionChannelViewParams(int position);
}
