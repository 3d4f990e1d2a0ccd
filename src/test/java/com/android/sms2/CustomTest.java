/*
 * Checks the add and delete screens through Main's links and reads the results straight from the
 * database. A new occasion is stored and leads to EventsList, a custom occasion can be deleted,
 * and deleting the birthday row is refused with a message.
 */
package com.android.sms2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void addStoresTheOccasion()
	{
		AddCustom add = Screens.fromMain(R.id.textView5, AddCustom.class);
		// editText2 takes the keyword and editText1 the message, matching AddCustom.
		add.<EditText>findViewById(R.id.editText2).setText("wedding");
		add.<EditText>findViewById(R.id.editText1).setText("Congratulations!");
		add.findViewById(R.id.button1).performClick();
		assertEquals("Congratulations!", Screens.message(context, "wedding"));
		Screens.next(add, EventsList.class);
	}

	@Test
	public void deleteRemovesACustomOccasionButNotBirthday()
	{
		new DataBaseHelper(context).openDataBase().execSQL("INSERT INTO smsdata VALUES ('wedding', 'Congratulations!', 0)");
		DeleteCustom delete = Screens.fromMain(R.id.TextView6, DeleteCustom.class);
		EditText keyword = delete.findViewById(R.id.editText2);
		keyword.setText("wedding");
		delete.findViewById(R.id.button1).performClick();
		assertNull(Screens.message(context, "wedding"));
		// Consumes the EventsList start; the same DeleteCustom instance is then reused for the
		// birthday attempt.
		Screens.next(delete, EventsList.class);
		keyword.setText("birthday");
		delete.findViewById(R.id.button1).performClick();
		// The refusal appears in textView1, and the birthday row stays.
		assertEquals("This can not be Deleted!!!", delete.<TextView>findViewById(R.id.textView1).getText().toString());
		assertNotNull(Screens.message(context, "birthday"));
	}
}
