/*
 * Lets the user pick a shutdown delay in hours and minutes on two wheels, starts it through the
 * main activity's alarm binder, and shows a live countdown in its place. A background thread posts
 * TIME_UPDATE about every 500 ms to a handler that holds the fragment only weakly. Each update
 * reads the remaining time and switches the screen between the picker and the countdown digits.
 * The thread starts in onCreateView and is stopped in onDestroy. Cancel resets the alarm and
 * forces an immediate update.
 */
package kr.co.branetor.kplayer.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.WheelViewR;
import kankan.wheel.widget.adapters.AbstractWheelAdapter;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.KAlarmService;
import kr.co.branetor.util.Utils;

public class SettingShutdownFragment extends BaseFragment implements View.OnClickListener {

    TextView restTime;
    /**
     * Upper bounds that match the wheels below: the hour adapter offers 0 to 4 and the minute
     * adapter 0 to 59.
     */
    public static final int SET_MAX_HOUR = 4; //최대 4시간
    public static final int SET_MAX_MIN = 59; //59분
    TextView hour01, hour02, min01, min02, sec01, sec02;

    View timeSetLayout, restTimeLayout;
    WheelView hourWheel;
    WheelViewR minWheel;
    View cancelButton;
    /**
     * Fetched lazily from the main activity, either on the first update tick or on the first
     * set-button press, and then reused.
     */
    private KAlarmService.AlarmBinder mAlarm;

    /**
     * Holding the fragment through a WeakReference stops queued messages from keeping a destroyed
     * fragment alive. Messages that arrive after it is collected or while it is being removed are
     * dropped.
     */
    private static class NonLeakHandler extends Handler {
        private final WeakReference<SettingShutdownFragment> mFragment;

        private NonLeakHandler(SettingShutdownFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            SettingShutdownFragment fragment = mFragment.get();
            if (fragment == null || fragment.isRemoving()) return;
            fragment.handleMessage(msg);
        }
    }

    public static final int TIME_UPDATE = 10;
    private NonLeakHandler mHandler = new NonLeakHandler(this);

    /**
     * Until the binder is known, the remaining time comes from the persisted "shutdown_time"
     * value, clamped to 0. Later ticks ask the binder. Any positive value shows the countdown and
     * cancel button; zero shows the picker again. In both branches the restTime text stays GONE,
     * because the digits are shown through setRestImage.
     */
    private void handleMessage(Message msg){

        switch (msg.what) {
            case TIME_UPDATE: {
                try {
                    long restRemainTime = 0;
                    if(mAlarm == null){
                        long alarmTime = getSetting().getLong("shutdown_time", 0);
                        restRemainTime = alarmTime - System.currentTimeMillis();

                        if(restRemainTime < 0){
                            restRemainTime = 0;
                        }

                        // The binder is cached only after this tick's value has been computed, so
                        // it is first used on the next tick.
                        mAlarm = MainApp.app.getMainActivity().getAlarm();

                    }else{
                        restRemainTime = mAlarm.getRestTime();
                    }

                    if(restRemainTime > 0){
                        restTime.setVisibility(View.GONE);
                        timeSetLayout.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        restTimeLayout.setVisibility(View.VISIBLE);

                        String formatted = formatRest(restRemainTime);

                        restTime.setText(formatted);

                        setRestImage(formatted);
                    }else{
                        timeSetLayout.setVisibility(View.VISIBLE);
                        restTime.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        restTimeLayout.setVisibility(View.GONE);
                    }
                } catch (NotAttachedException e) {
                    BaseLog.e(e);
                }

                break;
            }
        }

    }

