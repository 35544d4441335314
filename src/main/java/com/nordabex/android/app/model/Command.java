/*
 * Models an XMPP ad-hoc command packet extension that Smack sends as XML and that Android
 * components pass to each other as a Parcelable. Callers build a Command from a node name and an
 * action. They then fill the fields that node uses (an image URL, an integer selection, or named
 * parameters), and toXML picks a payload layout from those fields. A static table maps node names
 * to the four shared predefined commands. writeToParcel and the private Parcel constructor must
 * handle the same ten fields in the same order.
 */
package com.nordabex.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import org.jivesoftware.smack.packet.PacketExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Command implements PacketExtension, Parcelable {

	public static final Command FACE_DETECTED = new Command("face_detected");
	public static final Command FACE_UNDETECTED = new Command("face_undetected");
	public static final Command TALKING_STATE = new Command("talkingstate");
	public static final Command SILENT_STATE = new Command("silentstate");
	
	/**
	 * Maps each node name to its predefined instance and is filled by the static block below. That
	 * block runs after the four constants exist because static initializers run in textual order.
	 * The map is mutable and shared by all callers.
	 */
	public static final Map<String, Command> COMMANDS_BY_NAME = new HashMap<String, Command>();
	
	static {
		COMMANDS_BY_NAME.put(FACE_DETECTED.getNode(), FACE_DETECTED);
		COMMANDS_BY_NAME.put(FACE_UNDETECTED.getNode(), FACE_UNDETECTED);
		COMMANDS_BY_NAME.put(TALKING_STATE.getNode(), TALKING_STATE);
		COMMANDS_BY_NAME.put(SILENT_STATE.getNode(), SILENT_STATE);
	}
	
	
	private String node;
	private String action;
	
	private String imageUrl;
	private int selection;
	private String from;
	private List<String> optionKeys;
	private List<String> optionValues;
	private String sessionId;
	private Map<String, String> parameters;
	private Map<String, Map<String, String>> dataMap;
	
	/**
	 * Leaves node and action null. toXML then needs a non-empty imageUrl, or it reaches the node
	 * comparisons with a null node.
	 */
	public Command() {
		
	}
	
	/**
	 * Defaults the action to execute.
	 */
	public Command(String node) {
		this(node, "execute");
	}
	
	public Command(String node, String action) {
		this.node = node;
		this.action = action;
	}
	
	public String getNode() {
		return node;
	}
	
	public String getAction() {
		return action;
	}
	
  /**
	* Return the URL of the image.
	* 
	* @return the URL of the image.
	*/
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	* Set the URL of the image.
	* 
	* @param imageUrl
	*            URL of the image.
	*/
	public void setImageUrl(String imageUrl) {
	   this.imageUrl = imageUrl;
	}

	public int getSelection() {
		return selection;
	}

	public void setSelection(int selection) {
		this.selection = selection;
	}

	public String getSessionId() {
		return sessionId;
	}
	
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	/**
	 * Creates the map on first use, and a later put with the same name replaces the earlier value.
	 */
	public void putParameter(String name, String value) {
		if (parameters == null)
			parameters = new HashMap<String, String>();
		parameters.put(name, value);
	}
	
	public String getParameter(String name) {
		// Returns an empty string only when no parameter was ever put. Once the map exists, a
		// missing name yields null, which toXML writes as the text null.
		return parameters != null ? parameters.get(name) : "";
	}
	
	/**
	 * Returns the live map, or null if nothing was put, so changes made by the caller affect this
	 * command.
	 */
	public Map<String, String> getParameters() {
		return parameters;
	}
	
	public Map<String, String> getData(String variable) {
		return dataMap != null ? dataMap.get(variable) : null;
	}
	
	/**
	 * The parameter shadows the field of the same name, hence the explicit this on the field.
	 */
	public void putData(String variable, Map<String, String> dataMap) {
		if (this.dataMap == null)
			this.dataMap = new HashMap<String, Map<String, String>>();
		this.dataMap.put(variable, dataMap);
	}
	
	@Deprecated
	public List<Pair<String, String>> buildOptionPairs() {
		List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
		if (optionKeys != null) {
			for(int i=0;i<optionKeys.size();i++) {
				list.add(new Pair<String, String>(optionKeys.get(i), optionValues.get(i)));
			}
		}
		return list;
	}
	
	
	public List<Pair<String, String>> getOptions() {
		return buildOptionPairs();
	}
	
	/**
	 * Stores both lists as given, so later changes to them show up in getOptions.
	 */
	public void setOptions(List<String> keys, List<String> values) {
		this.optionKeys = keys;
		this.optionValues = values;
	}
	
	@Override
	public String getElementName() {
		return "command";
	}

	@Override
	public String getNamespace() {
		// Must match the xmlns that toXML writes on the command element.
		return "http://jabber.org/protocol/commands";
	}
	
	private static String escapeAttr(String value) {
		// Encodes markup characters, including quotes, so a value cannot end the single-quoted
		// attribute it is placed in. A null passes through, and String.format then writes the text
		// null.
		return value == null ? null : TextUtils.htmlEncode(value);
	}
	
	@Override
	public String toXML() {
		// A non-empty imageUrl wins over every node-specific layout, so an image command never
		// carries a selection or parameters. Otherwise the node name chooses the payload: node
		// vote_submit, action execute and selection 2 yield <command xmlns='...'
		// node='vote_submit' action='execute'><x xmlns='jabber:x:data' type='parameter'><items
		// vote='2' /></x></command>.
		if (!TextUtils.isEmpty(imageUrl)) {
			StringBuilder builder = new StringBuilder();
			builder.append("<command xmlns='http://jabber.org/protocol/commands' ");
			builder.append(String.format("node='%s' action='%s'>", escapeAttr(node), escapeAttr(action)));
			builder.append(String.format("<x xmlns='jabber:x:data' type='parameter'><image imageUrl='%s'></image></x>", escapeAttr(imageUrl)));
			builder.append("</command>");
			return builder.toString();
			
		} else if (node.equals("vote_submit")) {
			StringBuilder builder = new StringBuilder();
			builder.append("<command xmlns='http://jabber.org/protocol/commands' ");
			builder.append(String.format("node='%s' action='%s'>", escapeAttr(node), escapeAttr(action)));
			// selection is written with %d and needs no escaping because an int holds no markup.
			builder.append(String.format("<x xmlns='jabber:x:data' type='parameter'><items vote='%d' /></x>", selection));
			builder.append("</command>");
			return builder.toString();	
		} else if (node.equals("exam_choice_submit") || node.equals("exam_race_submit")) {
			StringBuilder builder = new StringBuilder();
			builder.append("<command xmlns='http://jabber.org/protocol/commands' ");
			builder.append(String.format("node='%s' action='%s'>", escapeAttr(node), escapeAttr(action)));
			builder.append(String.format("<x xmlns='jabber:x:data' type='parameter'><items choice='%d' /></x>", selection));
			builder.append("</command>");
			return builder.toString();
		} else if (node.equals("exam_answer_submit")) {
			StringBuilder builder = new StringBuilder();
			builder.append("<command xmlns='http://jabber.org/protocol/commands' ");
			builder.append(String.format("node='%s' action='%s'>", escapeAttr(node), escapeAttr(action)));
			builder.append(String.format("<x xmlns='jabber:x:data' type='parameter'><items answer='%d' /></x>", selection));
			builder.append("</command>");
			return builder.toString();
		} else if (node.equals("lottery_gain")) {
			StringBuilder builder = new StringBuilder();
			builder.append("<command xmlns='http://jabber.org/protocol/commands' ");
			builder.append(String.format("node='%s' action='%s'>", escapeAttr(node), escapeAttr(action)));
			// Both values come from parameters by name, so they must have been put under exactly
			// memberId and prizeCount beforehand.
			builder.append(String.format("<x xmlns='jabber:x:data' type='parameter'><items memberId='%s' prizeCount='%s' /></x>", escapeAttr(getParameter("memberId")), escapeAttr(getParameter("prizeCount"))));
			builder.append("</command>");
			return builder.toString();
		} else if (node.equals("lottery_begin")) {
			StringBuilder builder = new StringBuilder();
			builder.append("<command xmlns='http://jabber.org/protocol/commands' ");
			builder.append(String.format("node='%s' action='%s'>", escapeAttr(node), escapeAttr(action)));
			// Same pattern as lottery_gain, but the keys are memberCount and prizeCount.
			builder.append(String.format("<x xmlns='jabber:x:data' type='parameter'><items memberCount='%s' prizeCount='%s' /></x>", escapeAttr(getParameter("memberCount")), escapeAttr(getParameter("prizeCount"))));
			builder.append("</command>");
			return builder.toString();
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append("<command xmlns='http://jabber.org/protocol/commands' ");
			// Any other node gives a self-closing element with no payload. from, sessionId,
			// options and dataMap appear in no branch of the XML; they travel only through the
			// parcel.
			builder.append(String.format("node='%s' action='%s'/>", escapeAttr(node), escapeAttr(action)));
			return builder.toString();
		}
	}
	
	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int paramInt) {
		// This order is the layout the Parcel constructor reads back. A new field has to be added
		// at the same position in both places, or every later field shifts.
		parcel.writeString(node);
		parcel.writeString(action);
		parcel.writeString(from);
		parcel.writeString(imageUrl);
		parcel.writeInt(selection);
		parcel.writeString(sessionId);
		parcel.writeList(optionKeys);
		parcel.writeList(optionValues);
		parcel.writeMap(parameters);
		parcel.writeMap(dataMap);
	}

	@SuppressWarnings("unchecked")
	private Command(Parcel parcel) {
		node = parcel.readString();
		action = parcel.readString();
		from = parcel.readString();
		imageUrl = parcel.readString();
		selection = parcel.readInt();
		sessionId = parcel.readString();
		// Reads the lists and maps back as the same untyped collections that writeList and
		// writeMap stored.
		optionKeys = parcel.readArrayList(ArrayList.class.getClassLoader());
		optionValues = parcel.readArrayList(ArrayList.class.getClassLoader());
		parameters = parcel.readHashMap(HashMap.class.getClassLoader());
		dataMap = parcel.readHashMap(HashMap.class.getClassLoader());
	}
	
	public static final Parcelable.Creator<Command> CREATOR = new Parcelable.Creator<Command>() {
		@Override
		public Command createFromParcel(Parcel parcel) {
			return new Command(parcel);
		}

		@Override
		public Command[] newArray(int size) {
			return new Command[size];
		}
	};
	
}
