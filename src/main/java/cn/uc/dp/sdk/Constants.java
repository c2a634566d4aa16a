package cn.uc.dp.sdk;

/**
 * Constants shared by the SDK's messages.
 */
public class Constants {

	/**
	 * Kinds of message; a message's type code is the ordinal of its kind.
	 */
	public enum MessageType {
		/**
		 * Type codes are ordinals, so inserting or reordering kinds renumbers them.
		 */
		DEVICE, USEREVENT
	}
}
