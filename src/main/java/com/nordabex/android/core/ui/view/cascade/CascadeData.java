/*
 * Flattens the static Region province tree into arrays for cascading pickers: province names, city
 * names per province, district names per city, and the matching code arrays. It then picks the
 * first province, city and district as the initial selection. buildData reads
 * Region.getProvinces() directly, so the tree must already be filled, for example by
 * RegionLoader.loadRegions.
 */
package com.nordabex.android.core.ui.view.cascade;

import com.nordabex.android.core.ui.view.cascade.Region.City;
import com.nordabex.android.core.ui.view.cascade.Region.District;
import com.nordabex.android.core.ui.view.cascade.Region.Province;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Flattens the Region tree into name arrays, and code arrays keyed by name, for cascading
 * pickers.
 */
public class CascadeData {

	public String[] provinces;
	public String currentProvince;
	public String currentCity;
	/**
	 * 市区域
	 */
	public Map<String, String[]> citiesByProvince = new HashMap<String, String[]>();
	/**
	 * 区域
	 */
	public Map<String, String[]> districtsByCity = new HashMap<String, String[]>();

	/**
	 * Keyed by province name plus "code"; each value holds that province's city codes, in the same
	 * order as the names in citiesByProvince.
	 */
	public Map<String, int[]> provinceCodes = new HashMap<String, int[]>();
	/**
	 * Keyed by city name plus "code"; each value holds that city's district codes, in the same
	 * order as the names in districtsByCity.
	 */
	public Map<String, int[]> cityCodes = new HashMap<String, int[]>();
	
	/**
	 * Stays empty when the first city has no districts; buildData checks this to choose
	 * currentCode.
	 */
	public String currentDistrict = "";
	public int currentCode = 0;

	public void buildData() {
		Vector<Province> pros = Region.getProvinces();
		
		provinces = new String[pros.size()];
		for (int i=0;i<pros.size();i++) {
			Province pro = pros.get(i);
			provinces[i] = pro.getName();
			String[] cities = new String[pro.getCities().size()];
			int citieCodeArray[] = new int[pro.getCities().size()];
			for (int j=0;j<pro.getCities().size();j++) {
				City city = pro.getCities().get(j);
				cities[j] = city.getName();
				citieCodeArray[j] = city.getCode();
				// A city without districts still appears in its province's name and code arrays,
				// but gets no entry in districtsByCity or cityCodes.
				if(city.getDistricts()==null){
					continue;
				}
				String dists[] = new String[city.getDistricts().size()];
				int distCodeArray[] = new int[city.getDistricts().size()];
				for(int k=0;k<city.getDistricts().size();k++){
					District dist = city.getDistricts().get(k);
					dists[k] = dist.getName();
					distCodeArray[k] = dist.getCode();
				}
				// Keyed by name only, so when two cities share a name the later one's districts
				// replace the earlier one's.
				districtsByCity.put(city.getName(), dists);
				cityCodes.put(city.getName()+"code", distCodeArray);
			}
			citiesByProvince.put(pro.getName(), cities);
			provinceCodes.put(pro.getName()+"code", citieCodeArray);
		}
		// Requires at least one province, and its first city must exist.
		currentProvince = provinces[0];
		currentCity = pros.get(0).getCities().get(0).getName();
		if (pros.get(0).getCities().get(0).getDistricts() != null) {
			currentDistrict = pros.get(0).getCities().get(0).getDistricts()
					.get(0).getName();
			
		}
		// currentCode becomes the first district's code when that city has districts, and the
		// first city's code otherwise.
		if (("").equals(currentDistrict)) {
			currentCode = pros.get(0).getCities().get(0).getCode();
			
		} else {
			currentCode = pros.get(0).getCities().get(0).getDistricts()
					.get(0).getCode();
			
		}
	}
	

}
