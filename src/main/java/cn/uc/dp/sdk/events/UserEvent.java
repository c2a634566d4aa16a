package cn.uc.dp.sdk.events;

import cn.uc.dp.sdk.Constants;
import cn.uc.dp.sdk.DeviceInfo;
import cn.uc.dp.sdk.SDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A named event with a parameter map, rendered as backtick-separated key=value fields.
 */
public class UserEvent extends Message {

	private String event;
	private Map<String, Object> params;

	public UserEvent(String event) {
		super(Constants.MessageType.USEREVENT.ordinal());
		this.params = new HashMap<String, Object>();
		this.event = event;
	}

	/**
	 * The supplied map is used as-is and not copied, so later addParam calls write into the
	 * caller's map; a null map makes addParam and toString throw.
	 */
	public UserEvent(String event, Map<String, Object> params) {
		super(Constants.MessageType.USEREVENT.ordinal());
		this.event = event;
		this.params = params;
	}

	/**
	 * Example output: ts=1700000000000`appId=...`event=startup`params={}`deviceInfo=... ; appId
	 * and deviceInfo are read when toString runs, not when the event was created.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ts=").append(super.getTs()).append("`").append("appId=")
				.append(SDK.getInstance().getAppId()).append("`")
				.append("event=").append(this.event).append("`")
				.append("params=").append(new JSONObject(this.params).toString())
				.append("`").append("deviceInfo=")
				.append(DeviceInfo.getInstance().toString());
		return sb.toString();
	}

	/**
	 * A repeated key overwrites the earlier value.
	 */
	public void addParam(String key, Object val) {
		this.params.put(key, val);
	}
}
