package com.android.sms2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each incoming SMS to Process, which decides on the auto-reply.
 */
public class SmsReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Intent process = new Intent(context, Process.class);
		// This copies the system's extras, including the pdus array, so Process reads the message
		// from its own Intent.
		process.putExtras(intent);
		// a receiver has no task of its own to start the activity in
		process.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(process);
	}
}
