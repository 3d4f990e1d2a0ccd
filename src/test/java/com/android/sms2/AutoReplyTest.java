/*
 * Drives an SMS through the app end to end. receive sets the birthday row's status, broadcasts a
 * hand-built PDU, lets the receiver run, builds the Process screen it started and returns whatever
 * SmsManager last sent. The tests check three things: the reply goes to the sender with the stored
 * message, nothing goes out when the status is 0, and a custom keyword stored with capitals still
 * matches.
 */
package com.android.sms2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

@RunWith(RobolectricTestRunner.class)
public class AutoReplyTest
{
	private final Application context = RuntimeEnvironment.getApplication();

	/** An SMS-DELIVER PDU from 5551234 with a UCS-2 body. */
	private static byte[] pdu(String body) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// no SMSC, SMS-DELIVER, 7 digits of a national number in swapped nibbles, protocol 0,
		// UCS-2, time stamp
		out.write(new byte[]{0, 4, 7, (byte) 0x81, 0x55, 0x15, 0x32, (byte) 0xF4, 0, 8, 0x62, 0x21, 0x21, 0x21, 0, 0, 0});
		byte[] text = body.getBytes("UTF-16BE");
		// write(int) keeps only the low eight bits, so the body must stay under 128 characters;
		// "Happy Birthday!" gives 30 bytes.
		out.write(text.length);
		out.write(text);
		return out.toByteArray();
	}

	/** Delivers body as the system does and runs the screen that the app starts for it. */
	private TextSmsParams receive(int status, String body) throws Exception
	{
		new DataBaseHelper(context).openDataBase().execSQL("UPDATE smsdata SET status=? WHERE occasion='birthday'", new Object[]{status});
		context.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu(body)}));
		// Runs the queued broadcast so the receiver has started Process before the check.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(context).getNextStartedActivity();
		assertEquals(Process.class.getName(), started.getComponent().getClassName());
		Robolectric.buildActivity(Process.class, started).setup();
		// This is null when nothing was sent, which sendsNothingWhenOff relies on.
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	@Test
	public void repliesWithTheBirthdayMessageWhenOn() throws Exception
	{
		TextSmsParams sent = receive(1, "Happy Birthday!");
		assertEquals("5551234", sent.getDestinationAddress());
		assertEquals(Screens.message(context, "birthday"), sent.getText());
	}

	@Test
	public void sendsNothingWhenOff() throws Exception
	{
		assertNull(receive(0, "Happy Birthday!"));
	}

	@Test
	public void matchesAKeywordWrittenWithCapitals() throws Exception
	{
		// Status 0 is left on this row because only the birthday row's status switches replies on.
		new DataBaseHelper(context).openDataBase().execSQL("INSERT INTO smsdata VALUES ('Wedding', 'Congratulations!', 0)");
		assertEquals("Congratulations!", receive(1, "Our wedding is today").getText());
	}
}
