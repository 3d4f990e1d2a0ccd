/*
 * Tests the home screen as the launcher opens it. The checkbox shows and writes the birthday row's
 * status, which birthdayStatus reads back. Each link starts its own screen, and Credits opens on
 * text that begins with the app name.
 */
package com.android.sms2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	/** Starts Main as the launcher does. */
	private Main launch()
	{
		// Resolving the launch intent also proves that Main is the package's launcher entry.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.android.sms2");
		assertEquals(Main.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Main.class, intent).setup().get();
	}

	private int birthdayStatus()
	{
		// Reads the first matching row; the birthday row is inserted when the database is created.
		Cursor c = new DataBaseHelper(context).openDataBase().rawQuery("SELECT status FROM smsdata WHERE occasion='birthday'", null);
		c.moveToFirst();
		return c.getInt(0);
	}

	@Test
	public void checkboxShowsAndSetsTheAutoReplyStatus()
	{
		CheckBox cb = launch().findViewById(R.id.checkBox1);
		// A fresh database stores status 0, so the box starts unchecked.
		assertFalse(cb.isChecked());
		cb.performClick();
		assertEquals(1, birthdayStatus());
		// A second launch must restore the checked state from the stored status, not from the
		// first screen.
		assertTrue(launch().<CheckBox>findViewById(R.id.checkBox1).isChecked());
		cb.performClick();
		assertEquals(0, birthdayStatus());
	}

	@Test
	public void linksStartTheirScreens()
	{
		Main main = launch();
		main.findViewById(R.id.textView1).performClick();
		Screens.next(main, EventsList.class);
		main.findViewById(R.id.textView5).performClick();
		Screens.next(main, AddCustom.class);
		main.findViewById(R.id.TextView6).performClick();
		Screens.next(main, DeleteCustom.class);
		main.findViewById(R.id.textView4).performClick();
		// The first child of the content frame is the credits layout's root text view.
		ViewGroup credits = Screens.next(main, Credits.class).findViewById(android.R.id.content);
		assertTrue(((TextView) credits.getChildAt(0)).getText().toString().startsWith(context.getString(R.string.app_name)));
	}
}
