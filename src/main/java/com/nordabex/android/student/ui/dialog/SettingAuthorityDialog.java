/*
 * Shows a settings dialog with five rows, each pairing an icon and a label with a switch.
 * BaseDialog provides the frame, with the title and left icon supplied by the two overrides. The
 * adapter builds each row from its position, using the icon array and the string array loaded in
 * the constructor.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.core.ui.widget.SwitchButton;
import com.nordabex.android.student.R;

public class SettingAuthorityDialog extends BaseDialog {

	/**
	 * Bounds every row position; imgResIds and txtResIds must each hold at least five entries, or
	 * getView throws ArrayIndexOutOfBoundsException.
	 */
	private final int ITEM_COUNT = 5; // 总共五个选项按钮

	private int[] imgResIds = new int[] { R.drawable.ys_icon_location_2x,
			R.drawable.ys_icon_picture_2x, R.drawable.ys_icon_micro_2x,
			R.drawable.ys_icon_camera_2x ,R.drawable.ys_icon_infrom_2x};

	/**
	 * Label strings from the settingAutority array, indexed by row position.
	 */
	private String[] txtResIds;

	public SettingAuthorityDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_setting_authority);
		
		Resources res = context.getResources();
		txtResIds = res.getStringArray(R.array.settingAutority);

		ListView mListView = (ListView)findViewById(R.id.list_view);
		mListView.setAdapter(new AuthorityItemAdapter());
	}

	@Override
	protected int getLeftResId() {
		return R.drawable.back_blue_2x;
	}

	@Override
	protected int getTitleResId() {
		return R.string.setting_autority;
	}

	/**
	 * Rows carry no data objects: getItem returns null and every id is 0, so rows are told apart
	 * only by position.
	 */
	private class AuthorityItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return ITEM_COUNT;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a fresh row, so nothing from a previous position carries over.
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.dialog_setting_authority_item, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.img);
			TextView textView = (TextView) view.findViewById(R.id.txt);
			SwitchButton switchButton = (SwitchButton) view
					.findViewById(R.id.img_switch);
			imageView.setImageResource(imgResIds[position]);
			textView.setText(txtResIds[position]);

			switchButton.setOnChangeListener(new SwitchButton.OnChangeListener() {

				@Override
				public void onChanged(SwitchButton sb, boolean state) {
				}
			});

			return view;
		}

	}

}
