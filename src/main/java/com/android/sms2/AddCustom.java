/*
 * Lets the user store a new occasion. onCreate opens the database once, and both button listeners
 * share that handle. Add inserts the two fields as a new row and opens EventsList; if the insert
 * throws SQLException, the error layout replaces the screen. Back returns to Main without writing.
 */
package com.android.sms2;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Screen for adding a custom occasion: a keyword to look for in incoming SMS and the message to
 * reply with.
 */
public class AddCustom extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addcustom);
		
		DataBaseHelper myDbHelper;
		myDbHelper = new DataBaseHelper(this);

		final SQLiteDatabase db = myDbHelper.openDataBase();
		
		// The ids are crossed: editText2 holds the occasion keyword and editText1 holds the reply
		// message.
		final EditText e1=(EditText)findViewById(R.id.editText2);
		final EditText e2=(EditText)findViewById(R.id.editText1);
		final Button b=(Button)findViewById(R.id.button1);
		final Button b2=(Button)findViewById(R.id.button2);
		
		b.setText("Add");
		b.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) 
			{
				try
				{
					// Custom rows always get status 0, because the auto-reply flag lives in the
					// birthday row.
					db.execSQL("INSERT INTO smsdata (occasion, message, status) VALUES (?, ?, 0);", new Object[]{e1.getText().toString(), e2.getText().toString()});
					Intent view = new Intent(AddCustom.this,EventsList.class);
					startActivity(view);
				}
				catch(SQLException e)
				{
					// Replacing the layout drops the form, so neither button can be reached after
					// a failure.
					setContentView(R.layout.error);
					TextView t=(TextView)findViewById(R.id.textView1);
					t.setText("Could Not Add :(");
				}
			}

		});
		b2.setText("Back");
		b2.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent view = new Intent(AddCustom.this,Main.class);
				startActivity(view);
			}
		});
	}
}
