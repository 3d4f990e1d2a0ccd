package com.android.sms2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import org.robolectric.Robolectric;

/**
 * Test helper: follows the app from screen to screen and reads its database.
 */
final class Screens
{
	/** Creates the screen that from started last, with the Intent that started it. */
	static <T extends Activity> T next(Activity from, Class<T> type)
	{
		// This takes the next started Intent off the queue, so each call sees the following one.
		// When nothing was started it is null and the next line fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, so listeners are wired before the test clicks.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens Main and follows its link to the screen of the given type. */
	static <T extends Activity> T fromMain(int link, Class<T> type)
	{
		// Main is built without the launcher Intent, which the links don't need.
		Main main = Robolectric.setupActivity(Main.class);
		main.findViewById(link).performClick();
		return next(main, type);
	}

	/** The stored message of occasion, or null when there is no such row. */
	static String message(Context context, String occasion)
	{
		Cursor c = new DataBaseHelper(context).openDataBase().rawQuery("SELECT message FROM smsdata WHERE occasion=?", new String[]{occasion});
		// Only the first matching row is read, so any duplicates are ignored.
		return c.moveToFirst() ? c.getString(0) : null;
	}
}
