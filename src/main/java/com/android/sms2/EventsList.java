/*
 * Lists every occasion stored in smsdata and lets the user edit one occasion's reply message.
 * onCreate reads all rows, in cursor order, into two parallel arrays, occasion and message, and
 * feeds the occasion names to the ListView adapter, so list position i maps to array index i.
 * Tapping a row asks for confirmation, then swaps in the update layout prefilled from those
 * arrays. Its Update button passes the edited text and the keyword to the Update activity, which
 * writes them.
 */
package com.android.sms2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class EventsList extends Activity 
{
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		

		setContentView(R.layout.column);
		
		DataBaseHelper myDbHelper;
		myDbHelper = new DataBaseHelper(this);
		SQLiteDatabase db = myDbHelper.openDataBase();  
		Cursor c = db.rawQuery("SELECT * FROM smsdata", null);
		// one slot for each row of the table
		final String[] occasion= new String[c.getCount()];
		ArrayList<String> items = new ArrayList<String>();
		
		
		ListView list = (ListView) findViewById(R.id.ListView1);
		
		// The adapter wraps items, so each listAdapter.add below also fills the list that the
		// ListView shows once setAdapter runs at the end.
		final ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this,R.layout.row,items);
		// Parallel to occasion: message[i] is the stored reply for occasion[i].
		final String[] message=new String[c.getCount()];
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			// position is final so the nested dialog listener can read it later. It indexes
			// occasion and message because rows were added to the adapter in the same order.
			public void onItemClick(AdapterView<?> parent, View item,final int position, long itemId) 
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(EventsList.this);
				builder.setMessage("Are you sure you want to edit this?");
				builder.setCancelable(false);
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int id) 
					{
						// Replaces the list screen inside this same activity rather than opening a
						// new one; the views found next belong to the update layout.
						setContentView(R.layout.update);
						final TextView t=(TextView)findViewById(R.id.textView1);
						final EditText e=(EditText)findViewById(R.id.editText1);
						final Button b=(Button)findViewById(R.id.button1);
						final Button b2=(Button)findViewById(R.id.button2);
						t.setText(occasion[position]);
						e.setText(message[position]);
						b.setText("Update");
						b2.setText("Back");
						b.setOnClickListener(new Button.OnClickListener()
						{
							public void onClick(View v)
							{
								Intent view = new Intent(EventsList.this,Update.class);
								view.putExtra("message",(e.getText().toString()));
								// The occasion is read back from the label t, which the user
								// cannot edit, so the row chosen in the list is the one Update
								// targets.
								view.putExtra("occasion",(t.getText().toString()));
								startActivity(view);
							}
						
						});
						b2.setOnClickListener(new Button.OnClickListener()
						{
							public void onClick(View v)
							{
								// Starts EventsList again to rebuild the list, since the list
								// layout was replaced above.
								Intent view = new Intent(EventsList.this,EventsList.class);
								startActivity(view);
							}
						
						});
						}


				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				}
				});
				AlertDialog alert = builder.create();
				alert.show();
				
				
			}
         });
		
		
		int j=0;
		if(c==null)
			setContentView(R.layout.error);
		else
		{
			// The do-while reads the current row before moving. With n rows it stores n entries,
			// leaving j at n, and stops when moveToNext returns false.
			c.moveToFirst();
			do {
				occasion[j]=c.getString(c.getColumnIndex("occasion"));
				
				message[j]=c.getString(c.getColumnIndex("message"));
	            listAdapter.add(c.getString(c.getColumnIndex("occasion")));
	            j++;
	            
	        }while(c.moveToNext());
			c.close();
		
		}
		// The arrays already hold the row strings, so the database can be closed before the list
		// is shown and clicked.
		db.close();
		 list.setAdapter(listAdapter);
	}
	
	
}
