/*
 * Stores reminder flags for the schedule, work, personal and parent sections in the pref_remind
 * file. It also keeps a JSON array of chat account strings as text. Listeners sit in one static
 * list shared by every instance. saveAndRemind writes the flags and then passes this object to
 * each listener. The account helpers only change the in-memory text, so a save call is still
 * needed to store the change.
 */
package com.nordabex.android.core.prefs;

import android.text.TextUtils;

import com.nordabex.android.download.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class Reminder extends PrefModel<Reminder> {

	/**
	 * Shared by all instances and by both register and unregister. The same listener registered
	 * twice is also called twice.
	 */
	private static final List<RemindListener> sListeners = new ArrayList<>();

	public static void register(RemindListener listener) {
		sListeners.add(listener);
	}

	public static void unregister(RemindListener listener) {
		sListeners.remove(listener);
	}

	/**
	 * Calls listeners in registration order. A listener must not register or unregister from
	 * inside onRemind, because the for-each loop would then throw ConcurrentModificationException.
	 */
	public static void remind(Reminder remind) {
		for (RemindListener listener : sListeners) {
			listener.onRemind(remind);
		}
	}

	/**
	 * Each new instance reloads from the same pref_remind file, so it starts from whatever was
	 * last saved.
	 */
	public Reminder() {
		super("pref_remind");
	}

	// 课表
	boolean schedule;

	// 作业
	boolean work;

	boolean mine;
	boolean mineVideo;
	boolean mineOrder;
	boolean mineHomework;
	boolean mineQuiz;

	// 聊天消息
	boolean mineMessage;

	// 聊天账号列表（JSON数组）
	String mineMessageAccount;
	boolean mineGift;

	// 家长
	// 学习规划
	boolean parentLearn;
	boolean parentLearnHomework;
	boolean parentLearnQuiz;
	boolean parentSchedule;

	// 升级
	boolean parentUpgradeNewsPri;
	boolean parentUpgradeWikiPri;
	boolean parentUpgradeNewsMid;
	boolean parentUpgradeWikiMid;

	public final boolean isSchedule() {
		return schedule;
	}

	public final void setSchedule(boolean schedule) {
		this.schedule = schedule;
	}

	public final boolean isWork() {
		return work;
	}

	public final void setWork(boolean work) {
		this.work = work;
	}

	public final boolean isMine() {
		return mine;
	}

	public final void setMine(boolean mine) {
		this.mine = mine;
	}

	public final boolean isMineVideo() {
		return mineVideo;
	}

	public final void setMineVideo(boolean mineVideo) {
		this.mineVideo = mineVideo;
	}

	public final boolean isMineOrder() {
		return mineOrder;
	}

	public final void setMineOrder(boolean mineOrder) {
		this.mineOrder = mineOrder;
	}

	public final boolean isMineHomework() {
		return mineHomework;
	}

	public final void setMineHomework(boolean mineHomework) {
		this.mineHomework = mineHomework;
	}

	public final boolean isMineQuiz() {
		return mineQuiz;
	}

	public final void setMineQuiz(boolean mineQuiz) {
		this.mineQuiz = mineQuiz;
	}

	public final boolean isMineMessage() {
		return mineMessage;
	}

	public final void setMineMessage(boolean mineMessage) {
		this.mineMessage = mineMessage;
	}

	public final String getMineMessageAccount() {
		return mineMessageAccount;
	}

	public final void setMineMessageAccount(String mineMessageAccount) {
		this.mineMessageAccount = mineMessageAccount;
	}

	public final boolean isMineGift() {
		return mineGift;
	}

	public final void setMineGift(boolean mineGift) {
		this.mineGift = mineGift;
	}

	/**
	 * Saves first, so listeners run only after the save call has returned.
	 */
	public final void saveAndRemind() {
		super.save();
		remind(this);
	}

	/**
	 * An empty or null argument does nothing. Stored text that is null or empty counts as an empty
	 * array. The new account is appended with no duplicate check: with ["a"] stored, adding "b"
	 * gives ["a","b"], and adding "a" again gives ["a","b","a"]. Elements that getString rejects
	 * are left out of the rebuilt array. If the stored text does not parse, the error is logged
	 * and the text is left unchanged.
	 */
	public final void addMineMessageAccount(String mineMessageAccount) {
		if (!TextUtils.isEmpty(mineMessageAccount)) {
			String account = getMineMessageAccount();
			if (TextUtils.isEmpty(account)) {
				account = "[]";
			}
			try {
				JSONArray jarr = new JSONArray(account);
				int len = jarr.length();
				List<String> mineMessageAccounts = new ArrayList<String>();
				for (int i = 0; i < len; i++) {
					try {
						mineMessageAccounts.add(jarr.getString(i));
					} catch (JSONException e) {
						/* ignore */
					}
				}

				// Appended after the old elements, so the existing order is kept.
				mineMessageAccounts.add(mineMessageAccount);
				JSONArray as = new JSONArray(mineMessageAccounts);
				setMineMessageAccount(as.toString());
			} catch (Exception ex) {
				Logger.log("push error addMineMessageAccount: " + ex.getMessage());
			}
		}
	}

	/**
	 * Removes every element exactly equal to the argument and returns whether any was removed. The
	 * text is rewritten only in that case. The first check is a plain substring test on the raw
	 * text, so with ["ab"] stored, removing "a" passes that check, matches no element and returns
	 * false with nothing changed.
	 */
	public final boolean removeMineMessageAccount(String mineMessageAccount) {
		boolean isDelete = false;
		if (!TextUtils.isEmpty(mineMessageAccount)) {
			String account = getMineMessageAccount();
			if (!TextUtils.isEmpty(account) && account.contains(mineMessageAccount)) {
				try {
					JSONArray jarr = new JSONArray(account);
					int len = jarr.length();
					List<String> mineMessageAccounts = new ArrayList<String>();
					for (int i = 0; i < len; i++) {
						try {
							String str = jarr.getString(i);
							if(!mineMessageAccount.equals(str)) {
								mineMessageAccounts.add(str);
							} else {
								isDelete = true;
							}
						} catch (JSONException e) {
							/* ignore */
						}

					}
					if(isDelete) {
						JSONArray as = new JSONArray(mineMessageAccounts);
						setMineMessageAccount(as.toString());
					}
				} catch (Exception ex) {
					Logger.log("push error addMineMessageAccount: " + ex.getMessage());
				}
			}
		}
		return isDelete;
	}

	/**
	 * Tests for a substring of the raw JSON text, not for an exact element. For example, "ab"
	 * gives true when ["abc"] is stored. Either string being null or empty gives false.
	 */
	public final boolean containesMineMessageAccount(String mineMessageAccount) {
		boolean isContaine = false;
		if(!TextUtils.isEmpty(mineMessageAccount) && !TextUtils.isEmpty(getMineMessageAccount())) {
			isContaine = getMineMessageAccount().contains(mineMessageAccount);
		}
		
		return isContaine;
	}

	public final boolean isParentSchedule() {
		return parentSchedule;
	}

	public final void setParentSchedule(boolean parentSchedule) {
		this.parentSchedule = parentSchedule;
	}

	public final boolean isParentLearn() {
		return parentLearn;
	}

	public final void setParentLearn(boolean parentLearn) {
		this.parentLearn = parentLearn;
	}

	public final boolean isParentLearnHomework() {
		return parentLearnHomework;
	}

	public final void setParentLearnHomework(boolean parentLearnHomework) {
		this.parentLearnHomework = parentLearnHomework;
	}

	public final boolean isParentLearnQuiz() {
		return parentLearnQuiz;
	}

	public final void setParentLearnQuiz(boolean parentLearnQuiz) {
		this.parentLearnQuiz = parentLearnQuiz;
	}

	public final boolean isParentUpgradeNewsPri() {
		return parentUpgradeNewsPri;
	}

	public final void setParentUpgradeNewsPri(boolean parentUpgradeNewsPri) {
		this.parentUpgradeNewsPri = parentUpgradeNewsPri;
	}

	public final boolean isParentUpgradeWikiPri() {
		return parentUpgradeWikiPri;
	}

	public final void setParentUpgradeWikiPri(boolean parentUpgradeWikiPri) {
		this.parentUpgradeWikiPri = parentUpgradeWikiPri;
	}

	public final boolean isParentUpgradeNewsMid() {
		return parentUpgradeNewsMid;
	}

	public final void setParentUpgradeNewsMid(boolean parentUpgradeNewsMid) {
		this.parentUpgradeNewsMid = parentUpgradeNewsMid;
	}

	public final boolean isParentUpgradeWikiMid() {
		return parentUpgradeWikiMid;
	}

	public final void setParentUpgradeWikiMid(boolean parentUpgradeWikiMid) {
		this.parentUpgradeWikiMid = parentUpgradeWikiMid;
	}

	/**
	 * Called by remind once for each registered listener.
	 */
	public interface RemindListener {
		void onRemind(Reminder remind);
	}
}
