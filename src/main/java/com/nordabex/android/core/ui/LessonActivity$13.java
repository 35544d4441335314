/*
 * Dispatches the lesson activity's state messages on msg.what and reads and writes the activity's
 * fields directly. Those messages drive the loading and device-info dialogs, saved lesson nodes,
 * finishing, likes, interaction and voice grants, votes, question races and checks, lotteries, and
 * the start of local-data loading. Messages 0, 7 and 6 re-post themselves to mStateHandler every
 * 200 ms until mUIReady is set. Message 1 may post 3 to replay a saved node. Message 6 starts a
 * LessonActivity$13$2 task that reaches the activity back through this handler's field.
 */
package com.nordabex.android.core.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nordabex.android.common.util.AppContext;
import com.resources.ids.core.ImageIds;
import com.resources.ids.core.LayoutIds;
import com.resources.ids.core.text.StringIds;
import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.TmErrorInfo;
import com.nordabex.android.common.util.BeepManager;
import com.nordabex.android.common.util.ToastUtil;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.CoreApplication;
import com.nordabex.android.core.account.SoundPlayer;
import com.nordabex.android.core.prefs.LessonPrefs;
import com.nordabex.android.core.ui.dialog.SelectionDialog;
import com.nordabex.android.core.ui.dialog.lesson.DeviceInfoDialog;
import com.nordabex.android.core.ui.dialog.lesson.QuestionChartDialog;
import com.nordabex.android.download.CountdownTimer;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;

import java.util.Map;

final class LessonActivity$13 extends Handler {
    /**
     * Shared with LessonActivity$13$2 and the device-info callback, which reach the activity only
     * through this field.
     */
    final LessonActivity activity;

