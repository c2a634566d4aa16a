package cn.uc.dp.sdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The device info that every event carries; one shared instance holds the bind ids set so far.
 */
public class DeviceInfo {
	private static final DeviceInfo INSTANCE = new DeviceInfo();

	/**
	 * No method removes a key, so a bind id once set stays in every later toString for the life of
	 * the process.
	 */
	private Map<String, String> bindIds = new HashMap<String, String>();

	private DeviceInfo() {
	}

	/**
	 * Returns the shared device info.
	 */
	public static DeviceInfo getInstance() {
		return INSTANCE;
	}

	/**
	 * Binds an id to this device under the given key; a later call with the same key overwrites it.
	 * @param key bind id name, such as userType or accountId
	 * @param value bind id value, kept as given
	 */
	public void setBindId(String key, String value) {
		this.bindIds.put(key, value);
	}

	/**
	 * Returns the bind ids set so far as a JSON object, e.g. {"userType":"ucid","accountId":"42"}.
	 */
	public String toString() {
		// HashMap order is unspecified, so key order in this JSON is not fixed.
		return new JSONObject(this.bindIds).toString();
	}
}
