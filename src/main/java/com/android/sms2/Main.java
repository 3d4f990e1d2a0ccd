/*
 * Home screen: shows whether auto-reply is on and links to the list, add, credits and delete
 * screens. onCreate reads the status column of the first smsdata row to set the checkbox. The
 * checkbox listener writes the new state back with an UPDATE on the birthday row, through the db
 * handle that stays open for it. Each text link starts another activity.
 */
package com.android.sms2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class Main extends Activity 
{
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		final TextView listLink;
		final TextView addLink;
		final TextView creditsLink;
		final TextView deleteLink;
		final CheckBox cb;
		int status;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first);
		
		listLink=(TextView)findViewById(R.id.textView1);
	
		addLink=(TextView)findViewById(R.id.textView5);
		creditsLink=(TextView)findViewById(R.id.textView4);
		deleteLink=(TextView)findViewById(R.id.TextView6);
		
		cb=(CheckBox)findViewById(R.id.checkBox1);
		final SQLiteDatabase db;
		
		
		DataBaseHelper myDbHelper;
		myDbHelper = new DataBaseHelper(this);
		db = myDbHelper.openDataBase();
		
		// the first row's status decides whether auto-reply is on
		Cursor c = db.rawQuery("SELECT * FROM smsdata", null);
		c.moveToFirst();
		status=c.getInt(c.getColumnIndex("status"));
		c.close();
		// Any status other than 1 or 0 leaves the checkbox at its layout default.
		if(status==1)
			cb.setChecked(true);
		else if(status==0)
			cb.setChecked(false);
			// The listener is attached whatever the status is; despite the indentation, this call
			// is not part of the else-if.
			cb.setOnClickListener(new CheckBox.OnClickListener()
		{
			public void onClick(View v)
			{
				// isChecked already reports the state after the click. Only the row whose occasion
				// is birthday is written; other rows keep their status.
				if(!cb.isChecked())
					db.execSQL("UPDATE smsdata SET status=0 WHERE occasion='birthday';");
				else if(cb.isChecked())
					db.execSQL("UPDATE smsdata SET status=1 WHERE occasion='birthday';");
			}
		
		});
		

		// Each link builds a fresh Intent and does not finish Main, so Main stays underneath the
		// started screen.
		listLink.setOnClickListener(new TextView.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent view = new Intent(Main.this,EventsList.class);
				startActivity(view);
			}
		});
	
		addLink.setOnClickListener(new TextView.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent view = new Intent(Main.this,AddCustom.class);
				startActivity(view);
			}
		});
		creditsLink.setOnClickListener(new TextView.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent view = new Intent(Main.this,Credits.class);
				startActivity(view);
			}
		});
		deleteLink.setOnClickListener(new TextView.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent view = new Intent(Main.this,DeleteCustom.class);
				startActivity(view);
			}
		});

	}
}
