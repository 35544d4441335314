/*
 * Holds a named group with a cid and a list of PackageInfo entries, each with a nested Param, all
 * as public fields with no accessors.
 */
package com.nordabex.android.student.ui.model.api;

import com.nordabex.android.common.util.Keep;

import java.util.List;

@Keep 
public class TaoHorizontalItem {
	public String name;
	public int cid;
	public List<PackageInfo> list;
	
	@Keep 
	public static class PackageInfo{
		public String img_url;
		public String sub_title;
		public Param param;
		public int tag_type;
		public String itemId;
		
		@Keep 
		public static class Param{
			public String _viewType;
			public String isv_code;
		}
	}
}
