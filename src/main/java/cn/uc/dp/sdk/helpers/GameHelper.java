package cn.uc.dp.sdk.helpers;

import cn.uc.dp.sdk.SDK;
import cn.uc.dp.sdk.events.UserEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Game analytics events. In every method a negative vipLevel, onlineTime or coins, or a null or
 * empty optional string, leaves that key out of the params; the shorter overloads pass -1 or null
 * to do exactly that.
 */
public class GameHelper extends BaseHelper {

	public GameHelper(SDK sdk) {
		super(sdk);
	}
	
	//////////// 角色管理 ////////////
	
	/**
	 * 创建游戏角色
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 */
	public void createRole(String serverName, String roleName) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		
		UserEvent userEvent = new UserEvent("role.create", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 删除游戏角色
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 */
	public void deleteRole(String serverName, String roleName, int roleLevel, int vipLevel) {
		// roleLevel is always sent, even when negative; only vipLevel is optional.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		
		UserEvent userEvent = new UserEvent("role.delete", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 删除游戏角色
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 */
	public void deleteRole(String serverName, String roleName, int roleLevel) {
		// -1 omits vipLevel.
		deleteRole(serverName, roleName, roleLevel, -1);
	}
	
	/**
	 * 游戏角色上线
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 */
	public void onlineRole(String serverName, String roleName, int roleLevel, int vipLevel) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		
		UserEvent userEvent = new UserEvent("role.online", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 游戏角色上线
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 */
	public void onlineRole(String serverName, String roleName, int roleLevel) {
		onlineRole(serverName, roleName, roleLevel, -1);
	}
	
	/**
	 * 游戏角色下线
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param onlineTime 本次在线时间
	 * @param scene 游戏场景名称
	 * @param axis 游戏场景坐标
	 * @param lastOp 游戏角色最后操作
	 */
	public void offlineRole(String serverName, String roleName, int roleLevel, int vipLevel, int onlineTime, String scene, String axis, String lastOp) {
		// onlineTime, scene, axis and lastOp are each optional and checked separately, so any mix
		// of them may be sent.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		if(onlineTime >= 0) {
			params.put("onlineTime", onlineTime);
		}
		if(scene != null && scene.length() > 0) {
			params.put("scene", scene);
		}
		if(axis != null && axis.length() > 0) {
			params.put("axis", axis);
		}
		if(lastOp != null && lastOp.length() > 0) {
			// The key differs from the parameter name: lastOp is sent as "lastOperation".
			params.put("lastOperation", lastOp);
		}
		
		UserEvent userEvent = new UserEvent("role.offline", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 游戏角色下线
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 */
	public void offlineRole(String serverName, String roleName, int roleLevel) {
		// Sends only serverName, roleName and roleLevel.
		offlineRole(serverName, roleName, roleLevel, -1, -1, null, null, null);
	}
	
	///////// 充付 /////////
	
	/**
	 * 充值成功
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param payment 支付方式
	 * @param chFlag 是否为渠道订单
	 * @param orderId 订单id
	 * @param chOrderId 渠道订单id
	 * @param currency 货币类型
	 * @param amount 货币数量
	 */
	public void chargeOk(String serverName, String roleName, int roleLevel, int vipLevel, String payment, boolean chFlag, String orderId, String chOrderId, String currency, double amount) {
		// payment, currency and amount are always sent, even when null.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("payment", payment);
		params.put("currency", currency);
		params.put("amount", amount);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		// chFlag is meaningful only with an order id, so it is sent only when orderId or chOrderId
		// is non-empty; e.g. both null drops chFlag even if true.
		if((orderId != null && orderId.length() > 0) || (chOrderId != null && chOrderId.length() > 0)) {
			params.put("chFlag", chFlag);
		}
		if(orderId != null && orderId.length() > 0) {
			params.put("orderId", orderId);
		}
		if(chOrderId != null && chOrderId.length() > 0) {
			params.put("chOrderId", chOrderId);
		}
		
		UserEvent userEvent = new UserEvent("account.charge.success", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 充值成功
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param payment 支付方式
	 * @param currency 货币类型
	 * @param amount 货币数量
	 */
	public void chargeOk(String serverName, String roleName, int roleLevel, String payment, String currency, double amount) {
		// Without order ids, the false chFlag is never sent.
		chargeOk(serverName, roleName, roleLevel, -1, payment, false, null, null, currency, amount);
	}
	
	/**
	 * 充值失败
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param payment 支付方式
	 * @param currency 货币类型
	 * @param amount 货币数量
	 * @param reason 失败原因
	 */
	public void chargeFailed(String serverName, String roleName, int roleLevel, int vipLevel, String payment, String currency, double amount, String reason) {
		// reason is always sent, including null.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("payment", payment);
		params.put("currency", currency);
		params.put("amount", amount);
		params.put("reason", reason);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		
		UserEvent userEvent = new UserEvent("account.charge.failed", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 充值失败
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param payment 支付方式
	 * @param currency 货币类型
	 * @param amount 货币数量
	 * @param reason 失败原因
	 */
	public void chargeFailed(String serverName, String roleName, int roleLevel, String payment, String currency, double amount, String reason) {
		chargeFailed(serverName, roleName, roleLevel, -1, payment, currency, amount, reason);
	}
	
	///////// 虚拟币 /////////
	
	/**
	 * 支付获得虚拟币
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param amount 支付货币数量
	 * @param coinType 虚拟币类型/名称
	 * @param number 虚拟币数量
	 * @param coins 当前持有虚拟币数量
	 */
	public void payForCoins(String serverName, String roleName, int roleLevel, int vipLevel, double amount, String coinType, int number, int coins) {
		// Records two events in order: account.pay with the paid amount, then coins.gain with
		// source "buy".
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		// Here amount is the money paid, not the coin count, which goes to gainCoins as number.
		params.put("amount", amount);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		
		UserEvent userEventPay = new UserEvent("account.pay", params);
		this.sdk.recordEvent(userEventPay);
		
		// vipLevel and coins pass through, so the same -1 rules apply to the second event.
		gainCoins(serverName, roleName, roleLevel, vipLevel, coinType, "buy", number, coins);
	}
	
	/**
	 * 支付获得虚拟币
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param amount 支付货币数量
	 * @param coinType 虚拟币类型/名称
	 * @param number 虚拟币数量
	 */
	public void payForCoins(String serverName, String roleName, int roleLevel, double amount, String coinType, int number) {
		// -1 for both vipLevel and coins omits them from both events.
		payForCoins(serverName, roleName, roleLevel, -1, amount, coinType, number, -1);
	}
	
	/**
	 * 获得虚拟币
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param coinType 虚拟币类型/名称
	 * @param source 获得途径
	 * @param number 虚拟币数量
	 * @param coins 当前持有虚拟币数量
	 */
	public void gainCoins(String serverName, String roleName, int roleLevel, int vipLevel, String coinType, String source, int number, int coins) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("coinType", coinType);
		params.put("source", source);
		params.put("number", number);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		// coins is the balance after the gain; -1 leaves it unknown.
		if(coins >= 0) {
			params.put("coins", coins);
		}
		
		UserEvent userEventCoins = new UserEvent("coins.gain", params);
		this.sdk.recordEvent(userEventCoins);
	}
	
	/**
	 * 获得虚拟币
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param coinType 虚拟币类型/名称
	 * @param source 获得途径
	 * @param number 虚拟币数量
	 */
	public void gainCoins(String serverName, String roleName, int roleLevel, String coinType, String source, int number) {
		gainCoins(serverName, roleName, roleLevel, -1, coinType, source, number, -1);
	}
	
	/**
	 * 消费虚拟币
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param destination 消费去处
	 * @param coinType 虚拟币类型/名称
	 * @param number 虚拟币数量
	 * @param coins 当前持有虚拟币数量
	 */
	public void consumeCoins(String serverName, String roleName, int roleLevel, int vipLevel, String destination, String coinType, int number, int coins) {
		// destination and coinType are always sent, even when null.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("destination", destination);
		params.put("coinType", coinType);
		params.put("number", number);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		if(coins >= 0) {
			params.put("coins", coins);
		}
		
		UserEvent userEventCoins = new UserEvent("coins.consume", params);
		this.sdk.recordEvent(userEventCoins);
	}
	
	/**
	 * 消费虚拟币
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param destination 消费去处
	 * @param coinType 虚拟币类型/名称
	 * @param number 虚拟币数量
	 */
	public void consumeCoins(String serverName, String roleName, int roleLevel, String destination, String coinType, int number) {
		consumeCoins(serverName, roleName, roleLevel, -1, destination, coinType, number, -1);
	}
	
	///////// 道具 /////////
	
	/**
	 * 消费虚拟币购买道具
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param place 购买的地方
	 * @param coinType 虚拟币类型/名称
	 * @param number 虚拟币数量
	 * @param item 道具名称
	 * @param amount 当前持有该样道具的数量
	 * @param coins 当前持有虚拟币数量
	 */
	public void consumeForItems(String serverName, String roleName, int roleLevel, int vipLevel, String place, String coinType, int number, String item, int amount, int coins) {
		// Records three events in order: items.pay, coins.consume with destination "item", then
		// items.gain with source "consume".
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("place", place);
		params.put("coinType", coinType);
		params.put("number", number);
		params.put("item", item);
		// In this event amount keeps its own key; gainItems sends the same value under "number".
		params.put("amount", amount);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		
		UserEvent userEventItems = new UserEvent("items.pay", params);
		this.sdk.recordEvent(userEventItems);
		
		// The coin balance goes only to this event, not to items.pay.
		consumeCoins(serverName, roleName, roleLevel, vipLevel, "item", coinType, number, coins);
		
		gainItems(serverName, roleName, roleLevel, vipLevel, "consume", item, amount);
	}
	
	/**
	 * 消费虚拟币购买道具
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param place 购买的地方
	 * @param coinType 虚拟币类型/名称
	 * @param number 虚拟币数量
	 * @param item 道具名称
	 * @param amount 当前持有该样道具的数量
	 */
	public void consumeForItems(String serverName, String roleName, int roleLevel, String place, String coinType, int number, String item, int amount) {
		// -1 omits vipLevel from all three events and coins from coins.consume.
		consumeForItems(serverName, roleName, roleLevel, -1, place, coinType, number, item, amount, -1);
	}
	
	/**
	 * 获得道具
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param source 获得途径
	 * @param item 道具名称
	 * @param amount 当前持有该样道具的数量
	 */
	public void gainItems(String serverName, String roleName, int roleLevel, int vipLevel, String source, String item, int amount) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("source", source);
		params.put("item", item);
		// The amount argument is sent under the key "number".
		params.put("number", amount);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		
		UserEvent userEventItems = new UserEvent("items.gain", params);
		this.sdk.recordEvent(userEventItems);
	}
	
	/**
	 * 获得道具
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param source 获得途径
	 * @param item 道具名称
	 * @param amount 当前持有该样道具的数量
	 */
	public void gainItems(String serverName, String roleName, int roleLevel, String source, String item, int amount) {
		gainItems(serverName, roleName, roleLevel, -1, source, item, amount);
	}
	
	/**
	 * 使用道具
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param destination 使用去处，比如某任务、地方、某角色等
	 * @param item 道具名称
	 * @param number 道具数量
	 */
	public void useItems(String serverName, String roleName, int roleLevel, int vipLevel, String destination, String item, int number) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("destination", destination);
		params.put("item", item);
		params.put("number", number);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		
		// destination is always sent, even when null.
		UserEvent userEventItems = new UserEvent("items.consume", params);
		this.sdk.recordEvent(userEventItems);
	}
	
	/**
	 * 使用道具
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param destination 使用去处，比如某任务、地方、某角色等
	 * @param item 道具名称
	 * @param number 道具数量
	 */
	public void useItems(String serverName, String roleName, int roleLevel, String destination, String item, int number) {
		useItems(serverName, roleName, roleLevel, -1, destination, item, number);
	}
	
	///////// 任务/经历/活动 /////////
	
	/**
	 * 开始某一任务/经历/活动
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param missionType 任务/经历/活动类别
	 * @param mission 任务/经历/活动名称
	 */
	public void startActivity(String serverName, String roleName, int roleLevel, int vipLevel, String missionType, String mission) {
		// mission is always sent; missionType only when non-empty.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("mission", mission);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		if(missionType != null && missionType.length() > 0) {
			params.put("missionType", missionType);
		}
		
		UserEvent userEvent = new UserEvent("activity.start", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 开始某一任务/经历/活动
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param mission 任务/经历/活动名称
	 */
	public void startActivity(String serverName, String roleName, int roleLevel, String mission) {
		// Null missionType leaves it out.
		startActivity(serverName, roleName, roleLevel, -1, null, mission);
	}
	
	/**
	 * 终结某一任务/经历/活动
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param missionType 任务/经历/活动类别
	 * @param mission 任务/经历/活动名称
	 * @param passed 是否通过或成功
	 * @param duration 任务/经历/活动时长
	 */
	public void finishActivity(String serverName, String roleName, int roleLevel, int vipLevel, String missionType, String mission, boolean passed, int duration) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		params.put("mission", mission);
		// passed and duration are always sent; a negative duration is not filtered.
		params.put("passed", passed);
		params.put("duration", duration);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		if(missionType != null && missionType.length() > 0) {
			params.put("missionType", missionType);
		}
		
		UserEvent userEvent = new UserEvent("activity.finish", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 终结某一任务/经历/活动
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param mission 任务/经历/活动名称
	 * @param passed 是否通过或成功
	 * @param duration 任务/经历/活动时长
	 */
	public void finishActivity(String serverName, String roleName, int roleLevel, String mission, boolean passed, int duration) {
		// Null missionType leaves it out.
		finishActivity(serverName, roleName, roleLevel, -1, null, mission, passed, duration);
	}
	
	///////// 经验 /////////
	
	/**
	 * 升级
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 升级到的等级
	 * @param vipLevel 游戏角色VIP等级
	 */
	public void levelUpTo(String serverName, String roleName, int roleLevel, int vipLevel) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		// roleLevel here is the level reached, not the level before.
		params.put("roleLevel", roleLevel);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		
		UserEvent userEvent = new UserEvent("role.levelup", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 升级
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 升级到的等级
	 */
	public void levelUpTo(String serverName, String roleName, int roleLevel) {
		// -1 omits vipLevel.
		levelUpTo(serverName, roleName, roleLevel, -1);
	}
	
	/**
	 * 获取系统内置经验值
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param source 经验获取来源/任务等
	 * @param number 经验数量
	 */
	public void gainExp(String serverName, String roleName, int roleLevel, int vipLevel, String source, int number) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		// source and number are always sent, even when null or negative.
		params.put("source", source);
		params.put("number", number);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		
		UserEvent userEvent = new UserEvent("exp.gain", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 获取系统内置经验值
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param source 经验获取来源/任务等
	 * @param number 经验数量
	 */
	public void gainExp(String serverName, String roleName, int roleLevel, String source, int number) {
		gainExp(serverName, roleName, roleLevel, -1, source, number);
	}
	
	/**
	 * 消费系统内置经验值
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param vipLevel 游戏角色VIP等级
	 * @param destination 消费去处/操作等
	 * @param number 经验数量
	 */
	public void consumeExp(String serverName, String roleName, int roleLevel, int vipLevel, String destination, int number) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("serverName", serverName);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		// destination and number are always sent, even when null or negative.
		params.put("destination", destination);
		params.put("number", number);
		if(vipLevel >= 0) {
			params.put("vipLevel", vipLevel);
		}
		
		UserEvent userEvent = new UserEvent("exp.consume", params);
		this.sdk.recordEvent(userEvent);
	}
	
	/**
	 * 消费系统内置经验值
	 * @param serverName 游戏服务器名称
	 * @param roleName 游戏角色名称
	 * @param roleLevel 游戏角色等级
	 * @param destination 消费去处/操作等
	 * @param number 经验数量
	 */
	public void consumeExp(String serverName, String roleName, int roleLevel, String destination, int number) {
		consumeExp(serverName, roleName, roleLevel, -1, destination, number);
	}
}
