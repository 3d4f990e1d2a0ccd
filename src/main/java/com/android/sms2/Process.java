/*
 * Sends an automatic SMS reply to an incoming message. The starting intent's extras carry the raw
 * "pdus"; onCreate runs reply and then finishes, so nothing stays on screen. reply loads every
 * smsdata row into parallel arrays. Only when the first row's status is "1" does it rebuild the
 * text from the PDUs and look for the stored occasions as keywords in it. The stored message of
 * the matching occasion is sent back to the sender.
 */
package com.android.sms2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

public class Process extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// reply runs synchronously before finish, so any send happens within onCreate.
		reply(getIntent());
		finish();
	}
	
	
	public void reply(Intent intent)
	 {
	    String Msg =  "";
	    String From = "";
	    Bundle bundle = intent.getExtras();
	    DataBaseHelper myDbHelper;
	    myDbHelper = new DataBaseHelper(this);

		SQLiteDatabase db = myDbHelper.openDataBase();
		Cursor c = db.rawQuery("SELECT * FROM smsdata", null);
	    
		String occasion[];
		occasion = new String[c.getCount()];
		String message[];
		message = new String[c.getCount()];
		
		String status[];
		status = new String[c.getCount()];
		int j=0;
		if(c==null)
			setContentView(R.layout.error);
		else
		{
		c.moveToFirst();
		do {
			
			occasion[j]=c.getString(c.getColumnIndex("occasion"));
			Log.i(Msg,occasion[j]);
			message[j]=c.getString(c.getColumnIndex("message"));
			// status is read as a string, so the check below compares it with "1" rather than with
			// a number.
			status[j]=c.getString(c.getColumnIndex("status"));
		    j++;
		}while(c.moveToNext());
		c.close();
		}
		db.close();
	    
	    // status[0] is the first row's status, the same value Main shows in its checkbox. With
	    // auto-reply off, the PDUs are not parsed at all.
	    if (bundle != null && status[0].equals("1")){
	       Object[] pdus = (Object[]) bundle.get("pdus");
	       SmsMessage[] msgs = new SmsMessage[pdus.length];
	       // For a multi-part message Msg joins the bodies of all parts; From is the last part's
	       // sender.
	       for (int i=0; i<msgs.length; i++){
	           // Each PDU is cast to a byte array and decoded with the single-argument
	           // createFromPdu.
	           msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
	           From=msgs[i].getOriginatingAddress();
	           Msg+=msgs[i].getMessageBody();
	       }
			// reply with the stored message of the last matching occasion
			for (int i=j-1;i>=0;i--)
			{
				// Both the body and the keyword are lowercased, so case does not matter.
				if((Msg.toLowerCase()).contains(occasion[i].toLowerCase()))
				{
					
					
					SmsManager smsManager = SmsManager.getDefault();  	
					// A null service centre and null sent and delivery intents mean the default
					// centre is used and no send result comes back here.
					smsManager.sendTextMessage(From, null, message[i], null, null);
					// Example: with birthday at index 0 and anniversary at index 1, the text
					// "happy birthday and anniversary" matches index 1 first. Only message[1] is
					// sent, and break ends the scan.
					break;
					
				}
		    }       
	    }                        
	 }

}
