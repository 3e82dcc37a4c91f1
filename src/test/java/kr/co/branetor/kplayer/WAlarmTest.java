package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import kr.co.branetor.kplayer.dto.Alarm;
import kr.co.branetor.kplayer.dto.ScheduleItem;
import kr.co.branetor.kplayer.time.KCalendarGetter;
import kr.co.branetor.standin.StandInServer;

/**
 * W's reservation alarms: signed in, a programme reserved in the channel guide is scheduled by the
 * alarm service and, a minute (the default lead) before it starts, the alarm dialog opens over the
 * screen that listens; with no screen listening, a notification is posted instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WAlarmTest {

	private final TimeZone hostZone = TimeZone.getDefault();

	/** The device's zone is Korea's, as the guide's dates (formatted in the device's zone from Korean-time calendars) expect. */
	@Before
	public void koreanDevice() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
	}

	@After
	public void hostZone() {
		TimeZone.setDefault(hostZone);
	}

	/** The host's part: the alarm service runs, and the screens that bind it get its binder. */
	private static KAlarmService alarmService() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, KAlarmService.class);
		KAlarmService service = Robolectric.buildService(KAlarmService.class, intent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, KAlarmService.class), service.onBind(intent));
		return service;
	}

	/** The signed-in member starts with no reservations (the server keeps another test's while it runs). */
	private static void clearReservations() throws Exception {
		String base = StandInServer.start().url() + "/cms/v3/personal/alarm/";
		HttpURLConnection list = WMyKTest.post(base + "list", "user_seq=1001");
		JsonObject kept = JsonParser.parseReader(new InputStreamReader(list.getInputStream(), "UTF-8")).getAsJsonObject();
		for (JsonElement a : kept.getAsJsonArray("alarm_items")) {
			assertEquals(200, WMyKTest.post(base + "delete", "user_seq=1001&alarm_id=" + a.getAsJsonObject().get("alarm_id").getAsString()).getResponseCode());
		}
	}

	private static Calendar startOf(ScheduleItem item) {
		return KCalendarGetter.parseText("yyyyMMddHHmm", item.getServiceDate().substring(0, 8) + item.getServiceStartTime().substring(0, 4));
	}

	/** The channel guide of the first channel reserves the next programme that starts over two minutes from now. */
	private static ScheduleItem reserveNextProgramme(MainActivity main) throws Exception {
		Intent guide = new Intent(main, ChannelGuideActivity.class).putExtra("mChannel", main.channels)
				.putExtra("curChannelItem", main.channels.getChannelItems().get(0)).putExtra("alarmList", MainApp.app.alarmList);
		ChannelGuideActivity screen = Robolectric.buildActivity(ChannelGuideActivity.class, guide).setup().get();
		ListView list = screen.findViewById(R.id.list);
		ScheduleItem next = null;
		int position = -1;
		boolean nextDay = false;
		for (int i = 0; i < 50 && next == null; i++) {
			WMyKTest.run(1);
			long soon = KCalendarGetter.getInstance().getTimeInMillis() + 2 * 60 * 1000;
			boolean shown = false;
			for (int p = 0; p < list.getAdapter().getCount() && next == null; p++) {
				Object item = list.getAdapter().getItem(p);
				shown |= item instanceof ScheduleItem;
				if (item instanceof ScheduleItem && startOf((ScheduleItem) item).getTimeInMillis() > soon) {
					next = (ScheduleItem) item;
					position = p;
				}
			}
			if (next == null && shown && !nextDay) {
				// from the day's last programme on (before 05:00 the guide shows the day before), the next day has the one ahead
				screen.findViewById(R.id.next).performClick();
				nextDay = true;
			}
		}
		assertNotNull("no programme ahead in today's guide", next);
		list.performItemClick(null, position, 0);
		// (a progress dialog may show first, while the member's alarm list loads)
		AlertDialog ask = null;
		for (int i = 0; i < 30 && ask == null; i++) {
			WMyKTest.run(1);
			android.app.Dialog latest = ShadowDialog.getLatestDialog();
			if (latest instanceof AlertDialog && latest.isShowing() && ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
				ask = (AlertDialog) latest;
			}
		}
		assertNotNull(ask);
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		for (int i = 0; i < 50 && (MainApp.app.alarmList == null || MainApp.app.alarmList.getList() == null
				|| MainApp.app.alarmList.getList().isEmpty()); i++) {
			WMyKTest.run(1);
		}
		assertEquals(1, MainApp.app.alarmList.getList().size());
		return next;
	}

	/** Lets the clock run to a minute before the programme starts. */
	private static void runToAlarm(ScheduleItem programme) throws Exception {
		long lead = startOf(programme).getTimeInMillis() - KCalendarGetter.getInstance().getTimeInMillis() - 60 * 1000;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lead + 1000));
		WMyKTest.run(2);
	}

	@Test
	public void aReservedProgrammeOpensTheAlarmDialogAMinuteBeforeItStarts() throws Exception {
		alarmService();
		MainActivity main = WMyKTest.start();
		WMyKTest.signIn(main);
		clearReservations();
		ScheduleItem programme = reserveNextProgramme(main);
		Alarm alarm = MainApp.app.alarmList.getList().get(0);
		assertEquals(programme.getChannelCode(), alarm.getChannelCode());

		Application app = RuntimeEnvironment.getApplication();
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
		runToAlarm(programme);
		Intent shown = shadowOf(app).getNextStartedActivity();
		assertNotNull(shown);
		assertEquals(ReservAlarmDialogActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals(60 * 1000, shown.getIntExtra(ReservAlarmDialogActivity.EXTRA_REST_TIME, 0));
		ReservAlarmDialogActivity dialog = Robolectric.buildActivity(ReservAlarmDialogActivity.class, shown).setup().get();
		WMyKTest.run(1);
		AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(told.isShowing());
		assertEquals(programme.getProgrammingTableTitle() + " starts in 1 min.", shadowOf(told).getMessage().toString());
	}

	@Test
	public void withNoScreenListeningTheAlarmIsANotification() throws Exception {
		KAlarmService service = alarmService();
		MainActivity main = WMyKTest.start();
		WMyKTest.signIn(main);
		clearReservations();
		ScheduleItem programme = reserveNextProgramme(main);
		// every screen has gone: none is registered with the service any more
		service.alarmHandlers.clear();
		Application app = RuntimeEnvironment.getApplication();
		while (shadowOf(app).getNextStartedActivity() != null) {
		}

		runToAlarm(programme);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification posted = shadowOf(nm).getNotification(20);
		assertNotNull(posted);
		assertEquals(programme.getProgrammingTableTitle() + " starts in 1 min.", shadowOf(posted).getContentText().toString());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aStoppedServiceNoLongerListensNorRunsItsTimers() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ServiceController<KAlarmService> controller = Robolectric.buildService(KAlarmService.class, new Intent(app, KAlarmService.class)).create();
		KAlarmService service = controller.get();
		// a sleep timer set for a minute from now
		service.new AlarmBinder().setAlarm(System.currentTimeMillis() + 60 * 1000);
		assertTrue(service.mHandler.hasMessages(KAlarmService.MESSAGE_ALARM));

		controller.destroy();
		for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
			assertNotSame(service.br, registered.getBroadcastReceiver());
		}
		assertFalse(service.mHandler.hasMessages(KAlarmService.MESSAGE_ALARM));
	}
}
