package com.android.sms2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database, whose smsdata table holds each occasion's keyword, its reply message
 * and, in the first row, the auto-reply status.
 */
public class DataBaseHelper extends SQLiteOpenHelper
{
	public DataBaseHelper(Context context)
	{
		// At version 1, raising the number would run onUpgrade, which leaves the table as it is.
		super(context, "sms2.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// There is no key or unique constraint, so the same occasion can be stored more than once.
		db.execSQL("CREATE TABLE smsdata (occasion TEXT, message TEXT, status INTEGER);");
		// the built-in birthday row comes first: its status is the auto-reply flag
		db.execSQL("INSERT INTO smsdata (occasion, message, status) VALUES (?, ?, ?);", new Object[]{"birthday", "Thank you for the birthday wishes!", 0});
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public SQLiteDatabase openDataBase()
	{
		// On first use this creates the file and runs onCreate.
		return getWritableDatabase();
	}
}
