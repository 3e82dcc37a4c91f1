/*
 * Settings screen that holds the notification switches as an embedded child fragment and offers
 * buttons to open the notice list or the event list. Back and close leave the screen through the
 * activity's back handling. Notice and event open only with a network; otherwise a network dialog
 * is shown and nothing opens. The chosen fragment class is handed to createFragment with
 * android.R.id.content as its container.
 */
package kr.co.branetor.kplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SettingNoticeEventFragment extends SettingBaseFragment implements View.OnClickListener{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's returned view is not used; this screen inflates its own layout below.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_setting_notice_event_layout, container, false);

        ((TextView)v.findViewById(R.id.title)).setText(getString(R.string.notice_event_title));
        v.findViewById(R.id.backButton).setOnClickListener(this);
        v.findViewById(R.id.closeButton).setOnClickListener(this);
        v.findViewById(R.id.notice_btn).setOnClickListener(this);
        v.findViewById(R.id.event_btn).setOnClickListener(this);

        try {
            // The switches fragment is placed in notice_setting_content through
            // getChildFragmentManager(). commit() schedules the change rather than running it at once,
            // and any failure is only printed.
            getChildFragmentManager().beginTransaction().replace(R.id.notice_setting_content, SettingNotiFragment.class.newInstance()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }



    @Override
    public void onClick(View view) {
        // Stays null for back and close, which return from inside the try; notice and event set it
        // before the shared createFragment call.
        Class<? extends BaseFragment> cls = null;
        switch (view.getId()) {
            case R.id.backButton:
            case R.id.closeButton:
                try {
                    getBaseActivity().onBackPressed();
                    return;
                } catch (NotAttachedException e) {
                }
                break;
            case R.id.notice_btn:
                // Both list screens need a network; without one only the dialog is shown and the
                // method returns before createFragment.
                if (!MainApp.app.isCheckNetwork()) {
                    try {
                        MainApp.app.showDialogNetworkException(getBaseActivity());
                    } catch (NotAttachedException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                cls = SettingNoticeFragment.class;
                break;
            case R.id.event_btn:
                if (!MainApp.app.isCheckNetwork()) {
                    try {
                        MainApp.app.showDialogNetworkException(getBaseActivity());
                    } catch (NotAttachedException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                cls = SettingEventFragment.class;
                break;
        }

        createFragment(cls, android.R.id.content, null, true);

    }
}
