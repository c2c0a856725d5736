/*
 * Activity with no screen of its own that, when launched, overwrites the primary clipboard with a
 * single-space plain-text clip a number of times taken from default preferences, shows a toast,
 * then closes itself by calling finish right after the clearing.
 */
package info.mitalix.clearclipboardhistory;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class ClearClipboardHistoryMainActivityForIcon extends Activity {

    @Override
	protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);

		clearClipboardHistory();
    	finish();
	}

	public void clearClipboardHistory() {

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
    	String clearTimes_string = pref.getString("ClearTimes", "10");
    	int clearTimes;
    	// A missing key yields "10", but a stored empty string yields 20; any other non-numeric
    	// text makes Integer.valueOf throw NumberFormatException.
    	if(clearTimes_string.equals("")){
    		clearTimes = 20;
    	}else{    	
    		clearTimes = Integer.valueOf(clearTimes_string);
    	}
		
    	ClipboardManager cm = (ClipboardManager)(getSystemService(Context.CLIPBOARD_SERVICE));

    	ClipData.Item item = new ClipData.Item(" ");
    	String[] mimeTypes = { "text/plain" };
    	ClipData clip = new ClipData("data", mimeTypes, item);

    	// Overwrite the clipboard repeatedly to push older entries out of the history
    	int i=0;
    	// A count of zero or below skips every write, yet the toast still appears.
    	while(i < clearTimes){
    		cm.setPrimaryClip(clip);
        	i++;
    	}

    	Toast.makeText(this, "Clear Clipboard !!", Toast.LENGTH_SHORT).show();
	}
}
