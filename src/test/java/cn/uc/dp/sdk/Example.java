package cn.uc.dp.sdk;

import cn.uc.dp.sdk.events.DeviceUpdating;
import cn.uc.dp.sdk.helpers.AppHelper;
import cn.uc.dp.sdk.helpers.GameHelper;

/**
 * Example caller: records a few events into the log file named on the command line.
 */
public class Example {

	/**
	 * @param args the event log file's path
	 */
	public static void main(String[] args) {
		SDK sdk = SDK.getInstance();
		// Without a command-line path, args[0] throws before anything is recorded.
		sdk.init("example-app", args[0]);

		AppHelper app = new AppHelper(sdk);
		app.appActivation();
		app.appStartup();

		GameHelper game = new GameHelper(sdk);
		game.createUser("ucid", "10001");
		game.createRole("s1", "hero");
		game.payForCoins("s1", "hero", 3, 6.0, "gold", 60);
		game.levelUpTo("s1", "hero", 4);

		// The last line is the shared device info's bind ids as bare JSON.
		sdk.recordEvent(new DeviceUpdating(DeviceInfo.getInstance()));
	}
}
