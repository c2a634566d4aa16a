/*
 * Drives the real AppHelper, GameHelper and the shared SDK, then reads the event log back and
 * checks each recorded line. Before each test, setUp points the singleton SDK at a fresh temporary
 * file, so every test starts with an empty log. Each line is split on backticks: field 1 holds
 * appId, field 2 the event name, field 3 the params JSON and field 4 the device info JSON. setUp
 * does not reset DeviceInfo's shared bind ids.
 */
package cn.uc.dp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.uc.dp.sdk.events.DeviceUpdating;
import cn.uc.dp.sdk.helpers.AppHelper;
import cn.uc.dp.sdk.helpers.GameHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of the SDK through the real helpers and SDK, read back from the event log file.
 */
public class EventLogTest {
	/**
	 * Every line is expected to carry this id in its appId field, because setUp passes it to init.
	 */
	private static final String APP_ID = "test-app";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File log;
	/**
	 * This is the process-wide SDK instance, so the helpers built below and setUp's init call all
	 * act on the same object.
	 */
	private SDK sdk = SDK.getInstance();
	private AppHelper app = new AppHelper(sdk);
	private GameHelper game = new GameHelper(sdk);

	@Before
	public void setUp() throws IOException {
		log = folder.newFile();
		sdk.init(APP_ID, log.getPath());
	}

	private static List<String> lines(File file) throws IOException {
		return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
	}

	/**
	 * Checks that the log holds exactly these events, in order, each with exactly these params.
	 */
	private void assertEvents(String... eventsAndParams) throws IOException {
		// The arguments are name and params pairs, so six strings such as ("heartbeat","{}",…)
		// stand for three lines. Both the count and the order must match.
		List<String> lines = lines(log);
		// The whole log is the failure message, so a count mismatch shows what was actually
		// written.
		assertEquals(lines.toString(), eventsAndParams.length / 2, lines.size());
		for (int i = 0; i < lines.size(); i++) {
			// Field 0 is never checked; only fields 1 to 3 are compared here.
			String[] fields = lines.get(i).split("`");
			assertEquals("appId=" + APP_ID, fields[1]);
			assertEquals("event=" + eventsAndParams[2 * i], fields[2]);
			// The "params=" prefix is stripped, so the rest must parse as a JSON object.
			JSONObject params = new JSONObject(fields[3].substring("params=".length()));
			// similar ignores key order but requires the same keys, so a field that is present but
			// not expected fails just as a missing one does. org.json accepts the single-quoted,
			// unquoted-key forms written in the tests.
			assertTrue(lines.get(i), new JSONObject(eventsAndParams[2 * i + 1]).similar(params));
		}
	}

	/**
	 * Reads the device info JSON from field 4 of the given zero-based log line.
	 */
	private JSONObject deviceInfo(int line) throws IOException {
		String[] fields = lines(log).get(line).split("`");
		return new JSONObject(fields[4].substring("deviceInfo=".length()));
	}

	@Test
	public void everyLineCarriesTheAppIdGivenToInit() throws IOException {
		// A second file lets the test see where recording goes after a second init.
		File other = folder.newFile();
		app.appHeartbeat();
		// recordEvent opens the file named by the latest init on each call, so later lines go to
		// the other file with the new appId.
		sdk.init("other-app", other.getPath());
		app.appHeartbeat();
		assertTrue(lines(log).get(0).contains("`appId=" + APP_ID + "`"));
		assertTrue(lines(other).get(0).contains("`appId=other-app`"));
		// The first log is left at one line, which shows that nothing after the re-init reached
		// it.
		assertEquals(1, lines(log).size());
	}

	@Test
	public void appLifecycle() throws IOException {
		app.appHeartbeat();
		app.appActivation();
		app.appStartup();
		assertEvents("heartbeat", "{}", "activation", "{}", "startup", "{}");
	}

	@Test
	public void appCrash() throws IOException {
		app.appCrash("MainActivity", "NullPointerException");
		assertEvents("crash", "{activityName:'MainActivity', crashMessage:'NullPointerException'}");
	}

	@Test
	public void appList() throws IOException {
		app.appList("com.a,com.b");
		assertEvents("list", "{apps:'com.a,com.b'}");
	}

	@Test
	public void appGeneralAddsEventIdToTheCallersMap() throws IOException {
		// The caller's map is passed in directly. Its stale eventId "old" is expected to be
		// replaced by the event id "click".
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put("page", "home");
		attributes.put("eventId", "old");
		app.appGeneral("click", attributes);
		assertEvents("general", "{page:'home', eventId:'click'}");
		// The assertion shows that the helper writes eventId into the caller's own map, not into a
		// copy.
		assertEquals("click", attributes.get("eventId"));
	}

