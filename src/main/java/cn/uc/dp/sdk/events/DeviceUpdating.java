/*
 * Wraps a DeviceInfo in a Message of the DEVICE type; its string form is the device info's own.
 */
package cn.uc.dp.sdk.events;

import cn.uc.dp.sdk.Constants;
import cn.uc.dp.sdk.DeviceInfo;

public class DeviceUpdating extends Message {
	private DeviceInfo deviceInfo;

	public DeviceUpdating(DeviceInfo deviceInfo) {
		super(Constants.MessageType.DEVICE.ordinal());
		this.deviceInfo = deviceInfo;
	}

	public DeviceUpdating(DeviceInfo deviceInfo, long ts) {
		super(Constants.MessageType.DEVICE.ordinal(), ts);
		this.deviceInfo = deviceInfo;
	}

	public String toString() {
		// A null deviceInfo makes this throw.
		return deviceInfo.toString();
	}
}
