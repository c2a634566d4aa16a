/*
 * Shared base of the helpers: it holds the SDK that events go to, and records user create, online
 * and offline events after binding the user type and id into the singleton DeviceInfo.
 */
package cn.uc.dp.sdk.helpers;

import cn.uc.dp.sdk.DeviceInfo;
import cn.uc.dp.sdk.SDK;
import cn.uc.dp.sdk.events.UserEvent;

public class BaseHelper {
	protected final SDK sdk;

	BaseHelper(SDK sdk) {
		this.sdk = sdk;
	}
	
	/**
	 * 创建用户
	 * @param userType 设备与用户id的关联类型，如ucid/ucgameid
	 * @param userId 用户id
	 */
	public void createUser(String userType, String userId) {
		DeviceInfo deviceInfo = DeviceInfo.getInstance();
		// Bound before recording because UserEvent reads the shared DeviceInfo when it is turned
		// into a string, not when it is built.
		deviceInfo.setBindId("userType", userType);
		deviceInfo.setBindId("accountId", userId);
		
		UserEvent userEvent = new UserEvent("user.create");
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 用户上线
	 * @param userType 设备与用户id的关联类型，如ucid/ucgameid
	 * @param userId 用户id
	 */
	public void onlineUser(String userType, String userId) {
		DeviceInfo deviceInfo = DeviceInfo.getInstance();
		deviceInfo.setBindId("userType", userType);
		deviceInfo.setBindId("accountId", userId);

		UserEvent userEvent = new UserEvent("user.online");
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 用户下线
	 * @param userType 设备与用户id的关联类型，如ucid/ucgameid
	 */
	public void offlineUser(String userType) {
		DeviceInfo deviceInfo = DeviceInfo.getInstance();
		deviceInfo.setBindId("userType", userType);
		// Offline sets the account id to an empty string rather than removing it, so the key stays
		// bound.
		deviceInfo.setBindId("accountId", "");
		
		UserEvent userEvent = new UserEvent("user.offline");
		this.sdk.recordEvent(userEvent);
	}
}