    LessonActivity$13(LessonActivity arg0) {
        activity = arg0;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0 || msg.what == 7) {
            // The same what is re-posted after 200 ms, so 0 and 7 keep retrying until the UI is
            // ready.
            if (!activity.mUIReady) {
                activity.mStateHandler.sendEmptyMessageDelayed(msg.what, 200);
                return;
            }

            // Created once and reused; message 1 later dismisses it if it exists.
            if (activity.mProgressDialog == null) {
                activity.mProgressDialog = new ProgressDialog(activity);
                activity.mProgressDialog.setCanceledOnTouchOutside(false);
                activity.mProgressDialog.setMessage(activity.getString(StringIds.progressMessage));
            }

            final boolean offline = AppConstants.isTesting;
            // Message 7 switches volume keys to the voice-call stream. A parent goes straight to
            // onBeforeLoadLocal; anyone else passes the device-info step first.
            if (msg.what == 7) {
                activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                if (CoreApplication.getInstance().isParent()) {
                    activity.onBeforeLoadLocal();
                } else {
                    activity.mProgressDialog.dismiss();
                    DeviceInfoDialog.DeviceInfoCallback callback =
                            new DeviceInfoDialog.DeviceInfoCallback() {
                                private LessonActivity$13 handler = LessonActivity$13.this;

                                @Override
                                public void onConfirm() {
                                    // The null check is needed because onConfirm is also called
                                    // directly below when no fragment was ever shown.
                                    if (handler.activity.mDeviceInfoFragment != null) {
                                        handler.activity.mDeviceInfoFragment.dismiss();
                                        handler.activity.mDeviceInfoFragment = null;
                                    }
                                    handler.activity.onBeforeLoadLocal();
                                }

                                @Override
                                public void onCancel() {
                                    handler.activity.finish();
                                }
                            };
                    activity.mDeviceInfoDialog = new DeviceInfoDialog(
                            activity, activity.mLessonId, activity.mRoom, callback);

                    // When onShowDeviceInfo returns false, confirm runs at once, so loading
                    // continues without user input.
                    if (activity.onShowDeviceInfo()) {
                        activity.mDeviceInfoFragment =
                                DeviceInfoDialog.DeviceInfoFragment.create(activity.mDeviceInfoDialog);
                        activity.mDeviceInfoFragment.show(
                                activity.getFragmentManager(), "deviceinfo");
                    } else {
                        callback.onConfirm();
                    }
                }
            } else if ((activity.mDeviceInfoDialog == null || !activity.mDeviceInfoDialog.isShowing()) &&
                    !activity.mProgressDialog.isShowing() && activity.mDeviceInfoFragment == null) {
                Logger.debug("lesson deviceinfo show " + msg.what);
                activity.mProgressDialog.show();
            }
        } else if (msg.what == 1) {
            Logger.debug("lesson HANDLER_MSG_READY");
            if (activity.mProgressDialog != null) {
                activity.mProgressDialog.dismiss();
            }
            // Open, answer, small and bot modes skip the saved-status path. Only open and small
            // show the ready toast, and not when mFromStop is set.
            if (activity.mOpen || activity.mAnswer || activity.mSmall || activity.mBot) {
                if (activity.mOpen || activity.mSmall) {
                    if (!activity.mFromStop) {
                        ToastUtil.show(AppContext.getContext(), StringIds.lessonReadyToast);
                    }
                }
            } else {
                // An empty saved node shows the wait screen. Any other node is stored as pending
                // and replayed through message 3.
                LessonPrefs status = activity.getLessonStatus();
                if (TextUtils.isEmpty(status.getNode())) {
                    activity.showLessonWait();
                } else {
                    activity.mPendingNode = status.getNode();
                    activity.mStateHandler.sendEmptyMessage(3);
                }
            }
        } else if (msg.what == 2) {
            // The comment result is set only when mNeedComment is true and the countdown is at
            // most 300. For example, 120 sets result -1 with the lesson and teacher extras, while
            // 301 only logs. finishImpl runs in both cases.
            if (activity.mNeedComment && activity.mBoardToolbar.getCountdown() <= 300) {
                Intent intent = new Intent();
                intent.putExtra("extra_result_end", true);
                intent.putExtra("extra_lesson_id", activity.mLessonId);
                intent.putExtra("extra_teacher_id", activity.mTeacherId);
                activity.setResult(-1, intent);
                Logger.info("lesson finish with comment " + activity.mTeacherId);
            } else {
                Logger.info("lesson finish no comment " + activity.mNeedComment + " " + activity.mBoardToolbar.getCountdown());
            }
            activity.finishImpl();
        } else if (msg.what == 3) {
            // Status is saved before the pending node is applied. Begin and resume dismiss the
            // state dialog, pause shows the break, end shows the off screen, and any other node
            // only saves.
            activity.saveLessonStatus();
            if ("begin".equals(activity.mPendingNode) || "resume".equals(activity.mPendingNode)) {
                if (activity.mLessonStateDialog != null) {
                    activity.mLessonStateDialog.dismiss();
                }
            } else if ("pause".equals(activity.mPendingNode)) {
                LessonPrefs status = activity.getLessonStatus();
                // A saved break countdown replaces mCountdownBreak only when it is positive; zero
                // keeps the current value.
                if (status.getBreakCountdown() > 0) {
                    activity.mCountdownBreak = status.getBreakCountdown();
                }
                activity.showLessonBreak(CountdownTimer.formatTime(activity.mCountdownBreak));
            } else if ("end".equals(activity.mPendingNode)) {
                activity.showLessonOff();
            }
        } else if (msg.what == 4) {
            Logger.debug("lesson update like before " + activity.mLikeCount);
            // Pre-increment hands the new count to the toolbar before saving. For example, a count
            // of 4 passes 5.
            activity.mBoardToolbar.updateLike(++activity.mLikeCount, activity.mBoardToolbar);
            activity.saveLessonStatus();
        } else if (msg.what == 8) {
            Logger.debug("lesson HANDLER_MSG_NODE_INTERACTION " + msg.arg1);
            // A positive arg1 starts interaction; zero or a negative value stops it. The banner's
            // second argument is true only when stopping.
            boolean start = msg.arg1 > 0;
            activity.toggleInteraction(start);
            activity.mMessageBanner.addMessage(activity.getString(
                    start ? StringIds.interactionOnMessage : StringIds.interactionOffMessage), start ? false : true);
        } else if (msg.what == 9) {
            activity.forceOut();
        } else if (msg.what == 10) {
            Map<String, String> img = ((Command) msg.obj).getNestedParams("image");
            activity.showFloatImage(img);
        } else if (msg.what == 11) {
            activity.onGrantVoice();
        } else if (msg.what == 12) {
            activity.onRevokeVoice();
        } else if (msg.what == 13) {
            Command command = (Command) msg.obj;
            String sessionId = command.getSessionId();
            // Keeps the text after the last slash. For example, "room/abc" gives "abc", and an id
            // with no slash gives lastIndexOf -1, so substring(0) keeps it whole. The state passed
            // is 2 for a talkingstate node and 3 otherwise.
            sessionId = sessionId.substring(sessionId.lastIndexOf("/") + 1);
            activity.onUserVoiceStateChanged(sessionId, "talkingstate".equals(command.getNode()) ? 2 : 3);
        } else if (msg.what == 14) {
            Command command = (Command) msg.obj;
            // The selection dialog is built on the first vote and later only gets new items. The
            // chart dialog is also built once, from the room's chart data, and has its options and
            // title refreshed on every vote.
            if (activity.mVoteSelectionDialog == null) {
                activity.mVoteSelectionDialog = new SelectionDialog(activity,
                        command.getPairs(), activity.mVoteSelectionCallback, LayoutIds.voteSelection,
                        LayoutIds.voteSelectionItem, activity.getString(StringIds.voteSelectionTitle));
            } else {
                activity.mVoteSelectionDialog.updateItems(command.getPairs());
            }
            activity.mVoteSelectionDialog.show();

            if (activity.mVoteChartDialog == null) {
                activity.mVoteChartDialog = new QuestionChartDialog(
                        activity, activity.mRoom.getChartData(), null);
            }
            activity.mVoteChartDialog.updateOptionItems(command.getPairs());
            activity.mVoteChartDialog.setTitleText(activity.getString(StringIds.voteChartTitle));
            activity.mVoteChartDialog.showAttrs(false);
        } else if (msg.what == 15) {
            Command command = (Command) msg.obj;
            // Vote status reaches the chart only while the selection dialog is closed.
            if (activity.mVoteChartDialog != null && !activity.mVoteSelectionDialog.isShowing()) {
                activity.mVoteChartDialog.updateSelections(command.getStatus());
            }
        } else if (msg.what == 16) {
            Object obj = msg.obj;
            if (activity.mVoteChartDialog != null) {
                activity.mVoteChartDialog.dismiss();
            }
            if (activity.mVoteSelectionDialog != null) {
                activity.mVoteSelectionDialog.dismiss();
            }
        } else if (msg.what == 17) {
            Object obj = msg.obj;
        } else if (msg.what == 18) {
            Command command = (Command) msg.obj;
            // Question chart selections are not updated while the race dialog is showing.
            if (activity.mQuestionChartDialog != null &&
                    !(activity.mQuestionRaceDialog != null && activity.mQuestionRaceDialog.isShowing())) {
                activity.mQuestionChartDialog.updateSelections(command.getStatus());
            }
        } else if (msg.what == 19) {
            Command command = (Command) msg.obj;
            activity.mQuestionChoicePanel.hide();
            // The choice panel is hidden in every case; the chart shows the answer only for a
            // positive value.
            if (activity.mQuestionChartDialog != null && command.getValue() > 0) {
                activity.mQuestionChartDialog.updateAnswer(command.getValue());
                activity.mQuestionChartDialog.show();
            }
        } else if (msg.what == 21) {
            Command command = (Command) msg.obj;
            // Non-positive values are ignored. A winnerId of "no winner" is passed as the name
            // with not-self, an empty face and time 0. Any other id is resolved to self flag, name
            // and face, with useTime rounded to an int.
            if (command.getValue() > 0) {
                activity.mQuestionChoicePanel.hide();
                String imId = command.getParam("winnerId");
                if (activity.mQuestionRaceDialog != null) {
                    if ("no winner".equals(imId)) {
                        activity.mQuestionRaceDialog.updateAnswer(command.getValue(), false, imId, "", 0);
                    } else  {
                        activity.mQuestionRaceDialog.updateAnswer(command.getValue(),
                                activity.isSelf(imId), activity.getUserName(imId),
                                activity.getUserFace(imId), Logger.parseRoundedInt(command.getParam("useTime")));
                    }
                    activity.mQuestionRaceDialog.show();
                }
            }
        } else if (msg.what == 22) {
            Command command = (Command) msg.obj;
            String imId = command.getStatus();
            // The image dialog is closed before the check dialog shows the user named in the
            // command status.
            activity.mImageDialog.dismiss();
            activity.mQuestionCheckDialog.show(activity.isSelf(imId),
                    activity.getUserName(imId), activity.getUserFace(imId));
        } else if (msg.what == 23) {
            activity.mImageDialog.dismiss();
            Command command = (Command) msg.obj;
            String imId = command.getStatus();
            boolean self = activity.isSelf(imId);
            // mDrumBeepManager is shared with message 29 and built with whichever sound comes
            // first. The file name is passed on every play call. A self answer plays the answer
            // sound and grants voice; for anyone else, an existing manager is stopped.
            if (self) {
                if (activity.mDrumBeepManager == null) {
                    activity.mDrumBeepManager = new BeepManager(activity, "your_turn_answer.mp3", true);
                }
                activity.mDrumBeepManager.play("your_turn_answer.mp3", false);
                activity.onGrantVoice();
            } else {
                if (activity.mDrumBeepManager != null) {
                    activity.mDrumBeepManager.stop();
                }
            }
            activity.mQuestionCheckDialog.showResult(self, activity.getUserName(imId), activity.getUserFace(imId));
        } else if (msg.what == 24) {
            // Dismisses all question UI, checking each piece for null.
            Object obj = msg.obj;
            if (activity.mQuestionChartDialog != null) {
                activity.mQuestionChartDialog.dismiss();
            }
            if (activity.mQuestionChoicePanel != null) {
                activity.mQuestionChoicePanel.hide();
            }
            if (activity.mQuestionRaceDialog != null) {
                activity.mQuestionRaceDialog.dismiss();
            }
        } else if (msg.what == 25) {
            Command command = (Command) msg.obj;
            // Any earlier gain dialog is dismissed and reset before the begin dialog shows the
            // member and prize counts.
            if (activity.mLotteryGainDialog != null) {
                activity.mLotteryGainDialog.dismiss();
                activity.mLotteryGainDialog.reset();
            }
            activity.mLotteryBeginDialog.show(Logger.parseRoundedInt(command.getParam("memberCount")),
                    Logger.parseRoundedInt(command.getParam("prizeCount")));
        } else if (msg.what == 26) {
            Command command = (Command) msg.obj;
            // Prize updates are dropped when no gain dialog exists.
            if (activity.mLotteryGainDialog != null) {
                activity.mLotteryGainDialog.update(activity.getUser(command.getParam("memberId")),
                        Logger.parseRoundedInt(command.getParam("prizeCount")));
            }
        } else if (msg.what == 27) {
            activity.onHandoffAll();
        } else if (msg.what == 29) {
            // Sends the ready command to the discuss target, shows the spot-check image and plays
            // the drum through the shared beep manager.
            activity.sendCommand(activity.mRemoteDiscuss, "exam_spot_check_ready");
            activity.mImageDialog.show(ImageIds.spotCheckImage);
            if (activity.mDrumBeepManager == null) {
                activity.mDrumBeepManager = new BeepManager(activity, "drum.ogg", true);
            }
            activity.mDrumBeepManager.play("drum.ogg", true);
        } else if (msg.what == 5) {
            activity.onImDisconnected((TmErrorInfo) msg.obj, msg.arg1);
        } else if (msg.what == 6) {
            // Retries every 200 ms until the UI is ready, then acts only if mNotifyLoadLocal is
            // set. An audio player is made only for a non-empty audio URL. Bot mode posts 2 to the
            // local draw handler after 50 ms; otherwise a LessonActivity$13$2 task is queued.
            if (!activity.mUIReady) {
                activity.mStateHandler.sendEmptyMessageDelayed(6, 200);
            } else if (activity.mNotifyLoadLocal) {
                if (!TextUtils.isEmpty(activity.mRoom.getAudioUrl())) {
                    activity.mAudioPlayer = new SoundPlayer(activity.mRoom.getAudioUrl());
                }
                if (activity.mBot) {
                    activity.mLocalDrawHandler.sendEmptyMessageDelayed(2, 50);
                } else {
                    TaskRunner.execute(10002, new LessonActivity$13$2(this));
                }
            }
        }
    }
}
