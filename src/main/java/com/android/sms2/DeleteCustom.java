/*
 * Lets the user remove stored occasions from the smsdata table by typing a keyword. onCreate opens
 * the database once, and both click handlers use that same handle. Delete removes every row whose
 * occasion equals the typed text and then opens EventsList, while Back returns to Main. When the
 * keyword is refused or the delete throws, the error layout replaces the form.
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

public class DeleteCustom extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deletecustom);
		
		
		DataBaseHelper myDbHelper;
		myDbHelper = new DataBaseHelper(this);

		// Declared final so the anonymous Delete listener can use it; the handle stays open for
		// the activity's life, since nothing here closes it.
		final SQLiteDatabase db = myDbHelper.openDataBase();
		
		
		final EditText e1=(EditText)findViewById(R.id.editText2);
		final Button b=(Button)findViewById(R.id.button1);
		final Button b2=(Button)findViewById(R.id.button2);
		
		b.setText("Delete");
		b.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) 
			{
				String s1 = e1.getText().toString();
				try
				{
					// the birthday entry is built in and must stay
					if(!s1.equals("birthday"))
					{
						// The guard above compares exactly, so only lowercase "birthday" is
						// refused. The delete also matches exactly through the bound argument. A
						// keyword with no matching row deletes nothing and still goes on to
						// EventsList.
						db.delete("smsdata", "occasion=?", new String[]{s1});
						Intent view = new Intent(DeleteCustom.this,EventsList.class);
						startActivity(view);
					}
					else
					{
						// This swaps the whole screen for the error layout, whose textView1
						// carries the reason.
						setContentView(R.layout.error);
						TextView t=(TextView)findViewById(R.id.textView1);
						t.setText("This can not be Deleted!!!");
					}
				}
				catch(SQLException e)
				{
					// The catch covers only android.database.SQLException thrown by the delete.
					setContentView(R.layout.error);
					TextView t=(TextView)findViewById(R.id.textView1);
					t.setText("Keyword Not found!");
				}
				
			}

		});
		b2.setText("Back");
		b2.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent view = new Intent(DeleteCustom.this,Main.class);
				startActivity(view);
			}
		});
	}
}
