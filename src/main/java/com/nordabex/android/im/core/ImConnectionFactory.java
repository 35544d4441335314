package com.nordabex.android.im.core;

import android.content.Context;

import com.nordabex.android.im.xmpp.XmppClient;

import org.jivesoftware.smack.provider.ProviderManager;

import java.util.Map;

import app.im.CommandParser;
import app.im.LessonExtension;
import app.im.TimeSyncManager;

/** Makes the connection of a provider from its settings; the only protocol is XMPP. */
public class ImConnectionFactory {

	/** Registers the parsers of the lesson's XMPP elements: commands, lesson state, XEP-0202 time. */
	public static void init() {
		CommandParser.registerCommandParser();
		LessonExtension.register();
		ProviderManager.getInstance().addIQProvider(TimeSyncManager.TimeIq.ELEMENT_NAME, TimeSyncManager.TimeIq.NAMESPACE,
				new TimeSyncManager.TimeIq.TimeIqProvider());
	}

	public static ImConnection create(Map<String, String> settings, Context context) throws ImException {
		if (settings.get("xmpp_domain") == null) {
			throw new ImException(-1, "no xmpp domain in the provider settings");
		}
		return new XmppClient(context, settings);
	}
}
