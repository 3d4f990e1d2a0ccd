package com.android.sms2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

/**
 * Scans an incoming SMS and, if auto-reply is on, texts back the stored message of an occasion
 * found in it.
 */
public class Process extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Do(getIntent());
		finish();
	}
	
	
	public void Do(Intent intent)
	 {
	    String str = "";
	    String Msg =  "";
	    String From = "";
	    Bundle bundle = intent.getExtras();
	    new DataBaseHelper(this);
	    DataBaseHelper myDbHelper;
	    myDbHelper = new DataBaseHelper(this);

		SQLiteDatabase db = myDbHelper.openDataBase();
		Cursor c = db.rawQuery("SELECT * FROM smsdata", null);
	    
		String occasion[];
		occasion = new String[100];
		String message[];
		message = new String[100];
		
		String status[];
		status = new String[100];
		int j=0;
		if(c==null)
			setContentView(R.layout.error);
		else
		{
		c.moveToFirst();
		do {
			
			occasion[j]=(String)c.getString(c.getColumnIndex("occasion"));
			// The log tag is the still-empty message body at this point.
			Log.i(Msg,occasion[j]);
			message[j]=(String)c.getString(c.getColumnIndex("message"));
			status[j]=(String)c.getString(c.getColumnIndex("status"));
		    j++;
		}while(c.moveToNext());
		}
	    
	    // status[0] is the first row's status, the same flag Main shows, and is null if that
	    // column is null.
	    if (bundle != null && status[0].equals("1")){
	       Object[] pdus = (Object[]) bundle.get("pdus");
	       SmsMessage[] msgs = new SmsMessage[pdus.length];
	       // For a multi-part message only the last part's sender and body are kept in From and
	       // Msg.
	       for (int i=0; i<msgs.length; i++){
	           msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
	           str += "SMS from " + msgs[i].getOriginatingAddress();
	           From=msgs[i].getOriginatingAddress();
	           str += " :";
	           str += msgs[i].getMessageBody().toString();
	           Msg=msgs[i].getMessageBody().toString();
	           str += "\n";
	       }
			// reply with the stored message of the last matching occasion
			for (int i=j-1;i>=0;i--)
			{
				// The body is lowercased but the keyword is not, so keywords with capitals never
				// match.
				if((Msg.toLowerCase()).contains(occasion[i]))
				{
					
					
					SmsManager smsManager = SmsManager.getDefault();  	
					// At most one reply is sent, because of the break after the first match.
					smsManager.sendTextMessage(From, null, message[i], null, null);
					break;
					
				}
		    }       
	    }                        
	 }

}
