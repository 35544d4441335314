// Stand-in for the Alibaba OpenIM (mobileim) SDK: resource lookup by name.
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.YWChannel;

public class ResourceLoader {
    public static int getStringIdByName(String name) {
        return YWChannel.getResources().getIdentifier(name, "string", YWChannel.getPackageName());
    }
}