    /**
     * Splits the "HH:MM:SS" string into its three parts and puts each digit into its own TextView.
     * This depends on every part having at least two characters, which the %02d format in
     * formatRest provides.
     */
    private void setRestImage(String rest) {

        if (getActivity() == null || Utils.isObjectEmpty(rest)) {
            return;
        }

        String[] split = rest.split(":");
        final String hour = split[0];
        final String min = split[1];
        final String sec = split[2];

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hour01.setText(hour.substring(0, 1));
                hour02.setText(hour.substring(1, 2));

                min01.setText(min.substring(0, 1));
                min02.setText(min.substring(1, 2));

                sec01.setText(sec.substring(0, 1));
                sec02.setText(sec.substring(1, 2));
            }
        });
    }

    /**
     * For example, 3,723,000 ms gives hour 1, minute (3,723,000 % 3,600,000) / 60,000 = 2 and
     * second (3,723,000 % 60,000) / 1000 = 3, so the result is "01:02:03". Sub-second remainders
     * are truncated, so 999 ms left shows "00:00:00" while the countdown layout is still visible.
     */
    private String formatRest(long restRemainTime){
        long hour = restRemainTime / (60 * 60 * 1000);
        long minute = (restRemainTime % (60 * 60 * 1000)) / (60 * 1000);
        long second = (restRemainTime % (60 * 1000)) / (1000);

        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setting_shutdown2, container, false);

        timeSetLayout = v.findViewById(R.id.timeSetLayout);

        hourWheel = v.findViewById(R.id.hourWheel);
        // Five items labelled 0 to 4. If inflation throws NotAttachedException, it is logged and
        // the cached view is returned as it is.
        hourWheel.setViewAdapter(new AbstractWheelAdapter() {

            @Override
            public int getItemsCount() {
                return 5;
            }

            @Override
            public View getItem(int index, View cachedView, ViewGroup parent) {
                try {
                    if(cachedView == null){
                        cachedView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.wheel_item, parent, false);
                    }

                    TextView tv = (TextView) cachedView;
                    tv.setText(""+index);
                    tv.setContentDescription(tv.getText());
                }catch (NotAttachedException e){
                    BaseLog.e(e);
                }

                return cachedView;
            }
        });
        // The picker starts at 1 hour.
        hourWheel.setCurrentItem(1);

        minWheel = v.findViewById(R.id.minWheel);
        // Sixty zero-padded items, "00" to "59". No current item is set, so the wheel keeps its
        // default position.
        minWheel.setViewAdapter(new AbstractWheelAdapter() {

            @Override
            public int getItemsCount() {
                return 60;
            }

            @Override
            public View getItem(int index, View cachedView, ViewGroup parent) {
                try {
                    if(cachedView == null){
                        cachedView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.wheel_item, parent, false);
                    }

                    TextView tv = (TextView) cachedView;
                    tv.setText(String.format(Locale.getDefault(), "%02d", index));
                    tv.setContentDescription(tv.getText());
                }catch (NotAttachedException e){
                    BaseLog.e(e);
                }

                return cachedView;
            }
        });

        v.findViewById(R.id.timeSetbutton).setOnClickListener(this);
        v.findViewById(R.id.backButton).setOnClickListener(this);

        restTime = (TextView) v.findViewById(R.id.restTime);

        cancelButton = v.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this);

        hour01 = (TextView) v.findViewById(R.id.hour01);
        hour02 = (TextView) v.findViewById(R.id.hour02);
        min01  = (TextView) v.findViewById(R.id.min01);
        min02  = (TextView) v.findViewById(R.id.min02);
        sec01  = (TextView) v.findViewById(R.id.sec01);
        sec02  = (TextView) v.findViewById(R.id.sec02);

        restTimeLayout = v.findViewById(R.id.restTimeLayout);

        restTime.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);

        // A Thread can be started only once. The NEW-state check keeps a second onCreateView on
        // the same instance from starting the field thread again.
        if (thread.getState() == Thread.State.NEW)
            thread.start();

        return v;
    }


    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Sending the update right after the reset flips the screen back to the picker
                // without waiting for the next 500 ms tick.
                case R.id.cancelButton: {
                    if(mAlarm != null)
                        mAlarm.reset();
                    mHandler.sendEmptyMessage(TIME_UPDATE);

                    break;
                }
                case R.id.backButton:
                case R.id.closeButton:
                    getBaseActivity().onBackPressed();
                    break;
                case R.id.timeSetbutton: {
                    int currentHourItem = hourWheel.getCurrentItem();
                    int currentMinItem = minWheel.getCurrentItem();

                    // The delay is in minutes. For example, hour 1 and minute 30 give 90, and 90 *
                    // 60 * 1000 = 5,400,000 ms is added to the current time. Choosing 0 and 00
                    // sets the alarm to the current moment.
                    long interval = (currentHourItem * 60) + currentMinItem;
                    if(mAlarm == null) {
                        mAlarm = MainApp.app.getMainActivity().getAlarm();
                        mAlarm.setAlarm(System.currentTimeMillis() + (interval * 60 * 1000));
                    }
                    else {
                        mAlarm.setAlarm(System.currentTimeMillis() + (interval * 60 * 1000));
                    }
                    break;
                }
                default:
                    break;

            }
        } catch (NotAttachedException e) {
            BaseLog.e(e);
        }
    }



    /**
     * A single thread is created with the fragment instance, and it lives as long as that
     * instance.
     */
    final TimeUpdateThread thread = new TimeUpdateThread();

    class TimeUpdateThread extends Thread {
        /**
         * The loop flag, cleared only by kill().
         */
        boolean alive = true;

        @Override
        public void run() {
            super.run();

            while (alive) {

                // Updating twice a second keeps the seconds digit from skipping as the countdown
                // runs.
                mHandler.sendEmptyMessage(TIME_UPDATE);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    BaseLog.e(e);
                }
            }
        }

        /**
         * The interrupt wakes the thread from sleep. The InterruptedException is logged, and the
         * loop then sees the cleared flag and exits.
         */
        private void kill() {
            alive = false;
            interrupt();
        }
    }


    /**
     * The thread is stopped only if it is running, so a thread that never started is left alone.
     */
    @Override
    public void onDestroy() {
        if(thread.isAlive())
            thread.kill();

        super.onDestroy();
    }
}
