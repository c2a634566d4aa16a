/*
 * Records app lifecycle events by building a UserEvent named for each case and passing it to the
 * shared SDK's recordEvent; crash, list and general attach their arguments as params.
 */
package cn.uc.dp.sdk.helpers;

import cn.uc.dp.sdk.SDK;
import cn.uc.dp.sdk.events.UserEvent;

import java.util.Map;

public class AppHelper extends BaseHelper {

	public AppHelper(SDK sdk) {
		super(sdk);
	}

	/**
	 * App heartbeat
	 */
	public void appHeartbeat() {
		UserEvent userEvent = new UserEvent("heartbeat");
		this.sdk.recordEvent(userEvent);
	}

	/**
	 * App activation
	 */
	public void appActivation() {
		UserEvent userEvent = new UserEvent("activation");
		this.sdk.recordEvent(userEvent);
	}

	/**
	 * App startup
	 */
	public void appStartup() {
		UserEvent userEvent = new UserEvent("startup");
		this.sdk.recordEvent(userEvent);
	}

	/**
	 * App crash
	 */
	public void appCrash(String activityName, String crashMessage) {
		UserEvent userEvent = new UserEvent("crash");
		// Params are set before recording because the event's string form serializes them as JSON.
		userEvent.addParam("crashMessage", crashMessage);
		userEvent.addParam("activityName", activityName);
		this.sdk.recordEvent(userEvent);
	}

	/**
	 * App list
	 */
	public void appList(String applist) {
		UserEvent userEvent = new UserEvent("list");
		userEvent.addParam("apps", applist);
		this.sdk.recordEvent(userEvent);
	}

	/**
	 * App user add event
	 */
	public void appGeneral(String eventId, Map<String, Object> attributes) {
		// The caller's attributes map becomes the event's params, so adding eventId writes into
		// that map; a null map makes addParam throw.
		UserEvent userEvent = new UserEvent("general", attributes);
		userEvent.addParam("eventId", eventId);
		this.sdk.recordEvent(userEvent);
	}

}
