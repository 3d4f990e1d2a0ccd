/*
 * Shows the credits layout and nothing else, with no input or database access.
 */
package com.android.sms2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows who made the app.
 */
public class Credits extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credits);
	}
}
