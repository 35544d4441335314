/*
 * Tests an ImsHelper and lesson launching from text fields holding a name, a room, a host and a
 * port. onCreate wires the buttons, disables unregister and video call, hides audio call, then
 * creates and starts the helper with a DemoImsReceiver. The buttons register or unregister with
 * the field values, switch a call flag, or build a Room and start a lesson through LessonLauncher.
 * The helper is released in onDestroy.
 */
package com.nordabex.android.student.ui.demo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nordabex.android.core.manager.LessonLauncher;
import com.nordabex.android.core.model.Room;
import com.nordabex.android.student.R;

import java.util.Date;

import org.fenvavia.ngn.ImsHelper;

public class DemoImsActivity extends Activity implements View.OnClickListener {
	
    private ImsHelper imsHelper;
	
	/**
	 * Decides what the video button does next: hang up when true, otherwise the start branch; it
	 * flips on every press.
	 */
	private boolean inCall = false;
	
	
	private EditText nameEdit;
	
	private EditText roomEdit;
	
	private EditText hostEdit;
	
	private EditText portEdit;
	
	Button registerButton;
	
	Button unregisterButton;
	
	Button videoCallButton;
	
	Button audioCallButton;
	
	private BroadcastReceiver mReceiver = new DemoImsReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_demo_ims);
		

        registerButton = (Button)findViewById(R.id.btn_register);
        registerButton.setOnClickListener(this);
        
		unregisterButton = (Button)findViewById(R.id.btn_unregister);
		unregisterButton.setOnClickListener(this);
		// These buttons start disabled; nothing in this class enables them again, so any change
		// has to come through the receiver or the helper.
		unregisterButton.setEnabled(false);
		
		videoCallButton = (Button)findViewById(R.id.btn_call_video);
		videoCallButton.setOnClickListener(this);
		videoCallButton.setEnabled(false);
		
		audioCallButton = (Button)findViewById(R.id.btn_call_audio);
		audioCallButton.setOnClickListener(this);
		audioCallButton.setVisibility(View.GONE);
		
	    findViewById(R.id.btn_lesson).setOnClickListener(this);
		
		nameEdit = (EditText)findViewById(R.id.edit_name);
		roomEdit = (EditText)findViewById(R.id.edit_room);
		
		hostEdit = (EditText)findViewById(R.id.edit_host);
		portEdit = (EditText)findViewById(R.id.edit_port);

		imsHelper = new ImsHelper(this, mReceiver);
		imsHelper.start();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_register: {
			// The true flag and the raw host and port text are passed as they are; the port is
			// never parsed here.
			imsHelper.register(nameEdit.getText().toString(), getHost(), getPort(), true);
			break;
		}
		case R.id.btn_unregister:
			imsHelper.unregister();
			break;
		case R.id.btn_call_video:
			if(inCall){
				imsHelper.hangUp();
			}else{
				String.format("", roomEdit.getText().toString(), getHost(), getPort());
				Intent intent = new Intent(this, DemoLessonActivity.class);
			}
			// Flipped whatever the branch did, so two presses in a row always alternate between
			// hanging up and the start branch.
			inCall = !inCall;
			break;
		case R.id.btn_lesson:
			int lessonId = 100;
			int type = -1;
			String title = "";
			// 90 * 60 * 1000 = 5,400,000 ms, so the lesson is set for 90 minutes from now.
			Date time = new Date(System.currentTimeMillis() + 90 * 60 * 1000);
			Room room;
			
			room = new Room();
			room.setName(roomEdit.getText().toString());
			// The name field goes into the room URL, and the room field into its name.
			room.setUrl(nameEdit.getText().toString());
			// Host and port are joined with nothing between them, so "host" and "8080" give
			// "host8080".
			room.setOwner(getHost() + "" + getPort());
			room.setDescription("");
			room.setToken("");
			
			int status = 0;
			// Launched with lesson id 100, type -1, a false flag, status 0 and a null last
			// argument.
			LessonLauncher.launch(DemoImsActivity.this, lessonId, type,
					false, title, time, room, status, null);
				
			break;
		}
	}
	
	private String getHost() {
		return hostEdit.getText().toString();
	}
	
	private String getPort() {
		return portEdit.getText().toString();
	}

	@Override
	protected void onDestroy() {
		imsHelper.release();
		super.onDestroy();
	}
}
