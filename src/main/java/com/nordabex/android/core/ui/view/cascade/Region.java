package com.nordabex.android.core.ui.view.cascade;

import java.util.Vector;

/**
 * The province, city and district tree filled by RegionLoader.
 */
public class Region {

	private static Vector<Province> provinces;

	public static Vector<Province> getProvinces() {
		return provinces;
	}

	public static void setProvinces(Vector<Province> list) {
		provinces = list;
	}

	public static class District {
		private int code;
		private String name;

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public static class City extends District {
		private Vector<District> districts;

		public Vector<District> getDistricts() {
			return districts;
		}

		public void setDistricts(Vector<District> districts) {
			this.districts = districts;
		}
	}

	public static class Province extends District {
		private Vector<City> cities;

		public Vector<City> getCities() {
			return cities;
		}

		public void setCities(Vector<City> cities) {
			this.cities = cities;
		}
	}
}
