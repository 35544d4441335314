/*
 * Collects a consignee name, a phone number, a province/city/district chosen on three linked
 * wheels and a street address, then submits a physical-gift exchange request. The constructor
 * finds the views before setUpViews, setUpListener and setUpData. setUpData at once calls
 * updateCities, which runs on into updateAreas to fill the district wheel and CascadeData's
 * current province, city, district and code. Tapping the region row shows the wheel panel and
 * hides the keyboard, and focusing any text field hides the panel again. Wheel changes rewrite
 * mCity, which is checked and sent with the typed fields. On success this dialog and the previous
 * one close and the mall reloads its balance.
 */
package com.nordabex.android.student.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.common.util.ToastUtils;
import com.nordabex.android.core.manager.KeyboardHelper;
import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.core.ui.view.cascade.ArrayWheelAdapter;
import com.nordabex.android.core.ui.view.cascade.CascadeData;
import com.nordabex.android.core.ui.view.cascade.OnWheelChangedListener;
import com.nordabex.android.core.ui.view.cascade.RegionLoader;
import com.nordabex.android.core.ui.view.cascade.WheelView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.Gift;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 填写收货信息并兑换实物礼品
 */
public class GiftReceiverDialog extends BaseDialog implements View.OnClickListener,View.OnFocusChangeListener,OnWheelChangedListener {

    /**
     * Stays empty until updateCity runs, either from tapping the region row or from moving a
     * wheel. Until then validation rejects the form with the region error.
     */
    private String mCity="";
    EditText name_ext;
    EditText phone_ext;
    TextView city_txt;
    EditText detail_address_ext;

    private LinearLayout cityll;
    private LinearLayout address_view;
    private KeyboardHelper mSoftKeyBoardHelper;

    private String mName;
    private String mPhone;
    private String mAddress;

    private Gift mGift;
    private Dialog mPreDialog;
    private MallDialog mMallDialog;

    public GiftReceiverDialog(Context context,Gift gift,Dialog predialog,MallDialog mallDialog) {
        super(context);
        this.mPreDialog=predialog;
        this.mMallDialog=mallDialog;

        setContentView(R.layout.dialog_gift_receiver_info);

        name_ext=(EditText) findViewById(R.id.name_ext);
        phone_ext=(EditText) findViewById(R.id.phone_ext);
        city_txt=(TextView)findViewById(R.id.city_txt);
        detail_address_ext=(EditText) findViewById(R.id.detail_address_ext);
        cityll=(LinearLayout)findViewById(R.id.cityll);
        address_view=(LinearLayout)findViewById(R.id.address_view);

        cityll.setOnClickListener(this);
        findViewById(R.id.dialog_end_btn).setOnClickListener(this);
        name_ext.setOnFocusChangeListener(this);
        phone_ext.setOnFocusChangeListener(this);
        // Bound to the name field and used here only to hide the soft keyboard when the region
        // panel opens.
        mSoftKeyBoardHelper=new KeyboardHelper(name_ext);
        detail_address_ext.setOnFocusChangeListener(this);

        this.mGift=gift;

        // Created before setUpData, which builds its data and reads it at once.
        mDataProvider=new CascadeData();
        setUpViews();
        setUpListener();
        setUpData();
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_receiver_address;
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.dialog_end_btn){
            mName=name_ext.getText().toString();
            mPhone=phone_ext.getText().toString();
            mAddress=detail_address_ext.getText().toString();
            // mCity goes in as the third argument and the typed street address as the fourth, so
            // an unset region reports the city error before the address is checked.
            boolean isOk=isFieldsValid(mName, mPhone, mCity, mAddress);
            if(isOk){
                // The typed values are stored in fields first because mTask's doHttpWork reads
                // them from there when it builds the request.
                TaskRunner.runTaskWithoutDialog(getContext(), mTask);
            }
        }

