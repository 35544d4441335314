/*
 * Fetches a payment picture for an order and shows it once it has downloaded. The constructor
 * starts an HTTP task. Its doHttpWork requests the picture address using the order id, and onDone
 * reads pic_url from the reply and passes it to ImageLoader, which fills scan_img. The right
 * button reports payment and closes both this dialog and the OrderInfoDialog that opened it.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.lesson.model.OrderInfo;
import http.HttpSimpleTask;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.TaskRunner;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayScanDialog extends BaseDialog {
    private OrderInfo mOrder;
    private OrderInfoDialog mOrderInfoDialog;
    private ImageView scan_img;
    /**
     * Created in a field initializer, so it exists before the constructor body runs. It reads
     * mOrder and scan_img only when it runs, after the constructor has set them.
     */
    private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {
        @Override
        protected void onDone(String content) throws JSONException {
            // new JSONObject throws JSONException if the reply is not a JSON object, and onDone
            // passes that exception on to its caller.
            String url = new JSONObject(content).optString("pic_url");
            ImageLoader imageLoader = new ImageLoader(PayScanDialog.this.mContext);
            imageLoader.load(url, new ImageLoader.ImageLoadListener() {
                @Override // com.nordabex.android.util.ImageLoader.ImageLoadListener
                public void onLoadFinished() {
                }

                @Override // com.nordabex.android.util.ImageLoader.ImageLoadListener
                public void onBitmapLoaded(String uri, Bitmap bitmap) {
                    // Only a successful load changes the image; the completion and failure
                    // callbacks leave it as it is.
                    PayScanDialog.this.scan_img.setImageBitmap(bitmap);
                }

                @Override // com.nordabex.android.util.ImageLoader.ImageLoadListener
                public void onLoadFailed(Throwable e) {
                }
            });
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<>();
            params.put("orderid", PayScanDialog.this.mOrder.getId());
            return httpGet("stu_order/get_alipay_pic", params);
        }
    };

    public PayScanDialog(Context context, OrderInfo order, OrderInfoDialog orderInfoDialog) {
        super(context);
        this.mOrder = order;
        this.mOrderInfoDialog = orderInfoDialog;
        setContentView(R.layout.dialog_pay_scan);
        this.scan_img = (ImageView) findViewById(R.id.scan_img);
        // Must come after mOrder and scan_img are assigned, because the task reads both.
        TaskRunner.runTaskWithoutDialog(this.mContext, this.mTask);
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getTitleResId() {
        return R.string.title_pay_scan;
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected int getRightResId() {
        return R.string.order_status_have_pay;
    }

    @Override // com.nordabex.android.core.ui.dialog.BaseDialog
    protected void onClickRightBtn() {
        // Closes this dialog first and then the order dialog that was passed to the constructor.
        dismiss();
        this.mOrderInfoDialog.dismiss();
    }
}
