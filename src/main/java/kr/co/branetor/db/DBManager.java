package kr.co.branetor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The old app's local database; the app keeps its data in the settings and on the server, so it holds no table. */
public class DBManager extends SQLiteOpenHelper {
	private static final String NAME = "kplayer.db";
	private static final int VERSION = 1;

	public DBManager(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
