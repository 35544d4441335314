/*
 * Parses the JSON asset into the static Region province tree and answers name lookups against that
 * tree. loadRegions gets the asset text from readAsset and builds a Province for each key, in
 * sorted key order. Each province object holds a "name" and a "cell" object of cities, and each
 * city may hold its own "cell" object of districts, sorted the same way. Every key is parsed as
 * that entry's integer code. getRegionName only searches what loadRegions has already added.
 */
package com.nordabex.android.core.ui.view.cascade;

import android.content.Context;

import com.nordabex.android.core.ui.view.cascade.Region.City;
import com.nordabex.android.core.ui.view.cascade.Region.Province;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the static Region province, city and district tree from the "Region.dat" asset, a JSON
 * object whose keys are numeric code strings.
 */
public class RegionLoader {

	/**
	 * Always appends to Region.getProvinces() and never replaces it, so a second call adds every
	 * province again.
	 */
	public static void loadRegions(Context context) {
		String s = readAsset(context, "Region.dat");

		JSONObject rJsonObject = null;
		try {
			rJsonObject = new JSONObject(s);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Iterator<String> iterator = rJsonObject.keys();
		List<String> l = new ArrayList<String>();
		while (iterator.hasNext()) {
			String hashKey = iterator.next();
			l.add(hashKey);
		}
		// The keys are sorted as strings, so codes of equal length come out in numeric order, but
		// "100" still sorts before "20".
		Collections.sort(l);
		for (int i = 0; i < l.size(); i++) {
			String hashKey = l.get(i);

			JSONObject pJsonObject = null;
			try {
				pJsonObject = rJsonObject.getJSONObject(hashKey);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String pValue = (String) pJsonObject.opt("name");
			JSONObject cellJson = pJsonObject.optJSONObject("cell");

			Region.Province province = new Region.Province();
			// The key must be a decimal integer, or parseInt throws NumberFormatException.
			province.setCode(Integer.parseInt(hashKey));
			province.setName(pValue);

			// Makes sure the city vector exists before the cities below are added to it.
			if(province.getCities()==null){
				province.setCities(new Vector<Region.City>());
			}
			
			if(Region.getProvinces()==null){
				Region.setProvinces(new Vector<Region.Province>());
			}
			// The province is added before its cities are filled in, so the shared vector holds
			// the same object that later receives them.
			Region.getProvinces().add(province);
			
			// optJSONObject returns null when "cell" is absent, so every province entry is
			// expected to carry a city object.
			Iterator<String> cityIterator = cellJson.keys();
			List<String> cl = new ArrayList<String>();
			while (cityIterator.hasNext()) {
				String cityhashKey = cityIterator.next();
				cl.add(cityhashKey);
			}
			Collections.sort(cl);

			for (int j = 0; j < cl.size(); j++) {
				String chashKey = cl.get(j);

				JSONObject cJsonObject = null;
				try {
					cJsonObject = cellJson.getJSONObject(chashKey);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String cValue = (String) cJsonObject.opt("name");
				JSONObject distJson = cJsonObject.optJSONObject("cell");
				Region.City city = new Region.City();
				city.setCode(Integer.parseInt(chashKey));
				city.setName(cValue);
				if(province.getCities()==null){
					province.setCities(new Vector<Region.City>());
				}
				province.getCities().add(city);

				// Districts are optional; a city without a "cell" object gets no districts added
				// here.
				if (distJson != null) {
					Iterator<String> distJsonIterator = distJson.keys();
					List<String> dl = new ArrayList<String>();
					while (distJsonIterator.hasNext()) {
						String dhashKey = distJsonIterator.next();
						dl.add(dhashKey);
					}
					Collections.sort(dl);

					for (int k = 0; k < dl.size(); k++) {
						String dhashKey = dl.get(k);
						JSONObject dJsonObject = null;
						try {
							dJsonObject = distJson.getJSONObject(dhashKey);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						String dValue = (String) dJsonObject.opt("name");
						Region.District district = new Region.District();
						district.setCode(Integer.parseInt(dhashKey));
						district.setName(dValue);
						if (city.getDistricts() == null) {
							city.setDistricts(new Vector<Region.District>());
						}
						city.getDistricts().add(district);
					}
				}
			}
		}
	}

	/**
	 * Finds the province by code, then the city by code within it, and returns "province,city". A
	 * province with exactly one city returns just its own name, whatever citycode is passed. When
	 * no province and city match, a fixed fallback string is returned.
	 */
	public static String getRegionName(int provincecode, int citycode){
		for (int i = 0; i < Region.getProvinces().size(); i++) {
			Province province = Region.getProvinces().get(i);
			if(province.getCode()!=provincecode){
				continue;
			}
			String pro = province.getName();
			if(Region.getProvinces().get(i).getCities().size()==1){
				return pro;
			}
			for (int j = 0; j < province.getCities().size(); j++) {
				City city = province.getCities().get(j);
				if(city.getCode()==citycode){
					String cc = city.getName();
					return pro + "," + cc;
				}
			}
		}
		
		return "未知";
	}
	
	/**
	 * Reads the asset into a String using the platform default charset. If opening or reading
	 * fails, it prints the stack trace and returns "".
	 */
	public static String readAsset(Context context, String fileName) {
		String result = "";
		try {
			InputStream in = context.getResources().getAssets()
					.open(fileName);
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			result = new String(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
