/*
 * Writes an edited reply message into smsdata and reports the result on screen. onCreate starts a
 * bundled sound and takes the "occasion" and "message" extras sent by EventsList. It then runs an
 * UPDATE that sets message on every row whose occasion equals the extra. Back returns to
 * EventsList, which reloads the rows and so shows the new text.
 */
package com.android.sms2;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Update extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.updated);
		MediaPlayer mp = MediaPlayer.create(this, R.raw.valentine_theme);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			public void onCompletion(MediaPlayer player)
			{
				// Releasing on completion frees the player once the sound ends; mp is not kept
				// anywhere else.
				player.release();
			}
		});
		mp.start();
		TextView result;
		result=(TextView)findViewById(R.id.textView);
		Button b=(Button)findViewById(R.id.button);
		String occasion=getIntent().getExtras().getString("occasion");
		String message=getIntent().getExtras().getString("message");
		DataBaseHelper myDbHelper;
		
		
		myDbHelper = new DataBaseHelper(this);
		SQLiteDatabase db = myDbHelper.openDataBase();
		
		try
		{
			// Both values are bound arguments, so quotes in the message text need no escaping. If
			// no row matches, nothing changes and success is still reported.
			db.execSQL("UPDATE smsdata SET message=? WHERE occasion=?;", new Object[]{message, occasion});
			result.setText("Message text Updated");
		}
		catch(SQLException e)
		{
			result.setText("Could Not Update :(" );
		}
		db.close();
		b.setText("Back");
		b.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent view = new Intent(Update.this,EventsList.class);
				startActivity(view);
			}
		});
		
	}
}
