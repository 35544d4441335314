/*
 * Reads the JSON asset Region.dat, whose top-level keys are region codes mapped to objects with a
 * name and an optional cell object of the same shape. loadRegions fills two parallel lists, while
 * findRegionName re-reads the asset and searches up to three levels. Both use readAsset, which
 * returns an empty string on failure, so the JSONObject constructor then throws JSONException.
 */
package com.nordabex.android.common.util;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionLoader {
	private List<String> codes = new ArrayList<String>();
	private List<String> names = new ArrayList<String>();

	public void loadRegions(Context context) throws JSONException {
		String regionFile = readAsset(context, "Region.dat");

		JSONObject obj = new JSONObject(regionFile);

		Iterator<?> str1 = obj.keys();
		while (str1.hasNext()) {
			String str = str1.next().toString();
			codes.add(str);
			// Codes end in ascending string order, and names is filled afterwards so names.get(i)
			// belongs to codes.get(i).
			Collections.sort(codes);
		}
		for (int i = 0; i < codes.size(); i++) {
			JSONObject o = obj.getJSONObject(codes.get(i));
			names.add(o.getString("name"));
		}
	}

	/**
	 * Reads as many bytes as available() reports in one read call and decodes them with the
	 * platform default charset.
	 */
	public static String readAsset(Context ctx, String assetName) {
		String text = "";
		try {
			// get input stream for text
			InputStream is = ctx.getResources().getAssets().open(assetName);
			// check size
			int size = is.available();
			// create buffer for IO
			byte[] buffer = new byte[size];
			// get data to buffer
			is.read(buffer);
			is.close();
			text = new String(buffer);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return text;
	}

	/**
	 * The result joins the names along the path, so a code found at the second level returns its
	 * parent's name followed by its own; an unknown code returns "".
	 */
	public static String findRegionName(Context context, String code) throws JSONException {
		String regionName = "";
		String regionFile = readAsset(context, "Region.dat");
		JSONObject obj = new JSONObject(regionFile);

		Iterator<?> obj1 = obj.keys();
		while (obj1.hasNext()) {
			String str = obj1.next().toString();
			JSONObject region = obj.getJSONObject(str);
			regionName = region.getString("name");
			if (code.equals(str)) {
				return regionName;
			}
			if (region.has("cell")) {
				JSONObject o2 = region.getJSONObject("cell");
				Iterator<?> ob1 = o2.keys();
				while (ob1.hasNext()) {
					String str1 = ob1.next().toString();
					JSONObject subRegion = o2.getJSONObject(str1);
					String regionName2 = subRegion.getString("name");
					if (code.equals(str1)) {
						return regionName + regionName2;
					}
					if (subRegion.has("cell")) {
						JSONObject o3 = subRegion.getJSONObject("cell");
						Iterator<?> ob2 = o3.keys();
						while (ob2.hasNext()) {
							String str2 = ob2.next().toString();
							JSONObject d = o3.getJSONObject(str2);
							String regionName3 = d.getString("name");
							if (code.equals(str2)) {
								return regionName + regionName2 + regionName3;
							}
						}
					}
				}
			}
		}
		return "";
	}

	public List<String> getCodes() {
		return codes;
	}

	public void setCodes(List<String> codes) {
		this.codes = codes;
	}

	public List<String> getNames() {
		return names;
	}

	public void setNames(List<String> names) {
		this.names = names;
	}
}
