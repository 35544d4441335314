/*
 * Sends one form-encoded POST to the reader service on a background thread and turns the XML reply
 * into a name-to-text map. register fills in the action and request fields, then shows a
 * cancelable progress dialog whose Handler is created on the calling thread, then starts the
 * thread. run builds the URL from the action, posts device details plus the caller's fields, reads
 * the whole body and parses it unless the dialog was cancelled. Whatever happens, run then signals
 * the handler, which dismisses the dialog and shows the reply's msg entry if there is one.
 */
package com.nordabex.android.reader.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RegisterThread extends Thread {
	public static final String ACTION_CHECK_FOR_UPDATES = "checkForUpdates";
	public static final String ACTION_ACTIVATE = "activate";
	public static final String ACTION_DEACTIVATE = "deactivate";
	public static final String ACTION_REGISTER = "register";

	public static final String RESULT_SUCCESS = "Success";
	public static final String RESULT_ERROR = "Error";

	private static String BASE_URL = com.nordabex.android.student.BuildConfig.HOST + "/reader/";

	String action;

	Hashtable<String, String> params;
	Hashtable<String, String> response;

	ProgressDialog progressDialog;
	Handler handler;
	/**
	 * Set by the dialog's cancel listener. It does not abort the request; it only stops parsing
	 * and the final message dialog.
	 */
	boolean cancelled;
	Context context;

	public RegisterThread() {
		params = new Hashtable();
	}

	private Hashtable<String, String> parseResponse(byte[] data) {
		Hashtable<String, String> hash = new Hashtable<String, String>();
		Element documentElement = null;

		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// the platform parser may not support this feature
			}
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputStream bis = new ByteArrayInputStream(data);
			Document doc = db.parse(bis);
			documentElement = doc.getDocumentElement();
			documentElement.normalize();
			// Keeps only direct children of the root whose sole child is a text node. For example,
			// <r><msg>Done</msg><x><y/></x></r> yields {msg=Done} and x is skipped, and a later
			// duplicate name overwrites an earlier one.
			Node n = documentElement.getFirstChild();
			while (n != null) {
				NodeList nl = n.getChildNodes();
				int len = nl.getLength();
				Node sub = nl.item(0);
				// Whitespace text between elements has no children, so the length test rejects it
				// before sub, which is null there, is dereferenced.
				if (len == 1 && sub.getNodeType() == Node.TEXT_NODE) {
					hash.put(n.getNodeName(), sub.getNodeValue());
				}
				n = n.getNextSibling();
			}
		} catch (Exception e) {
			System.err.println("Exception in parseContent.");
		}

		return hash;
	}

	private UrlEncodedFormEntity buildRequestEntity() {
		List<BasicNameValuePair> params2;
		Enumeration<String> keys;
		String key;

		// The fixed device fields come first, then every caller field in Hashtable enumeration
		// order, which is unspecified. A caller field with the same name as a fixed one is sent as
		// a second pair rather than replacing it.
		try {
			params2 = new ArrayList<BasicNameValuePair>();
			params2.add(new BasicNameValuePair("appver", UiUtils
					.getVersionName(this.context)));
			params2.add(new BasicNameValuePair("devname", Build.MODEL));
			params2.add(new BasicNameValuePair("jdever", "3.5.1"));
			params2.add(new BasicNameValuePair("lang", Locale.getDefault()
					.getLanguage()));
			if (Locale.getDefault().getCountry() != null) {
				params2.add(new BasicNameValuePair("locale", Locale.getDefault()
						.getCountry()));
			}
			params2.add(new BasicNameValuePair("osplat", "an"));
			params2.add(new BasicNameValuePair("osver", Build.VERSION.RELEASE));
			keys = this.params.keys();
			while (keys.hasMoreElements()) {
				key = keys.nextElement();
				params2.add(new BasicNameValuePair(key, this.params.get(key)));
			}

			return new UrlEncodedFormEntity(params2, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/**
	 * Must be called on a thread with a looper, because the Handler binds to it and run's
	 * completion message is handled there.
	 */
	private void showProgress(Context activity, int messageId) {
		this.handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				if (RegisterThread.this.progressDialog != null) {
					RegisterThread.this.progressDialog.dismiss();
					RegisterThread.this.progressDialog = null;
				}
				// The reply's message is shown only when the user left the dialog open and a
				// response was parsed; after an IOException, response stays null.
				if (!RegisterThread.this.cancelled
						&& RegisterThread.this.response != null) {
					String message = (String) RegisterThread.this.response
							.get("msg");
					if (message != null) {
						UiUtils.showMessageDialog(RegisterThread.this.context,
								message, false);
					}
				}
			}
		};
		this.progressDialog = ProgressDialog.show(activity, null, activity
				.getResources().getString(messageId), true, true,
				new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						RegisterThread.this.cancelled = true;
					}
				});
	}

	public void register(Context activity, String firstName, String lastName,
			String email) {
		// Context, action, fields and handler are all set before start, because run reads them on
		// the new thread. A Thread can be started only once, so each registration needs a new
		// instance.
		this.context = activity;
		this.action = ACTION_REGISTER;
		this.params.put("firstname", firstName);
		this.params.put("lastname", lastName);
		this.params.put("email", email);
		showProgress(activity, com.nordabex.android.student.R.string.reader_registering);
		start();
	}

	@Override
	public void run() {
		DefaultHttpClient client;
		HttpPost post;
		InputStream content;
		ByteArrayOutputStream outputStream;
		byte[] buffer;
		int readCount;

		content = null;
		outputStream = null;

		// The URL is the base prefix plus the action and a slash; for example, register posts to
		// HOST/reader/register/.
		post = new HttpPost(BASE_URL + this.action + "/");
		post.setEntity(buildRequestEntity());
		client = new DefaultHttpClient();

		try {
			HttpResponse response = client.execute(post);
			content = response.getEntity().getContent();
			outputStream = new ByteArrayOutputStream();
			// The body is copied in 256-byte chunks until read returns -1.
			buffer = new byte[256];

			while (true) {
				readCount = content.read(buffer);
				if (readCount == -1) {
					break;
				}
				outputStream.write(buffer, 0, readCount);
			}

			// If the dialog was cancelled, the body is read but discarded.
			if (!this.cancelled) {
				this.response = parseResponse(outputStream.toByteArray());
			}
		} catch (IOException e) {
			System.err.println("IOException in ServiceRequest.");
		} finally {
			try {
				if (content != null) {
					content.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
			}

			if (this.handler != null) {
				// Sent from finally so the dialog is dismissed after success and after an
				// IOException alike.
				this.handler.sendEmptyMessage(0);
			}
		}
	}
}
