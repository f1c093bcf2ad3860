/*
 * Creates and versions the SQLite file MagFan.db with two tables: favorite for saved articles, and
 * DownCover for download records keyed by an integer date.
 */
package com.dravadex.magfan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		// Version 6; raising this number makes existing installs run onUpgrade on their next open.
		super(context, "MagFan.db", null, 6);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , mag_id INTEGER, article_id INTEGER, mag_name VARCHAR, description VARCHAR, img VARCHAR, title VARCHAR)");
		db.execSQL("CREATE TABLE DownCover ( " +
				"date INTEGER PRIMARY KEY, " +
				"title VARCHAR , " +
				"type INTEGER , " +
				"image VARCHAR , " +
				"link VARCHAR , " +
				"pixel VARCHAR , " +
				"state INTEGER , " +
				"location INTEGER , " +
				"categoryid INTEGER , " +
				"articleid INTEGER , " +
				"zip VARCHAR , " +
				"id VARCHAR , " +
				"notifyId INTEGER , " +
				"downloadFinishTime DATA,indexImg VARCHAR);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			// Any upgrade drops both tables and recreates them empty, so saved favorites and
			// download records are discarded rather than migrated.
			db.execSQL("DROP TABLE IF EXISTS favorite");
			db.execSQL("DROP TABLE IF EXISTS DownCover");
			onCreate(db);
		}
	}

}
