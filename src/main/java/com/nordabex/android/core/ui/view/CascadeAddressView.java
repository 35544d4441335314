/*
 * Shows a three-wheel province, city and district picker whose wheels cascade. After inflation it
 * finds the wheels, registers itself as their change listener, then loads region data on a
 * background thread and fills the wheels on the UI thread through post. Turning the province wheel
 * refills the city wheel, which in turn refills the district wheel, each reset to its first item.
 * The current names and code are kept in the shared CascadeData object rather than in this view.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.view.cascade.ArrayWheelAdapter;
import com.nordabex.android.core.ui.view.cascade.CascadeData;
import com.nordabex.android.core.ui.view.cascade.OnWheelChangedListener;
import com.nordabex.android.core.ui.view.cascade.RegionLoader;
import com.nordabex.android.core.ui.view.cascade.WheelView;

public class CascadeAddressView extends LinearLayout implements OnWheelChangedListener {

	private Context mContext;
	private String mAddress;
	private int mAddressCode;

	private WheelView mViewProvince;
	private WheelView mViewCity;
	private WheelView mViewDistrict;
	
	private CascadeData mDataProvider;
	
	public CascadeAddressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mDataProvider = new CascadeData();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Wheels must be looked up before the listener is attached to them.
		setUpViews();
		setUpListener();
		new Thread(new Runnable() {
			@Override
			public void run() {
				setUpData();
			}
		}).start();
	}
	
	private void setUpViews() {
		mViewProvince = (WheelView) findViewById(ResourceIds.Id.id_province);
		mViewCity = (WheelView) findViewById(ResourceIds.Id.id_city);
		mViewDistrict = (WheelView) findViewById(ResourceIds.Id.id_district);
	}

	private void setUpListener() {
		mViewProvince.addChangedListener(this);
		mViewCity.addChangedListener(this);
		mViewDistrict.addChangedListener(this);
	}

	/**
	 * Runs on the loading thread; the wheels are filled on the UI thread once the data is built.
	 */
	private void setUpData() {
		RegionLoader.loadRegions(mContext);
		mDataProvider.buildData();
		// Adapters are set on the UI thread, so this is queued only after the data has been built
		// off it.
		post(new Runnable() {
			@Override
			public void run() {
				mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mDataProvider.provinces));
				mViewProvince.setVisibleItems(7);
				mViewCity.setVisibleItems(7);
				mViewDistrict.setVisibleItems(7);
				updateCities();
				updateAreas();
			}
		});
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) {
			updateAreas();
		} else if (wheel == mViewDistrict && mDataProvider.districtsByCity.get(mDataProvider.currentCity) != null) {
			mDataProvider.currentDistrict = mDataProvider.districtsByCity.get(mDataProvider.currentCity)[newValue];
			mDataProvider.currentCode = mDataProvider.cityCodes.get(mDataProvider.currentCity+"code")[newValue];
		}
	}

	private void updateAreas() {
		int pCurrent = mViewCity.getCurrentItem();
		mDataProvider.currentCity = mDataProvider.citiesByProvince.get(mDataProvider.currentProvince)[pCurrent];
		String[] areas = mDataProvider.districtsByCity.get(mDataProvider.currentCity);

		// A city without districts gets a single blank entry.
		if (areas == null) {
			areas = new String[] { "" };
		}
		mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(mContext, areas));
		mViewDistrict.setCurrentItem(0);
		mDataProvider.currentDistrict = areas[0];
		// A blank district takes its code from the province codes at the city's index pCurrent;
		// otherwise the first district's code is used.
		if("".equals(mDataProvider.currentDistrict)){
			mDataProvider.currentCode = mDataProvider.provinceCodes.get(mDataProvider.currentProvince+"code")[pCurrent];
		}else{
			mDataProvider.currentCode = mDataProvider.cityCodes.get(mDataProvider.currentCity+"code")[0];
		}
	}

	private void updateCities() {
		int pCurrent = mViewProvince.getCurrentItem();
		mDataProvider.currentProvince = mDataProvider.provinces[pCurrent];
		String[] cities = mDataProvider.citiesByProvince.get(mDataProvider.currentProvince);

		if (cities == null) {
			cities = new String[] { "" };
		}
		mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext, cities));
		// updateAreas reads the city wheel's current item, so it is reset to 0 first.
		mViewCity.setCurrentItem(0);
		updateAreas();
	}

}
