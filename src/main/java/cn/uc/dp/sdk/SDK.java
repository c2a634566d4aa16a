package cn.uc.dp.sdk;

import cn.uc.dp.sdk.events.Message;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Entry point of the SDK: one shared instance that records messages as lines of an event log
 * file.
 */
public class SDK {
	private static final SDK INSTANCE = new SDK();

	private String appId;
	private String logFile;

	private SDK() {
	}

	/**
	 * Returns the shared SDK.
	 */
	public static SDK getInstance() {
		return INSTANCE;
	}

	/**
	 * Sets the SDK up; call it once before any event is recorded.
	 * @param appId the id that every recorded event carries
	 * @param logFile path of the event log file that recorded messages are appended to
	 */
	public void init(String appId, String logFile) {
		// Takes effect for the next recorded message; bind ids in DeviceInfo are left as they are.
		this.appId = appId;
		this.logFile = logFile;
	}

	/**
	 * Returns the appId given to init.
	 */
	public String getAppId() {
		return this.appId;
	}

	/**
	 * Appends the message's text as one line to the event log file; the line is written out when
	 * this returns.
	 * @param message the event or device update to record
	 */
	public synchronized void recordEvent(Message message) {
		try {
			// Append mode, reopened on every call, so a later init switches files without losing
			// earlier lines.
			Writer writer = new OutputStreamWriter(new FileOutputStream(this.logFile, true), "UTF-8");
			try {
				writer.write(message.toString() + "\n");
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			// Open, write and close failures all reach the caller unchecked; the message is not
			// retried.
			throw new RuntimeException("cannot write the event log " + this.logFile, e);
		}
	}
}
