/*
 * Demonstrates an ImClient: it connects when created, reconnects when the connect button is
 * pressed and sends a random text message from either send button. showStatus writes the client's
 * signed-in state into the status label for whoever calls it with this activity. AppLog is flushed
 * after connecting and again before the client disconnects in onDestroy.
 */
package com.nordabex.android.student.ui.demo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.nordabex.android.im.ImClient;
import com.nordabex.android.im.ImListener;
import com.nordabex.android.util.AppLog;
import com.nordabex.android.student.R;

import java.util.Random;

public class DemoImActivity extends FragmentActivity implements View.OnClickListener {
	
	TextView statusView;
	
	TextView messageView;
	
	private Random random;
	
	ImClient imClient;
	
	/**
	 * Created with the field, so the listener already exists when onCreate passes it to the
	 * ImClient.
	 */
	private ImListener imListener = new DemoImListener(this);
	
	/* Shows the sign-in state of the IM client. */
	static void showStatus(DemoImActivity activity) {
		activity.statusView.setText("signed in = " + activity.imClient.isSignedIn());
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_im);
        
        statusView = (TextView)findViewById(R.id.txt_status);
        messageView = (TextView)findViewById(R.id.txt_message);
        findViewById(R.id.edit);
        
        findViewById(R.id.btn_send_message).setOnClickListener(this);
        findViewById(R.id.btn_send_svg).setOnClickListener(this);
        findViewById(R.id.btn_connect).setOnClickListener(this);
        
        this.random = new Random();
        this.imClient = new ImClient(this, ImClient.toUri(""), "123456", imListener);
        // Connecting right after construction means the listener can report events before any
        // button is pressed.
        imClient.connect();
        AppLog.flush();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.btn_connect: 
        	imClient.connect();
        	break;
        case R.id.btn_send_message:
            sendMessage();
            break;
        // The SVG button sends the same plain text message as the message button.
        case R.id.btn_send_svg:
            sendMessage();
            break;
        }
    }
    
    private void sendMessage() {
    	
    	// A draw of 0.25 gives the message "0.25message0.25", so each send is probably unique.
    	String rand = random.nextDouble() + "";
        String message = rand + "message" + rand;
        imClient.send("", message);
    }

    @Override
    protected void onDestroy() {
    	AppLog.flush();
    	// Disconnects before super.onDestroy, so the client is closed while the activity still
    	// exists.
    	imClient.disconnect();
        super.onDestroy();
    }
}
