/*
 * Base of recorded events, holding a type code and a millisecond timestamp, both fixed at
 * construction.
 */
package cn.uc.dp.sdk.events;

public abstract class Message {
	private long ts;
	private int messageType;

	public Message(int messageType) {
		// Defaults to creation time.
		this.ts = System.currentTimeMillis();
		this.messageType = messageType;
	}

	public Message(int messageType, long ts) {
		this.messageType = messageType;
		this.ts = ts;
	}

	public long getTs() {
		return this.ts;
	}

	public int getMessageType() {
		return this.messageType;
	}
}