        if(v.getId()==R.id.cityll){
            // Opening the panel highlights the row, shows the wheels and calls updateCity. That
            // sets mCity to the current selection even if the user never scrolls.
            cityll.setBackgroundResource(R.color.spliter);
            address_view.setVisibility(View.VISIBLE);
            updateCity();
            mSoftKeyBoardHelper.hide();
        }

    }

    /**
     * 验证完整性
     * */
    private boolean isFieldsValid(String name,String phone,String address,String detail){
        // Checks run in order: name, phone, region, street address. Only the first empty one is
        // reported. Only an exact empty string fails, so a field of spaces passes.
        boolean isOk = false;
        int resId = -1;
        Logger.log(name);
        if("".equals(name)) {
            resId = R.string.error_receiver_name_null;
        } else if("".equals(phone)) {
            resId =  R.string.error_receiver_phone_null;
        }else if("".equals(address)){
            resId=R.string.error_receiver_city_null;
        }else if("".equals(detail)){
            resId=R.string.error_receiver_address_null;
        }else{
            isOk=true;
        }

        // resId stays -1 only when every check passed. Otherwise the matching message is shown as
        // a toast and false is returned.
        if (resId == -1)
            isOk = true;
        else
            ToastUtils.show(mContext, resId);

        return isOk;
    }

    /*
     * 兑换礼物请求
     * */
    private TaskRunner.TaskCallback mTask=new HttpSimpleTask() {

        @Override
        protected void onDone(String body) throws JSONException {
            // Shows the success dialog, closes this form and the GiftInfoDialog it came from, then
            // has the mall re-fetch the student's praise balance.
            new GiftExchangeSucDialog(GiftReceiverDialog.this.getContext(),mGift).show();
            GiftReceiverDialog.this.dismiss();
            mPreDialog.dismiss();
            mMallDialog.updateBalance();

        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();

            // The name and the address are URL-encoded with the single-argument URLEncoder.encode,
            // which uses the platform default charset. The phone number is sent as typed.
            params.put("giftid", mGift.getId() + "");
            params.put("amount", GIFT_AMOUNT + "");
            params.put("consignee", URLEncoder.encode(mName));
            // The region text and the street text are joined with no separator into one address
            // value.
            params.put("address", URLEncoder.encode(mCity+mAddress));
            params.put("consignee_phone", mPhone);

            return httpGet("stu_gift/material_gift_exchange",params);
        }
    };
    /**
     * Each exchange request asks for one unit of the gift.
     */
    private final int GIFT_AMOUNT=1;

    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private CascadeData mDataProvider;



    private void setUpViews() {
        mViewProvince = (WheelView) findViewById(R.id.id_province);
        mViewCity = (WheelView) findViewById(R.id.id_city);
        mViewDistrict = (WheelView) findViewById(R.id.id_district);
    }

    private void setUpListener() {
        // 添加change事件
        mViewProvince.addChangedListener(this);
        // 添加change事件
        mViewCity.addChangedListener(this);
        // 添加change事件
        mViewDistrict.addChangedListener(this);
    }

    private void setUpData() {
        // Region data is loaded before buildData fills the province list and the lookup maps that
        // the update methods index into.
        RegionLoader.loadRegions(mContext);
        mDataProvider.buildData();

        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mDataProvider.provinces));
        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // Starts the cascade from the first province. updateCities already ends by calling
        // updateAreas, so updateAreas runs twice here.
        updateCities();
        updateAreas();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change rebuilds the cities and then the districts. A city change rebuilds the
        // districts. A district change only records the chosen district and its code, and only
        // when the current city has a district list. Any change then refreshes the displayed
        // region text.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict && mDataProvider.districtsByCity.get(mDataProvider.currentCity) != null) {
            mDataProvider.currentDistrict =mDataProvider.districtsByCity.get(mDataProvider.currentCity)[newValue];
            // The code comes from cityCodes under the key city name + "code", at the same index as
            // the chosen district.
            mDataProvider.currentCode=mDataProvider.cityCodes.get(mDataProvider.currentCity+"code")[newValue];
        }

        updateCity();
    }

    private void updateCity(){
        this.mCity=mDataProvider.currentProvince+mDataProvider.currentCity+mDataProvider.currentDistrict;
        city_txt.setText(mCity);
    }
    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        int cityPosition = mViewCity.getCurrentItem();
        // The city is the entry of the current province's city list at the city wheel's position.
        mDataProvider.currentCity =mDataProvider.citiesByProvince.get(mDataProvider.currentProvince)[cityPosition];
        String cityCode=mDataProvider.currentCity+"code";

        String[] areas =mDataProvider.districtsByCity.get(mDataProvider.currentCity);

        // A city with no district list gets one empty entry on the wheel, so currentDistrict
        // becomes "".
        if (areas == null) {
            areas = new String[] { "" };
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(mContext, areas));
        mViewDistrict.setCurrentItem(0);

        mDataProvider.currentDistrict = areas[0];

        // With no district, the code comes from provinceCodes under province name + "code" at the
        // city's position. Otherwise it is the city's first district code, matching the wheel
        // being reset to item 0.
        if("".equals(mDataProvider.currentDistrict)){
            String proviceCode=mDataProvider.currentProvince+"code";
            int[] codes =mDataProvider.provinceCodes.get(proviceCode);
            mDataProvider.currentCode=mDataProvider.provinceCodes.get(mDataProvider. currentProvince+"code")[cityPosition];
        }else{
            mDataProvider.currentCode=mDataProvider.cityCodes.get(cityCode)[0];
        }


    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        int pCurrent = mViewProvince.getCurrentItem();
        mDataProvider.currentProvince =mDataProvider.provinces[pCurrent];
        String[] cities =mDataProvider.citiesByProvince.get(mDataProvider.currentProvince);

        if (cities == null) {
            cities = new String[] { "" };
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext, cities));
        // Reset to the first city before updateAreas, which reads the city wheel's current item.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focusing any of the three text fields clears the row highlight and hides the wheel
        // panel. INVISIBLE keeps the panel's space in the layout.
        if(hasFocus){
            cityll.setBackgroundResource(R.color.transparent);
            address_view.setVisibility(View.INVISIBLE);
        }
    }

}
