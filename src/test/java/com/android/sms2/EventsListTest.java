/*
 * Exercises the occasion list. tapWedding adds a second row, opens the list from Main, taps the
 * wedding entry and answers the dialog. Confirming swaps in an editor that shows the occasion and
 * its message, and saving leads to Update and changes only that row. Cancelling keeps the list,
 * and no editor appears.
 */
package com.android.sms2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class EventsListTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	/** Opens the list with birthday and wedding in it, taps wedding and answers the dialog. */
	private EventsList tapWedding(int answer)
	{
		// The birthday row exists from database creation, so after this insert the list holds two
		// rows in that order.
		new DataBaseHelper(context).openDataBase().execSQL("INSERT INTO smsdata VALUES ('wedding', 'Congratulations!', 0)");
		EventsList events = Screens.fromMain(R.id.textView1, EventsList.class);
		ListView list = events.findViewById(R.id.ListView1);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("birthday", list.getAdapter().getItem(0));
		assertEquals("wedding", list.getAdapter().getItem(1));
		// Position 1 and id 1 select wedding.
		list.performItemClick(null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
		// Lets anything the dialog button posted run before the screen is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		return events;
	}

	@Test
	public void updatesTheTappedOccasionsMessage()
	{
		EventsList events = tapWedding(AlertDialog.BUTTON_POSITIVE);
		assertEquals("wedding", events.<TextView>findViewById(R.id.textView1).getText().toString());
		EditText message = events.findViewById(R.id.editText1);
		assertEquals("Congratulations!", message.getText().toString());
		message.setText("Best wishes!");
		events.findViewById(R.id.button1).performClick();
		// the device's media player only plays sources it is told of
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.android.sms2/" + R.raw.valentine_theme), new ShadowMediaPlayer.MediaInfo(300, 0));
		Update update = Screens.next(events, Update.class);
		assertEquals("Message text Updated", update.<TextView>findViewById(R.id.textView).getText().toString());
		assertEquals("Best wishes!", Screens.message(context, "wedding"));
		// The birthday message differs, so the update stayed on the tapped row.
		assertNotEquals("Best wishes!", Screens.message(context, "birthday"));
	}

	@Test
	public void cancelLeavesTheList()
	{
		EventsList events = tapWedding(AlertDialog.BUTTON_NEGATIVE);
		// No editor view means the layout was never swapped.
		assertNull(events.findViewById(R.id.editText1));
		assertEquals(2, events.<ListView>findViewById(R.id.ListView1).getAdapter().getCount());
	}
}
