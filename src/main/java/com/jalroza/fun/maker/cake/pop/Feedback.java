package com.jalroza.fun.maker.cake.pop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Report-a-problem screen: hands a message about the app to the user's mail app and closes.
 */
public class Feedback extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent mail = new Intent(Intent.ACTION_SEND);
		// message/rfc822 narrows the chooser to apps that take mail messages.
		mail.setType("message/rfc822");
		mail.putExtra(Intent.EXTRA_SUBJECT, Settings.AppName + " - problem report");
		mail.putExtra(Intent.EXTRA_TEXT, "Please describe the problem you found in " + Settings.AppName + ":\n");
		startActivity(Intent.createChooser(mail, "Send feedback"));
		// Closes straight after handing off, so back returns to the screen that opened this one.
		finish();
	}
}
