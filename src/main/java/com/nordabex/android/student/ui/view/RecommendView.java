/*
 * Builds a horizontal strip of promotional images from the "common/get_rotation" endpoint. The
 * constructor starts the HTTP task at once with no dialog. onDone parses the JSON into mList and
 * calls initView, which adds one ImageView per item to the child LinearLayout R.id.ll. Tapping an
 * image opens a video player or a web dialog, depending on the item's type and URL. A parse
 * failure is only logged, and the strip then stays empty.
 */
package com.nordabex.android.student.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordabex.android.common.util.CommonUtil;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.ActivityWebviewDialog;
import com.nordabex.android.student.ui.MediaPlayerActivity;
import com.nordabex.android.student.ui.model.api.RotationItem;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import app.json.RotationListParser;

import java.util.List;

import org.json.JSONException;

public class RecommendView extends HorizontalScrollView {
    
    private ImageLoader mImageLoader;
    
    private List<RotationItem> mList;
    
    private Context mContext;
    
    /**
     * doHttpWork fetches the JSON and onDone consumes it; initView runs only after a successful
     * parse.
     */
    private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {
                             
                             protected void onDone(String jsonString) {
                                 try {
                                     RotationListParser parser = new RotationListParser();
                                     mList = parser.parseList(jsonString);
                                     initView();
                                 } catch (JSONException e) {
                                     Logger.error("common/get_rotation", e);
                                 }
                             }
                             
                             @Override
                             protected String doHttpWork() {
                                 return httpGet("common/get_rotation");
                             }
                             
                         };
    
    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageLoader = new ImageLoader(context);
        // The request starts as soon as the view is constructed, even before its children are
        // inflated.
        TaskRunner.runTaskWithoutDialog(context, mTask);
    }
    
    private void initView() {
        int imgWidth = getResources().getDimensionPixelSize(R.dimen.rotation_img_width);
        int imgHeight = getResources().getDimensionPixelSize(R.dimen.rotation_img_height);
        int padding = getResources().getDimensionPixelSize(R.dimen.common_margin_medium);
        // initView needs a LinearLayout with id ll among this view's children to hold the images.
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        // One LayoutParams instance is shared by every image, so all images get the same fixed
        // pixel width and height. The padding is applied inside that box.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHeight);
        
        for (int i = 0; i < mList.size(); i++) {
            View view = new ImageView(mContext);
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setPadding(padding, padding, padding, padding);
            ((ImageView) view).setImageResource(R.drawable.rotation_default);
            
            // The URL is handed to the loader unchecked.
            String pic = mList.get(i).getPicUrl();
            
            // The default placeholder stays visible until display replaces it.
            mImageLoader.display(pic, ((ImageView) view));
            
            ll.addView(view, params);
            // A final copy of i is needed for capture in the listener; the item is read from mList
            // again at click time.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    RotationItem item = mList.get(position);
                    
                    // 类型 0 为视频，类型 1 为网页
                    if (item.getType() == 0 && !TextUtils.isEmpty(item.getVideoUrl())) {
                        // The player starts only when CommonUtil.isFastClick() returns false.
                        // Other type values, and types whose URL is empty, do nothing.
                        if (!CommonUtil.isFastClick()) {
                            MediaPlayerActivity.start(getContext(), item.getVideoUrl(), item.getName());
                        }
                    } else if (item.getType() == 1 && !TextUtils.isEmpty(item.getWebUrl())) {
                        // Unlike the video branch, the web dialog has no fast-click check.
                        new ActivityWebviewDialog(mContext, item.getWebUrl(), item.getName()).show();
                    }
                }
            });
        }
    }
    
}
