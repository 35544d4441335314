/*
 * Teacher-side lesson screen that lets the teacher choose a slide deck from a radio panel and
 * drive its pages. Panel position 0 is a default entry, and positions 1..n map to the URL table
 * through mMap. Picking an entry sends an XML open command to the remote room, while the prev/next
 * buttons step the shared PageManager singleton.
 */
package com.nordabex.android.core.ui;

import android.text.TextUtils;
import android.view.View;

import app.draw.PageManager;
import com.nordabex.android.student.R;

import com.nordabex.android.core.ui.widget.RadioSelectionPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonOpenTeacherActivity extends LessonOpenActivity{
	private PageManager mPageManager;
	private static final String[] sUrls = new String[]{"http://192.168.0.118:8000/Lesson5.zip","http://192.168.0.118:8000/ispring.zip"};
	private RadioSelectionPanel mRadioSelectionPanel;
	private Map<Integer, String> mMap = new HashMap<Integer, String>();
	@Override
	protected void onSetupViews() {
		super.onSetupViews();
		mRadioSelectionPanel = (RadioSelectionPanel)findViewById(R.id.radio);
		List<String> list = new ArrayList<String>();
		list.add("defalut");
		// The loop starts at 1 because position 0 is the default entry. With two URLs, positions 1
		// and 2 map to sUrls[0] and sUrls[1].
		for (int i = 1;i<=sUrls.length;i++) {
			list.add("ppt-"+i);
			mMap.put(i, sUrls[i-1]);
		}
		mRadioSelectionPanel.init(list, mCallback);
		mPageManager = PageManager.getInstance();
		findViewById(R.id.btn_prev).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
		
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		int viewId = view.getId();
		if (viewId == R.id.btn_prev) {
			mPageManager.gotoPrevStep();
		}else if (viewId == R.id.btn_next) {
			mPageManager.gotoNextStep();
		}
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_lesson_open_teacher;
	}
	/**
	 * This is a field initializer, so it is set when the instance is built, before onSetupViews
	 * passes it to the panel.
	 */
	private RadioSelectionPanel.ItemSelectionListener mCallback = new RadioSelectionPanel.ItemSelectionListener() {
		
		@Override
		public void onItemSelected(int position) {
			// Position 0 has no map entry, so url is null and control falls to the position == 0
			// branch.
			String url = mMap.get(position);
			if (!TextUtils.isEmpty(url)) {
				// The key is the text after the last slash of the URL, and x is position*1024. For
				// example, position 2 places the deck at x 2048.
				String cmd = String.format("<powerpoint key=\"%s\"><command action=\"open\" url=\"%s\" x=\"%s\" y=\"0\" width=\"1024\" height=\"768\"></command></powerpoint>", 
						url.substring(url.lastIndexOf("/")+1),url, position*1024);
				doSendText(mRemoteRoom, cmd);
			}else if (position == 0) {
				// The default entry sends an empty key, the literal url "xx" and x 0.
				String cmd = String.format("<powerpoint key=\"%s\"><command action=\"open\" url=\"%s\" x=\"%s\" y=\"0\" width=\"1024\" height=\"768\"></command></powerpoint>", 
						"" ,"xx", 0);
				doSendText(mRemoteRoom, cmd);
			}
		}
	};
}
