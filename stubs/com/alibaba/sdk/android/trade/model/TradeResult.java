// Stand-in for the Alibaba (Taobao) trade SDK: the orders a trade paid and failed.
package com.alibaba.sdk.android.trade.model;

import java.util.ArrayList;
import java.util.List;

public class TradeResult {
    public List<Long> paySuccessOrders = new ArrayList<Long>();
    public List<Long> payFailedOrders = new ArrayList<Long>();
}
