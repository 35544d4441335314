/*
 * Sets up a player screen's header: the back button, the title, an optional list of extra videos
 * and the header's slide animations. The media controller's show, hide and auto-hide callbacks
 * drive an AnimationHelper on the header, so the header follows the player controls, and hiding
 * also closes the video list popup. The back button either finishes the activity at once or first
 * sends a review flag for the lesson and shows a praise popup, finishing when that popup is done.
 */
package com.nordabex.android.core.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.manager.PraisePopup;
import com.nordabex.android.core.ui.VideoActivity;
import com.nordabex.android.core.ui.widget.ListPopup;
import com.nordabex.android.core.ui.widget.MediaPlayerController;
import com.nordabex.android.student.R;
import com.nordabex.android.util.TaskRunner;

import app.service.UserServiceAccess;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class PlayerHeaderHelper {

    private View header;

    private ListPopup popup;

    private AnimationHelper mAnimationHelper;

    public PlayerHeaderHelper(final Activity activity, final MediaPlayerController controller, String title,
            final boolean isReviewable, final int lessonId, Set<String> mediaSet) {
        activity.findViewById(ResourceIds.Id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only a reviewable lesson with a positive id, opened by a student, goes through
                // the review request; every other case finishes straight away.
                if (isReviewable && lessonId > 0 && UserServiceAccess.isStudent()) {
                    TaskRunner.runTaskWithoutDialog(activity, new HttpSimpleTask() {
                        @Override
                        protected void onDone(String content) throws JSONException {
                            new PraisePopup().showFromJson(activity, content, activity.findViewById(ResourceIds.Id.btn_back), new PraisePopup.PraiseListener() {
                                @Override
                                public void onDone() {
                                    activity.finish();
                                }
                            });
                        };

                        @Override
                        public void onError() {
                            // A failed request still closes the screen, so the back press is not
                            // left without effect.
                            super.onError();
                            activity.finish();
                        };

                        @Override
                        protected String doHttpWork() {
                            Map<String, String> parameters = new HashMap<String, String>();
                            parameters.put("lessonid", "" + lessonId);
                            // GET to the review flag endpoint with the lesson id as the only
                            // parameter; the response body is what the praise popup parses.
                            return httpGet("stu_lesson/set_review_flag", parameters);
                        }
                    });
                } else {
                    activity.finish();
                }
            }
        });

        ((TextView) activity.findViewById(R.id.header_title)).setText(title);

        header = activity.findViewById(R.id.header);

        // The more button and popup exist only for a non-empty media set; otherwise popup stays
        // null, which onHide checks.
        if (mediaSet != null && mediaSet.size() > 0) {
            View moreButton = activity.findViewById(ResourceIds.Id.btn_more);
            moreButton.setVisibility(View.VISIBLE);

            popup = new ListPopup(activity);

            Map<String, String> map = new HashMap<String, String>(mediaSet.size());

            String prefix = activity.getString(ResourceIds.StringResources.video);
            int idx = 1;

            // Each media key is labelled with the localized video prefix plus a 1-based counter in
            // the set's iteration order, so three keys give prefix1, prefix2 and prefix3.
            for (String key : mediaSet) {
                map.put(key, prefix + idx);
                idx++;
            }

            popup.init(map, new ListPopup.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index, Map.Entry<String, String> item) {
                    controller.pause();
                    VideoActivity.startVideo(activity, item.getKey());
                }
            });

            popup.setAnchorViewSticky(moreButton);
        }

        // mCallback is a field initializer, which runs before this constructor body, so it is
        // already set here.
        controller.setCallback(mCallback);

        mAnimationHelper = new AnimationHelper(activity, header, ResourceIds.AnimIds.slide_in_from_top,
                ResourceIds.AnimIds.slide_out_to_top);
    }

    private MediaPlayerController.PlayerControlListener mCallback = new MediaPlayerController.PlayerControlListener() {

        @Override
        public void onShow() {
            mAnimationHelper.show();
        }

        @Override
        public void onHide() {
            mAnimationHelper.hide();
            if (popup != null) {
                popup.dismiss();
            }
        }

        @Override
        public void onAutoHide() {
            mAnimationHelper.startHideAnimation();
        }
    };
}
