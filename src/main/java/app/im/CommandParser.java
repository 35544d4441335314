/*
 * Turns the `command` element of incoming ad-hoc command packets into `Command` objects, once
 * `registerCommandParser` has installed `CommandIqParser` with Smack's `ProviderManager`.
 * `parseExtension` first copies the element's attributes to get its `node` and `action`. For node
 * names that carry a payload, it then steps into a `jabber:x:data` child marked `type="parameter"`
 * and reads that child's first inner element. Each node name reads its own attributes into the
 * command as a selection, session id, option lists or named parameters. Any node that returns
 * nothing from its branch ends in a lookup in `Command.COMMANDS_BY_NAME`, with a fresh `Command`
 * as the last fallback.
 */
package app.im;

import com.nordabex.android.app.model.Command;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.Logger;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class CommandParser {
	/**
	 * The standard ad-hoc commands namespace; the provider only receives `command` elements in
	 * this namespace.
	 */
	public static final String NAMESPACE = "http://jabber.org/protocol/commands";

    /**
     * Must run before packets arrive, because packets parsed before registration do not reach
     * `CommandIqParser`.
     */
    public static void registerCommandParser() {
        ProviderManager.getInstance().addExtensionProvider("command", NAMESPACE, new CommandIqParser());
    }


    /**
     * Extract from the current packet the IQ command.
     */
    public static class CommandIqParser implements PacketExtensionProvider {

        /**
         * Called with the parser on the `command` start tag; each branch moves the parser forward
         * with `next()`, so the order of reads inside a branch matters.
         */
        @Override
        public final PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            // Extract the AdHoc command from the XML
            Map<String, String> attributes = new HashMap<String, String>();
            // Collect all attribute name/values of the command element.
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                // Reads the attributes of the `command` element itself, not of its children; a
                // missing `node` or `action` leaves null, and a null node matches no branch and
                // goes to the lookup at the end.
                attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            String node = attributes.get("node");
            String action = attributes.get("action");

            // Each payload branch follows the same pattern. It steps to the next event, checks
            // that it is the parameter form, then steps once more to the element whose attributes
            // carry the data. If the check fails, the branch falls through to the lookup.
            if (PREVIEW.equals(node)) {
                // The form must be the very next event, so any text, including whitespace, between
                // `command` and `x` makes `isDataParameter` fail.
                parser.next();
                if (isDataParameter(parser)) {
                    // After this step the parser sits on the form's first child; all the attribute
                    // reads below apply to that element.
                    parser.next();

                    Map<String, String> kv = new HashMap<String, String>();
                    for (int i = 0;i < parser.getAttributeCount();i++) {
                        kv.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }

                    Command cmd = new Command(node, action);
                    // Keyed by the child element's own name, so the tag name is kept together with
                    // all its attributes.
                    cmd.putData(parser.getName(), kv);
                    return cmd;
                }

            } else if (VOTE.equals(node)) {
                parser.next();
                if (isDataParameter(parser)) {
                    parser.next();

                    // A missing or non-numeric `count` throws `NumberFormatException` out of
                    // `parseExtension`, and no command is returned.
                    int count = Integer.parseInt(parser.getAttributeValue(null, "count"));

                    List<String> options = new ArrayList<String>();
                    List<String> colors = new ArrayList<String>();
                    // Attributes are numbered from 1, so `count="2"` reads `item1`/`color1`, then
                    // `item2`/`color2`. A missing attribute adds null, which keeps both lists the
                    // same length.
                    for (int i=1; i<=count; i++) {
                        try {
                            String option = parser.getAttributeValue(null, "item" + i);
                            String c = parser.getAttributeValue(null, "color" + i);
                            options.add(option);
                            colors.add(c);
                        } catch (Exception e) {
                            if (AppConstants.DEBUG) {
                                Logger.error("commandhandler onIncomingCommand error vote", e);
                            }
                            // Stops collecting on the first failure but still returns the command,
                            // with the entries gathered so far.
                            break;
                        }
                    }

                    Command cmd = new Command(node, action);
                    cmd.setOptions(options, colors);
                    return cmd;
                }

            } else if (VOTE_SUBMIT.equals(node)) {
                // no payload; resolved by the lookup below

            } else if (VOTE_UPDATE.equals(node)) {
                parser.next();
                if (isDataParameter(parser)) {
                    parser.next();

                    // The `vote` attribute is stored through `setSessionId`, not as a parameter.
                    String voteId = parser.getAttributeValue(null, "vote");
                    Command cmd = new Command(node, action);
                    cmd.setSessionId(voteId);
                    return cmd;
                }

            } else if (EXAM_CHOICE_SUBMIT.equals(node)) {
                parser.next();
                if (isDataParameter(parser)) {
                    parser.next();

                    // Parsed as an integer, so a missing `choice` throws; by contrast, the update
                    // branch below keeps `choice` as a raw string.
                    int choice = Integer.parseInt(parser.getAttributeValue(null, "choice"));
                    Command cmd = new Command(node, action);
                    cmd.setSelection(choice);
                    return cmd;
                }

            } else if (EXAM_CHOICE_UPDATE.equals(node) || EXAM_RACE_UPDATE.equals(node)) {
                parser.next();
                if (isDataParameter(parser)) {
                    parser.next();

                    // The right option travels as a string in the session id field, for both the
                    // choice update and race update nodes.
                    String rightOption = parser.getAttributeValue(null, "choice");
                    Command cmd = new Command(node, action);
                    cmd.setSessionId(rightOption);
                    return cmd;
                }

            } else if (EXAM_ANSWER_SUBMIT.equals(node)) {
                parser.next();
                if (isDataParameter(parser)) {
                    parser.next();

                    int answerId = Integer.parseInt(parser.getAttributeValue(null, "answer"));
                    Command cmd = new Command(node, action);
                    cmd.setSelection(answerId);
                    return cmd;
                }
            } else if (EXAM_RACE_WINNER.equals(node)) {
                parser.next();
                if (isDataParameter(parser)) {
                    parser.next();

                    // Only `answer` is parsed as a number; `winnerId` and `useTime` stay as
                    // strings, and are null when absent.
                    int answerId = Integer.parseInt(parser.getAttributeValue(null, "answer"));
                    String winnerId = parser.getAttributeValue(null, "winnerId");
                    String useTime = parser.getAttributeValue(null, "useTime");
                    Command cmd = new Command(node, action);
                    cmd.putParameter("winnerId", winnerId);
                    cmd.putParameter("useTime", useTime);
                    cmd.setSelection(answerId);
                    return cmd;
                }

            } else if (EXAM_SPOT_CHECK_NEXT.equals(node) || EXAM_SPOT_CHECK_RESPONDENT.equals(node)) {
                parser.next();
                if (isDataParameter(parser)) {
                    parser.next();

                    // Both spot-check nodes carry the selected member in the session id field.
                    String respondentId = parser.getAttributeValue(null, "memberId");
                    Command cmd = new Command(node, action);
                    cmd.setSessionId(respondentId);
                    return cmd;
                }

            } else if (LOTTERY_BEGIN.equals(node)) {
                parser.next();
                if (isDataParameter(parser)) {
                    parser.next();

                    // Counts are stored unparsed, so a malformed value does not fail here.
                    String memberCount = parser.getAttributeValue(null, "memberCount");
                    String prizeCount = parser.getAttributeValue(null, "prizeCount");
                    Command cmd = new Command(node, action);
                    cmd.putParameter("memberCount", memberCount);
                    cmd.putParameter("prizeCount", prizeCount);
                    return cmd;
                }

            } else if (LOTTERY_GAIN.equals(node)) {
                parser.next();
                if (isDataParameter(parser)) {
                    parser.next();

                    String memberId = parser.getAttributeValue(null, "memberId");
                    String prizeCount = parser.getAttributeValue(null, "prizeCount");
                    Command cmd = new Command(node, action);
                    cmd.putParameter("memberId", memberId);
                    cmd.putParameter("prizeCount", prizeCount);
                    return cmd;
                }

            } else if (VIDEO_SYNC.equals(node)) {
                parser.next();
                if (isDataParameter(parser)) {
                    parser.next();

                    Command cmd = new Command(node, action);
                    // Copies eight attributes by name, storing null for any the element lacks.
                    putAttributes(cmd, parser, "src", "x", "y", "width", "height", "state", "progressTime", "progress");
                    return cmd;
                }

            }
            
            
            // Reached by `vote_submit`, by every node name without a branch, and by any branch
            // whose parameter form is missing.
            Command cmd = Command.COMMANDS_BY_NAME.get(node);
            if (cmd == null) {
                if (AppConstants.DEBUG) {
                    Logger.debug("commandhandler node=" + node);
                }
                // Keeps unknown node names instead of dropping them, so callers always receive a
                // non-null command.
                cmd = new Command(node, action);
            }
            return cmd;
        }

        /**
         * For each key, stores the attribute of the same name, or null when the element lacks it.
         */
        private void putAttributes(Command cmd, XmlPullParser parser, String ...keys) {
            for (String k : keys) {
                cmd.putParameter(k, parser.getAttributeValue(null, k));
            }
        }
    }

    /**
     * Requires the element name `x`, the `jabber:x:data` namespace, and `type="parameter"` as the
     * first attribute; the same attribute in any other position fails the check.
     */
    private static boolean isDataParameter(XmlPullParser parser) {
        return "x".equals(parser.getName())
            && "jabber:x:data".equals(parser.getNamespace())
            && "type".equals(parser.getAttributeName(0))
            && "parameter".equals(parser.getAttributeValue(0));
    }


    /**
     * Node names as sent on the wire; the parse branches above compare against them.
     */
    public static final String EXAM_ANSWER_SUBMIT = "exam_answer_submit";
    /**
     * `exam_end`, `exam_race_submit` and the spot-check ready/pass nodes have no parse branch, so
     * they resolve through the `COMMANDS_BY_NAME` lookup.
     */
    public static final String EXAM_END = "exam_end";
    public static final String EXAM_RACE_SUBMIT = "exam_race_submit";
    public static final String EXAM_RACE_UPDATE = "exam_race_update";
    public static final String EXAM_RACE_WINNER = "exam_race_winner";

    public static final String EXAM_SPOT_CHECK_READY = "exam_spot_check_ready";
    public static final String EXAM_SPOT_CHECK_NEXT = "exam_spot_check_next";
    public static final String EXAM_SPOT_CHECK_PASS = "exam_spot_check_pass";
    public static final String EXAM_SPOT_CHECK_RESPONDENT = "exam_spot_check_respondent";

    public static final String LOTTERY_BEGIN = "lottery_begin";
    public static final String LOTTERY_GAIN = "lottery_gain";

    /**
     * 全部放下举手命令
     */
    public static final String HANDS_DOWN_ALL = "hands_down_all";

    /**
     * 退出语音频道命令
     */
    public static final String LEAVE_AUDIO_CHANNEL = "leave_audio_channel";

    /**
     * 视频同步命令
     */
    public static final String VIDEO_SYNC = "video_sync";
    /**
     * 视频响应命令
     */
    public static final String VIDEO_RESPONSE = "video_response";

    /** 执行命令 */
    public static final String EXECUTE = "execute";
    
    /** 忽略命令 */
    public static final String IGNORE = "ignore";

    /** 开始 */
    public static final String BEGIN = "begin";
    /** 暂停 */
    public static final String PAUSE = "pause";
    /** 恢复 */
    public static final String RESUME = "resume";
    /** 结束 */
    public static final String END = "end";

    /**
     * 赞命令
     */
    public static final String LIKE = "like";

    /**
     * 学生开启视频
     */
    public static final String STUDENT_ENABLE_VIDEO = "studentEnableVideo";
    /**
     * 学生停用视频
     */
    public static final String STUDENT_DISABLE_VIDEO = "studentDisableVideo";

    /**
     * 请求开启课堂交互功能
     */
    public static final String ENABLE_INTERACTION = "enableInteraction";
    /**
     * 请求关闭课堂交互功能
     */
    public static final String DISABLE_INTERACTION = "disableInteraction";

    /**
     * 请求切换为主班
     */
    public static final String CHANGE_HOST = "change_host";

    /**
     * 预览
     */
    public static final String PREVIEW = "preview";

    /**
     * 说话状态
     */
    public static final String TALKING_STATE = "talkingstate";
    /**
     * 无声状态
     */
    public static final String SILENT_STATE = "silentstate";

    /**
     * 检测到人脸
     */
    public static final String FACE_DETECTED = "face_detected";

    /** 未检测到人脸 */
    public static final String FACE_UNDETECTED = "face_undetected";

    /* 收到录制的人脸图片 */
    public static final String FACE_IMAGE = "face_image";

    /** 授予语音权限 */
    public static final String GRANT_VOICE = "grantvoice";

    /** 撤销语音权限 */
    public static final String REVOKE_VOICE = "revokevoice";

    /** 鲜花 */
    public static final String FLOWER = "flower";

    // 投票相关
    /** 投票发起命令 */
    public static final String VOTE = "vote";

    /** 投票提交命令 */
	public static final String VOTE_SUBMIT = "vote_submit";

    /** 投票更新命令 */
	public static final String VOTE_UPDATE = "vote_update";

    /** 投票结束命令 */
	public static final String VOTE_END = "vote_end";

    // 练习题相关
    /** 练习题提交命令 */
	public static final String EXAM_CHOICE_SUBMIT = "exam_choice_submit";

    /** 练习题更新命令 */
	public static final String EXAM_CHOICE_UPDATE = "exam_choice_update";
}
