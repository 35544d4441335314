// Stand-in for the Alibaba OpenIM (mobileim) SDK: a customer-service contact.
package com.alibaba.mobileim.conversation;

public class EServiceContact {
    public final String serviceId;
    public final int groupId;

    public EServiceContact(String serviceId, int groupId) {
        this.serviceId = serviceId;
        this.groupId = groupId;
    }
}