	@Test
	public void userBindShowsInThisAndLaterEvents() throws IOException {
		// AppHelper and GameHelper change the same bind ids, so each line's device info reflects
		// the latest user call from either helper.
		app.createUser("ucid", "u1");
		app.appHeartbeat();
		game.onlineUser("ucgameid", "u2");
		// After offlineUser, the userType stays "ucgameid" but the accountId is expected to be the
		// empty string.
		game.offlineUser("ucgameid");
		app.appHeartbeat();
		assertEvents("user.create", "{}", "heartbeat", "{}", "user.online", "{}", "user.offline", "{}",
				"heartbeat", "{}");
		assertTrue(new JSONObject("{userType:'ucid', accountId:'u1'}").similar(deviceInfo(0)));
		assertTrue(new JSONObject("{userType:'ucid', accountId:'u1'}").similar(deviceInfo(1)));
		assertTrue(new JSONObject("{userType:'ucgameid', accountId:'u2'}").similar(deviceInfo(2)));
		assertTrue(new JSONObject("{userType:'ucgameid', accountId:''}").similar(deviceInfo(3)));
		assertTrue(new JSONObject("{userType:'ucgameid', accountId:''}").similar(deviceInfo(4)));
	}

	@Test
	public void gameRoles() throws IOException {
		game.createRole("s1", "hero");
		game.deleteRole("s1", "hero", 5, 1);
		game.onlineRole("s1", "hero", 5, 1);
		// The offline event is expected to carry all four extra fields on top of the role's shared
		// fields.
		game.offlineRole("s1", "hero", 5, 1, 300, "town", "10,20", "attack");
		assertEvents("role.create", "{serverName:'s1', roleName:'hero'}",
				"role.delete", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1}",
				"role.online", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1}",
				"role.offline", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1, onlineTime:300,"
						+ " scene:'town', axis:'10,20', lastOperation:'attack'}");
	}

	@Test
	public void charges() throws IOException {
		game.chargeOk("s1", "hero", 5, 1, "alipay", true, "o1", "c1", "CNY", 6.5);
		game.chargeFailed("s1", "hero", 5, 1, "alipay", "CNY", 6.5, "timeout");
		assertEvents("account.charge.success", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1,"
						+ " payment:'alipay', chFlag:true, orderId:'o1', chOrderId:'c1', currency:'CNY', amount:6.5}",
				"account.charge.failed", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1,"
						+ " payment:'alipay', currency:'CNY', amount:6.5, reason:'timeout'}");
	}

	@Test
	public void chFlagIsSentOnlyWithAnOrderId() throws IOException {
		// With an empty orderId and a null chOrderId, the expected line drops chFlag, orderId and
		// chOrderId altogether, even though chFlag is true.
		game.chargeOk("s1", "hero", 5, 1, "alipay", true, "", null, "CNY", 6.5);
		// With a null orderId but a chOrderId of "c1", the expected line keeps chFlag:false and
		// chOrderId and leaves out orderId.
		game.chargeOk("s1", "hero", 5, 1, "alipay", false, null, "c1", "CNY", 6.5);
		assertEvents("account.charge.success", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1,"
						+ " payment:'alipay', currency:'CNY', amount:6.5}",
				"account.charge.success", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1,"
						+ " payment:'alipay', chFlag:false, chOrderId:'c1', currency:'CNY', amount:6.5}");
	}

	@Test
	public void virtualCoins() throws IOException {
		// One payForCoins call is expected to write two lines: account.pay with the money amount,
		// then coins.gain with source 'buy', number 60 and balance 100.
		game.payForCoins("s1", "hero", 5, 1, 6.5, "gold", 60, 100);
		game.gainCoins("s1", "hero", 5, 1, "gold", "quest", 10, 110);
		game.consumeCoins("s1", "hero", 5, 1, "shop", "gold", 20, 90);
		assertEvents("account.pay", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1, amount:6.5}",
				"coins.gain", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1, coinType:'gold',"
						+ " source:'buy', number:60, coins:100}",
				"coins.gain", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1, coinType:'gold',"
						+ " source:'quest', number:10, coins:110}",
				"coins.consume", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1, destination:'shop',"
						+ " coinType:'gold', number:20, coins:90}");
	}

	@Test
	public void items() throws IOException {
		// One consumeForItems call is expected to write three lines: items.pay; coins.consume with
		// destination 'item' and balance 80; and items.gain with source 'consume'.
		game.consumeForItems("s1", "hero", 5, 1, "shop", "gold", 20, "sword", 2, 80);
		game.gainItems("s1", "hero", 5, 1, "quest", "shield", 1);
		game.useItems("s1", "hero", 5, 1, "boss", "potion", 3);
		assertEvents("items.pay", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1, place:'shop',"
						+ " coinType:'gold', number:20, item:'sword', amount:2}",
				"coins.consume", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1, destination:'item',"
						+ " coinType:'gold', number:20, coins:80}",
				"items.gain", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1, source:'consume',"
						+ " item:'sword', number:2}",
				"items.gain", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1, source:'quest',"
						+ " item:'shield', number:1}",
				"items.consume", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1, destination:'boss',"
						+ " item:'potion', number:3}");
	}

	@Test
	public void activities() throws IOException {
		game.startActivity("s1", "hero", 5, 1, "daily", "m1");
		game.finishActivity("s1", "hero", 5, 1, "daily", "m1", true, 120);
		assertEvents("activity.start", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1,"
						+ " missionType:'daily', mission:'m1'}",
				"activity.finish", "{serverName:'s1', roleName:'hero', roleLevel:5, vipLevel:1,"
						+ " missionType:'daily', mission:'m1', passed:true, duration:120}");
	}

	@Test
	public void experience() throws IOException {
		game.levelUpTo("s1", "hero", 6, 1);
		game.gainExp("s1", "hero", 6, 1, "quest", 50);
		game.consumeExp("s1", "hero", 6, 1, "skill", 30);
		assertEvents("role.levelup", "{serverName:'s1', roleName:'hero', roleLevel:6, vipLevel:1}",
				"exp.gain", "{serverName:'s1', roleName:'hero', roleLevel:6, vipLevel:1, source:'quest', number:50}",
				"exp.consume", "{serverName:'s1', roleName:'hero', roleLevel:6, vipLevel:1, destination:'skill',"
						+ " number:30}");
	}

	@Test
	public void negativeOrEmptyOptionalFieldsAreLeftOut() throws IOException {
		// Here a vipLevel and onlineTime of -1 and the empty strings are all left out, yet
		// roleLevel -1 is still written.
		game.offlineRole("s1", "hero", -1, -1, -1, "", "", "");
		// A vipLevel of -1 and an empty missionType are expected to drop both fields, giving the
		// same line as the shorter overload below.
		game.startActivity("s1", "hero", 5, -1, "", "m1");
		game.startActivity("s1", "hero", 5, "m1");
		game.deleteRole("s1", "hero", 5);
		game.onlineRole("s1", "hero", 5);
		game.offlineRole("s1", "hero", 5);
		game.chargeOk("s1", "hero", 5, "alipay", "CNY", 6.5);
		game.chargeFailed("s1", "hero", 5, "alipay", "CNY", 6.5, "timeout");
		game.payForCoins("s1", "hero", 5, 6.5, "gold", 60);
		game.consumeForItems("s1", "hero", 5, "shop", "gold", 20, "sword", 2);
		game.gainCoins("s1", "hero", 5, "gold", "quest", 10);
		game.consumeCoins("s1", "hero", 5, "shop", "gold", 20);
		game.gainItems("s1", "hero", 5, "quest", "shield", 1);
		game.useItems("s1", "hero", 5, "boss", "potion", 3);
		// A duration of -1 is still expected in the line, so not every negative number is left
		// out.
		game.finishActivity("s1", "hero", 5, "m1", false, -1);
		game.levelUpTo("s1", "hero", 6);
		// A negative exp number of -5 is also kept as given.
		game.gainExp("s1", "hero", 6, "quest", -5);
		game.consumeExp("s1", "hero", 6, "skill", 30);
		String role = "serverName:'s1', roleName:'hero', roleLevel:5";
		assertEvents("role.offline", "{serverName:'s1', roleName:'hero', roleLevel:-1}",
				"activity.start", "{" + role + ", mission:'m1'}",
				"activity.start", "{" + role + ", mission:'m1'}",
				"role.delete", "{" + role + "}",
				"role.online", "{" + role + "}",
				"role.offline", "{" + role + "}",
				"account.charge.success", "{" + role + ", payment:'alipay', currency:'CNY', amount:6.5}",
				"account.charge.failed", "{" + role + ", payment:'alipay', currency:'CNY', amount:6.5, reason:'timeout'}",
				"account.pay", "{" + role + ", amount:6.5}",
				"coins.gain", "{" + role + ", coinType:'gold', source:'buy', number:60}",
				"items.pay", "{" + role + ", place:'shop', coinType:'gold', number:20, item:'sword', amount:2}",
				"coins.consume", "{" + role + ", destination:'item', coinType:'gold', number:20}",
				"items.gain", "{" + role + ", source:'consume', item:'sword', number:2}",
				"coins.gain", "{" + role + ", coinType:'gold', source:'quest', number:10}",
				"coins.consume", "{" + role + ", destination:'shop', coinType:'gold', number:20}",
				"items.gain", "{" + role + ", source:'quest', item:'shield', number:1}",
				"items.consume", "{" + role + ", destination:'boss', item:'potion', number:3}",
				"activity.finish", "{" + role + ", mission:'m1', passed:false, duration:-1}",
				"role.levelup", "{serverName:'s1', roleName:'hero', roleLevel:6}",
				"exp.gain", "{serverName:'s1', roleName:'hero', roleLevel:6, source:'quest', number:-5}",
				"exp.consume", "{serverName:'s1', roleName:'hero', roleLevel:6, destination:'skill', number:30}");
	}

	@Test
	public void deviceUpdatingRecordsTheDeviceInfoAlone() throws IOException {
		// This bind goes into the shared DeviceInfo, which the test then records directly.
		DeviceInfo.getInstance().setBindId("userType", "ucid");
		sdk.recordEvent(new DeviceUpdating(DeviceInfo.getInstance()));
		String line = lines(log).get(0);
		// A DeviceUpdating line is expected to be exactly DeviceInfo's JSON, with no backtick
		// fields around it.
		assertEquals(DeviceInfo.getInstance().toString(), line);
		assertEquals("ucid", new JSONObject(line).getString("userType"));
	}
}
