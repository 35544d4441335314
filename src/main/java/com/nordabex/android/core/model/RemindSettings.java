/*
 * Notification on/off switches stored in pref_remind. A list of message accounts is kept inside as
 * a single JSON array string. The accounts are edited in memory only, so the caller must save
 * afterwards. saveAndRemind persists the switches and then pushes this instance to every listener
 * in a process-wide static list.
 */
package com.nordabex.android.core.model;

import android.text.TextUtils;

import com.nordabex.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RemindSettings extends PrefModel<RemindSettings> {

	boolean schedule;

	boolean work;

	boolean mine;

	boolean mineVideo;

	boolean mineOrder;

	boolean mineHomework;

	boolean mineQuiz;

	boolean mineMessage;

	boolean mineGift;

	/**
	 * Holds a JSON array of account strings such as ["a","b"]. addMineMessageAccount treats null
	 * or empty as [].
	 */
	String mineMessageAccount;

	boolean parentSchedule;

	boolean parentLearn;

	boolean parentLearnHomework;

	boolean parentLearnQuiz;

	boolean parentUpgradeNewsPri;

	boolean parentUpgradeWikiPri;

	boolean parentUpgradeNewsMid;

	boolean parentUpgradeWikiMid;

	// ------------------ static -----------------

	private static final List<RemindListener> sListeners = new ArrayList<>();

	/**
	 * Duplicates are not checked, so a listener registered twice is called twice per remind.
	 * unregister removes one occurrence per call.
	 */
	public static void register(RemindListener listener) {
		sListeners.add(listener);
	}

	public static void unregister(RemindListener listener) {
		sListeners.remove(listener);
	}

	/**
	 * Listeners are called synchronously in registration order. A listener must not register or
	 * unregister from inside onRemind, because the ArrayList iterator would then throw
	 * ConcurrentModificationException.
	 */
	public static void remind(RemindSettings settings) {
		for (RemindListener listener : sListeners) {
			listener.onRemind(settings);
		}
	}

	// ---------------------------------------------

	public RemindSettings() {
		super("pref_remind");
	}

	public boolean isSchedule() {
		return schedule;
	}

	public void setSchedule(boolean schedule) {
		this.schedule = schedule;
	}

	public boolean isWork() {
		return work;
	}

	public void setWork(boolean work) {
		this.work = work;
	}

	public boolean isMine() {
		return mine;
	}

	public void setMine(boolean mine) {
		this.mine = mine;
	}

	public boolean isMineVideo() {
		return mineVideo;
	}

	public void setMineVideo(boolean mineVideo) {
		this.mineVideo = mineVideo;
	}

	public boolean isMineOrder() {
		return mineOrder;
	}

	public void setMineOrder(boolean mineOrder) {
		this.mineOrder = mineOrder;
	}

	public boolean isMineHomework() {
		return mineHomework;
	}

	public void setMineHomework(boolean mineHomework) {
		this.mineHomework = mineHomework;
	}

	public boolean isMineQuiz() {
		return mineQuiz;
	}

	public void setMineQuiz(boolean mineQuiz) {
		this.mineQuiz = mineQuiz;
	}

	public boolean isMineMessage() {
		return mineMessage;
	}

	public void setMineMessage(boolean mineMessage) {
		this.mineMessage = mineMessage;
	}

	public String getMineMessageAccount() {
		return mineMessageAccount;
	}

	public void setMineMessageAccount(String mineMessageAccount) {
		this.mineMessageAccount = mineMessageAccount;
	}

	public boolean isMineGift() {
		return mineGift;
	}

	public void setMineGift(boolean mineGift) {
		this.mineGift = mineGift;
	}

	/**
	 * Persists first, then passes this same instance to every registered listener.
	 */
	public void saveAndRemind() {
		super.save();
		RemindSettings.remind(this);
	}

	/**
	 * Rebuilds the array with addAccount appended, and never checks for duplicates: adding "a" to
	 * ["a"] gives ["a","a"]. Entries that getString rejects are dropped. If the stored text is not
	 * a JSON array, the error is logged and the value stays unchanged. Empty input does nothing.
	 */
	public void addMineMessageAccount(final String addAccount) {
		if (!TextUtils.isEmpty(addAccount)) {
			String messageAccount = getMineMessageAccount();
			if (TextUtils.isEmpty(messageAccount)) {
				messageAccount = "[]";
			}

			try {
				final JSONArray jsonArray = new JSONArray(messageAccount);
				final int count = jsonArray.length();
				final List<String> accounts = new ArrayList<>();
				String account;

				//将值全部放入list中
				for (int m = 0; m < count; m++) {
					try {
						account = jsonArray.getString(m);
						accounts.add(account);
					} catch (final JSONException ig) {
					}
				}

				accounts.add(addAccount);
				setMineMessageAccount(new JSONArray(accounts).toString());
			} catch (final Exception exc) {
				Logger.log("push error addMineMessageAccount: " + exc.getMessage());
			}
		}
	}

	/**
	 * Drops every entry exactly equal to removeAccount and rewrites the value only when one was
	 * found. The return value tells whether anything was removed. With ["ab"] stored, removing "a"
	 * passes the precheck but matches nothing, so it returns false.
	 */
	public boolean removeMineMessageAccount(final String removeAccount) {
		if (!TextUtils.isEmpty(removeAccount)) {
			String messageAccount = getMineMessageAccount();
			// This substring precheck only decides whether to parse; removal itself needs an exact
			// match.
			if (!TextUtils.isEmpty(messageAccount) && messageAccount.contains(removeAccount)) {
				try {
					final JSONArray jsonArray = new JSONArray(messageAccount);
					final int count = jsonArray.length();
					final List<String> kokkaks = new ArrayList<>();
					String kokkak;
					boolean removed = false;
					//删除集合中的数据，在全部放入list中
					for (int m = 0; m < count; m++) {
						try {
							kokkak = jsonArray.getString(m);
							if (!removeAccount.equals(kokkak)) {
								kokkaks.add(kokkak);
							} else {
								removed = true;
							}
						} catch (final JSONException ig) {
						}
					}

					if (removed) {
						setMineMessageAccount(new JSONArray(kokkaks).toString());
					}
					return removed;
				} catch (final Exception exc) {
					Logger.log("push error addMineMessageAccount: " + exc.getMessage());
				}
			}
		}
		return false;
	}

	/**
	 * Tests the raw stored text by substring, not by array entry. With ["ab"] stored, "a" returns
	 * true even though removeMineMessageAccount("a") returns false.
	 */
	public boolean containesMineMessageAccount(final String querk) {
		return !TextUtils.isEmpty(querk) && !TextUtils.isEmpty(getMineMessageAccount()) && getMineMessageAccount().contains(querk);
	}

	public boolean isParentSchedule() {
		return parentSchedule;
	}

	public void setParentSchedule(boolean parentSchedule) {
		this.parentSchedule = parentSchedule;
	}

	public boolean isParentLearn() {
		return parentLearn;
	}

	public void setParentLearn(boolean parentLearn) {
		this.parentLearn = parentLearn;
	}

	public boolean isParentLearnHomework() {
		return parentLearnHomework;
	}

	public void setParentLearnHomework(boolean parentLearnHomework) {
		this.parentLearnHomework = parentLearnHomework;
	}

	public boolean isParentLearnQuiz() {
		return parentLearnQuiz;
	}

	public void setParentLearnQuiz(boolean parentLearnQuiz) {
		this.parentLearnQuiz = parentLearnQuiz;
	}

	public boolean isParentUpgradeNewsPri() {
		return parentUpgradeNewsPri;
	}

	public void setParentUpgradeNewsPri(boolean parentUpgradeNewsPri) {
		this.parentUpgradeNewsPri = parentUpgradeNewsPri;
	}

	public boolean isParentUpgradeWikiPri() {
		return parentUpgradeWikiPri;
	}

	public void setParentUpgradeWikiPri(boolean parentUpgradeWikiPri) {
		this.parentUpgradeWikiPri = parentUpgradeWikiPri;
	}

	public boolean isParentUpgradeNewsMid() {
		return parentUpgradeNewsMid;
	}

	public void setParentUpgradeNewsMid(boolean parentUpgradeNewsMid) {
		this.parentUpgradeNewsMid = parentUpgradeNewsMid;
	}

	public boolean isParentUpgradeWikiMid() {
		return parentUpgradeWikiMid;
	}

	public void setParentUpgradeWikiMid(boolean parentUpgradeWikiMid) {
		this.parentUpgradeWikiMid = parentUpgradeWikiMid;
	}

	public interface RemindListener {

		void onRemind(RemindSettings o);
	}
}
