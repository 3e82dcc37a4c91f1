package kr.co.branetor.kplayer.launcher;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.LauncherItemImpl;
import kr.co.branetor.kplayer.dto.LauncherItemList;

/**
 * The simple mode's quick-menu (floating launcher) items: kept in the settings under
 * "launcher_items", saved from the launcher list answer, and fetched again on request.
 */
public class LauncherParam {
	public static final String PARAM_LAUNCHER_ITEMS = "launcher_items";

	/** Told whether a requested update saved the items. */
	public interface LauncherSaveListener {
		void resultLauncherSave(boolean isSaveItems);
	}

	private static LauncherSaveListener saveListener;

	public static void setLauncherSaveListener(LauncherSaveListener listener) {
		saveListener = listener;
	}

	/** Stores the items the launcher shows. */
	public static void saveItems(List<LauncherItemImpl> items) {
		MainApp.app.getSetting().input(PARAM_LAUNCHER_ITEMS, new Gson().toJson(items));
	}

	/** The stored items; none when nothing was saved. */
	public static List<LauncherItemImpl> getItems() {
		String json = MainApp.app.getSetting().getString(PARAM_LAUNCHER_ITEMS, null);
		if (json == null) {
			return new ArrayList<LauncherItemImpl>();
		}
		return new Gson().fromJson(json, new TypeToken<List<LauncherItemImpl>>() {}.getType());
	}

	/** Fetches the launcher list again (from the stored "launcher_url"), saves it, and tells the listener. */
	public static void upDateLauncherItem() {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean saved = false;
				try {
					HttpResultDTO<LauncherItemList> result = MainApp.app.getDataGetter().getLauncherItemInfo();
					if (result != null && result.getObject() != null && result.getObject().getLauncherItem() != null) {
						saveItems(new ArrayList<LauncherItemImpl>(result.getObject().getLauncherItem()));
						saved = true;
					}
				} catch (Exception e) {
					BaseLog.e(e);
				}
				final boolean isSaved = saved;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (saveListener != null) {
							saveListener.resultLauncherSave(isSaved);
						}
					}
				});
			}
		}).start();
	}
}
