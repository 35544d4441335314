/*
 * Opens a lesson board demo with a fixed lesson and a session. The constructor sets lesson id 1001
 * and a BoardLessonListener. onCreate then places a LessonBoard named "lesson_1001" in the
 * container, links the toolbar to it in mode 11, hides the preview and opens a Session on the
 * shared SessionClient. onDestroy releases the toolbar, the session and the board in that order.
 */
package com.nordabex.android.student.ui.demo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordabex.android.session.Session;
import com.nordabex.android.session.SessionClient;
import com.nordabex.android.session.LessonListener;
import com.nordabex.android.core.ui.view.ToolbarBoard;
import com.nordabex.android.core.ui.view.LessonBoard;
import com.nordabex.android.util.PhotoUtil;
import com.nordabex.android.student.R;

public class DemoBoardActivity extends FragmentActivity implements View.OnClickListener {
	
	private ViewGroup preview;
	private int lessonId;
	private ToolbarBoard toolbar;
	 Session session;
	private LessonBoard lessonBoard;
	private LessonListener lessonListener;

	
	public DemoBoardActivity(){
		this.lessonId = 1001;
		this.lessonListener = new BoardLessonListener(this);
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        lessonBoard = new LessonBoard(this, "lesson_" + lessonId);
        ViewGroup parent = (ViewGroup) findViewById(R.id.container);
        // Index 0 puts the board first among the container's children, so it is drawn below the
        // views added later.
        parent.addView(lessonBoard, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 
                RelativeLayout.LayoutParams.MATCH_PARENT));

        View pic_view = findViewById(R.id.pic_locate_view);
        findViewById(R.id.nav_back).setOnClickListener(this);

        toolbar = (ToolbarBoard) findViewById(R.id.toolbar);
        // The toolbar needs the board set here before its mode is chosen and before the board gets
        // its listener.
        toolbar.setLessonBoard(lessonBoard);
        toolbar.setMode(11);
        

        lessonBoard.setLessonListener(lessonListener);
        preview = (ViewGroup)findViewById(R.id.preview);
        preview.setVisibility(View.GONE);
        
    	session = new Session(SessionClient.getInstance());
    }
    
    @Override
    protected void onDestroy() {
    	toolbar.release();
        // The session and the board are checked for null; the toolbar is released without a check
        // because onCreate always sets it.
        if(session != null)
        {
        	session.close();
        }
        if(lessonBoard != null){
            lessonBoard.release();
        }
    	super.onDestroy();
    }
 

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.nav_back:
            onBackPressed();
            break;
        // The image and camera buttons pass this activity to PhotoUtil, which takes care of
        // picking the image.
        case R.id.tb_image:
		   PhotoUtil.pickImage(this);
            break;
        case R.id.tb_camera:
		       PhotoUtil.takePhoto(this);
            break;
        }
    }


}
