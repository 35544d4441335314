/*
 * Lets a student edit an address made of a free-text street line plus a region picked on three
 * linked wheels for province, city and district. A CascadeData instance holds the region lists and
 * the current selection. onChanged keeps the wheels, the region label and currentCode in step as
 * the user scrolls. The confirm button reads the text and currentCode and sends them to
 * stu_info/set_address in an HTTP task. On success it dismisses and hands both values to the
 * subclass through onEditAddressFinish.
 */
package com.nordabex.android.student.ui.dialog.mine;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.manager.KeyboardHelper;
import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.core.ui.view.cascade.ArrayWheelAdapter;
import com.nordabex.android.core.ui.view.cascade.CascadeData;
import com.nordabex.android.core.ui.view.cascade.OnWheelChangedListener;
import com.nordabex.android.core.ui.view.cascade.RegionLoader;
import com.nordabex.android.core.ui.view.cascade.WheelView;
import com.nordabex.android.student.R;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import app.lesson.model.Student;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class EditAddressDialog extends BaseDialog implements View.OnClickListener, View.OnFocusChangeListener, OnWheelChangedListener {

    private CascadeData mDataProvider;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;

    private Student mStudent;

    private String mAddress;

    private String mAddressCode;

    private LinearLayout cityll;

    private TextView city_txt;

    private EditText address_ext;

    private String mCity;

    private LinearLayout address_view;

    private KeyboardHelper mSoftKeyBoardHelper;

    public EditAddressDialog(Context context, Student student) {
        super(context);
        setContentView(R.layout.dialog_edit_address);
        mStudent = student;
        address_ext = (EditText) findViewById(R.id.address_ext);
        address_ext.setOnFocusChangeListener(this);
        // The helper is bound to the street field and is used later to hide the soft keyboard when
        // the region row is tapped.
        mSoftKeyBoardHelper= new KeyboardHelper(address_ext);
        city_txt = (TextView) findViewById(R.id.city_txt);
        address_view = (LinearLayout) findViewById(R.id.address_view);
        cityll = (LinearLayout) findViewById(R.id.cityll);
        cityll.setOnClickListener(this);
        address_ext.setText(student.getAddress());
		// The region name lookup runs off the main thread, and its result is posted through
		// AppContext's handler so city_txt is set on the UI thread. A JSONException only prints
		// its trace and leaves the label unchanged.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
			        final String name=	com.nordabex.android.common.util.RegionLoader.findRegionName(mContext, "" + mStudent.getAddressCode());
			        AppContext.getHandler().post(new Runnable() {
						
						@Override
						public void run() {
							city_txt.setText(name);
							
						}
					});
				} catch (JSONException je) {
					
					je.printStackTrace();
				}
			}
		}).start();
        // The order matters here: the wheels are found before listeners attach, and setUpData
        // fills them and sets the current province, city, district and code from the first
        // entries, which the line after replaces with the student's code.
        mDataProvider = new CascadeData();
        setUpViews();
        setUpListener();
        setUpData();
        // Until a wheel moves, the student's own region code stands.
        mDataProvider.currentCode = mStudent.getAddressCode();
    }

    @Override
    protected int getRightResId() {
        return R.string.btn_confirm;
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override
    protected int getTitleResId() {
        return R.string.edit_address;
    }

    @Override
    protected void onClickRightBtn() {
        mAddress = address_ext.getText().toString();
        // The code is the student's own or the last one stored by the wheel handlers, not one
        // derived from the label text.
        mAddressCode = "" + mDataProvider.currentCode;
        // No progress dialog is shown, and mTask reads the mAddress and mAddressCode values set
        // just above when it runs.
        TaskRunner.runTaskWithoutDialog(mContext, mTask);
    }

    /**
     * As a field initializer this task exists before the constructor body runs. It uses mAddress
     * and mAddressCode only when it executes, after onClickRightBtn has filled them.
     */
    private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {
        @Override
        protected void onDone(String res) throws JSONException {
            dismiss();
            onEditAddressFinish(mAddressCode, mAddress);
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            // Only the street text is URL-encoded; the region code string is sent as it is.
            params.put("address", URLEncoder.encode(mAddress));
            params.put("addr_code", mAddressCode);
            return httpGet("stu_info/set_address", params);
        }
    };

    /**
     * Initializes wheel views
     */
    private void setUpViews() {
        mViewProvince = (WheelView) findViewById(R.id.id_province);
        mViewCity = (WheelView) findViewById(R.id.id_city);
        mViewDistrict = (WheelView) findViewById(R.id.id_district);
    }

    /**
     * Attaches listeners
     */
    private void setUpListener() {
        mViewProvince.addChangedListener(this);
        mViewCity.addChangedListener(this);
        mViewDistrict.addChangedListener(this);
    }

    private void setUpData() {
        // The update methods below read provinces, citiesByProvince, districtsByCity,
        // provinceCodes and cityCodes from mDataProvider, so loading and building must come before
        // them.
        RegionLoader.loadRegions(mContext);
        mDataProvider.buildData();

        mViewProvince.setViewAdapter(new ArrayWheelAdapter<>(mContext, mDataProvider.provinces));
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // updateCities fills the city wheel for the current province and cascades into updateAreas
        // for the district wheel.
        updateCities();
        updateAreas();
    }

    public abstract void onEditAddressFinish(String addressCode, String address);

    /**
     * A province move rebuilds cities and districts, and a city move rebuilds districts. A
     * district move takes the name and the code at the same index, so newValue 2 reads
     * districtsByCity.get(city)[2] and cityCodes.get(city + "code")[2]. The label is rebuilt
     * afterwards in every case.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict && mDataProvider.districtsByCity.get(mDataProvider.currentCity) != null) {
            mDataProvider.currentDistrict = mDataProvider.districtsByCity.get(mDataProvider.currentCity)[newValue];
            mDataProvider.currentCode = mDataProvider.cityCodes.get(mDataProvider.currentCity + "code")[newValue];
        }
        updateCity();
    }

    private void updateCity() {
        // The three names are joined with no separator, so province P, city C and district D give
        // PCD, and a blank district adds nothing.
        mCity = mDataProvider.currentProvince + mDataProvider.currentCity + mDataProvider.currentDistrict;
        city_txt.setText(mCity);
    }

    /**
     * Updates the district wheel
     */
    private void updateAreas() {
        // Here pCurrent is the position on the city wheel, not the province wheel.
        int pCurrent = mViewCity.getCurrentItem();
        mDataProvider.currentCity = mDataProvider.citiesByProvince.get(mDataProvider.currentProvince)[pCurrent];
        String[] areas = mDataProvider.districtsByCity.get(mDataProvider.currentCity);

        if (areas == null) {
            areas = new String[]{""};
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<>(mContext, areas));
        mViewDistrict.setCurrentItem(0);

        mDataProvider.currentDistrict = areas[0];
        // A city without districts gets one blank entry, and its code comes from provinceCodes at
        // the city's position, so the third city gives provinceCodes.get(province + "code")[2].
        // Otherwise the first district's code is used, matching the wheel reset to item 0.
        if ("".equals(mDataProvider.currentDistrict)) {
            mDataProvider.currentCode = mDataProvider.provinceCodes.get(mDataProvider.currentProvince + "code")[pCurrent];
        } else {
            mDataProvider.currentCode = mDataProvider.cityCodes.get(mDataProvider.currentCity + "code")[0];
        }
    }

    /**
     * Updates the city wheel
     */
    private void updateCities() {
        int pCurrent = mViewProvince.getCurrentItem();
        mDataProvider.currentProvince = mDataProvider.provinces[pCurrent];
        String[] cities = mDataProvider.citiesByProvince.get(mDataProvider.currentProvince);
        if (cities == null) {
            cities = new String[]{""};
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<>(mContext, cities));
        // Resetting to the first city before updateAreas makes the district wheel and currentCode
        // follow that city.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cityll:
               if(v.getId() == R.id.cityll){
                   // Tapping the region row highlights it, shows the wheel panel and hides the
                   // keyboard so the wheels are not covered.
                   cityll.setBackgroundResource(R.color.spliter);
                   address_view.setVisibility(View.VISIBLE);
                   mSoftKeyBoardHelper.hide();
               }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            cityll.setBackgroundResource(R.color.transparent);
            // Focusing the street field undoes the highlight and hides the panel; INVISIBLE keeps
            // the panel's space in the layout.
            address_view.setVisibility(View.INVISIBLE);
        }
    }
}
