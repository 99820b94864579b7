/*
 * Runs FastWeChat, FwMenu, FwTemplate and FwUser against a local WeChatStub that knows two
 * followers, then checks both the answers and what the server kept. The server is started once and
 * shared by the class, so tokens, menus and messages pile up across tests.
 */
package net.bravevel.suyeer.fastwechat.util.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu.FwButtonData;
import net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu.FwMenuData;
import net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu.FwSubButtonData;
import net.bravevel.suyeer.fastwechat.bean.wechat.fwtemplate.FwTemplateData;
import net.bravevel.suyeer.fastwechat.bean.wechat.fwtemplate.FwTemplateKeywordData;
import net.bravevel.suyeer.fastwechat.util.common.ConstUtil;
import net.bravevel.suyeer.fastwechat.util.common.HttpResUtil;
import net.bravevel.suyeer.stubs.WeChatStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The WeChat calls, against the stand-in server in stubs/.
 */
public class WeChatApiTest {

	private static WeChatStub stub;

	@BeforeClass
	public static void startStub() throws Exception {
		// Insertion order is kept, so getsFollowers can expect o2 at index 1 of the openid list.
		Map<String, String> followers = new LinkedHashMap<>();
		followers.put("o1", "Alice");
		followers.put("o2", "Bob");
		// Using ConstUtil's app id and secret lets the library's token and OAuth requests pass the
		// server's appid and secret checks.
		stub = new WeChatStub(ConstUtil.APP_ID, ConstUtil.APP_SECRET, followers);
		stub.start();
	}

	@AfterClass
	public static void stopStub() {
		stub.stop();
	}

	@Test
	public void accessTokenIsFetchedOnceThenKept() {
		String token = FastWeChat.getAccessToken();
		assertNotNull(token);
		// Equal tokens need ConstUtil.IF_LOCALCACHE switched on; without it, each call asks the
		// server, which issues a new token every time.
		assertEquals(token, FastWeChat.getAccessToken());
	}

	@Test
	public void createsMenu() {
		JSONObject ret = FwMenu.createMenuButton(menu());
		assertEquals(0, ret.getIntValue("errcode"));
		assertEquals(2, stub.getMenu().getJSONArray("button").size());
		// The server keeps the last accepted menu body, so this reads back what was actually
		// posted.
		assertEquals("官网", stub.getMenu().getJSONArray("button").getJSONObject(1)
				.getJSONArray("sub_button").getJSONObject(0).getString("name"));
	}

	@Test
	public void sendsTemplateToFollowersOnly() {
		JSONObject ret = FwTemplate.sendTemplate(template("o1"));
		assertEquals(0, ret.getIntValue("errcode"));
		assertNotNull(ret.getLong("msgid"));
		// Messages accumulate across tests, so the newest one is taken from the end of the list.
		JSONObject sent = stub.getMessages().get(stub.getMessages().size() - 1);
		assertEquals("已发货", sent.getJSONObject("data").getJSONObject("status").getString("value"));

		assertEquals(43004, FwTemplate.sendTemplate(template("stranger")).getIntValue("errcode"));
	}

	@Test
	public void exchangesCodeOnceForUserTokenAndRefreshesIt() throws Exception {
		String code = consent("o1");
		JSONObject token = FwUser.getAuthAccessToken(code);
		assertEquals("o1", token.getString("openid"));
		// The server deletes a code when it is exchanged, so a second exchange of the same code
		// gives 40029.
		assertEquals(40029, FwUser.getAuthAccessToken(code).getIntValue("errcode"));

		JSONObject refreshed = FwUser.getRefreshToken(token.getString("refresh_token"));
		// Refreshing issues a new user access token and keeps the same refresh token. The new
		// token then works for userinfo with the matching openid.
		assertNotEquals(token.getString("access_token"), refreshed.getString("access_token"));
		JSONObject info = FwUser.getUserInfo("https://api.weixin.qq.com/sns/userinfo?access_token="
				+ refreshed.getString("access_token") + "&openid=o1&lang=zh_CN");
		assertEquals("Alice", info.getString("nickname"));
	}

	@Test
	public void getsFollowers() {
		JSONObject info = FwUser.getUserInfo(String.format(ConstUtil.WX_URL_GET_USER_INFO, FastWeChat.getAccessToken(), "o2", "zh_CN"));
		assertEquals("Bob", info.getString("nickname"));

		JSONObject list = FwUser.getUserOpenIdList();
		assertEquals(2, list.getIntValue("total"));
		assertEquals("o2", list.getJSONObject("data").getJSONArray("openid").getString(1));

		JSONArray batch = FwUser.getBatchUserInfo(Arrays.asList("o2")).getJSONArray("user_info_list");
		assertEquals(1, batch.size());
		assertEquals("Bob", batch.getJSONObject(0).getString("nickname"));
	}

	@Test
	public void failedRequestsGiveEmptyOrNull() throws Exception {
		// With the server stopped, every connection fails. FwMenu and FwTemplate then return empty
		// JSONObjects, while getUserOpenIdList returns null.
		stub.stop();
		try {
			assertTrue(FwMenu.createMenuButton(menu()).isEmpty());
			assertTrue(FwTemplate.sendTemplate(template("o1")).isEmpty());
			assertNull(FwUser.getUserOpenIdList());
		} finally {
			// Restarting in finally lets tests that JUnit runs afterwards reach the server. Its
			// state lives in the same object, so tokens issued earlier stay valid.
			stub.start();
		}
	}

	/**
	 * Plays a follower's consent through the authorize endpoint and returns the one-time code.
	 */
	private static String consent(String openid) throws Exception {
		return HttpResUtil.sendHttpGetRequest("https://api.weixin.qq.com/connect/oauth2/authorize?appid="
				+ ConstUtil.APP_ID + "&openid=" + openid).getString("code");
	}

	/**
	 * Public so JsonUtilTest can reuse it. It has two top-level buttons: a click button, and a
	 * parent that has only a name and one view sub-button.
	 */
	public static FwMenuData menu() {
		FwButtonData click = new FwButtonData();
		click.setType("click");
		click.setName("今日");
		click.setKey("TODAY");
		FwSubButtonData site = new FwSubButtonData();
		site.setType("view");
		site.setName("官网");
		site.setUrl("https://example.com/");
		FwButtonData more = new FwButtonData();
		more.setName("更多");
		more.getSub_button().add(site);
		FwMenuData menu = new FwMenuData();
		menu.getButton().add(click);
		menu.getButton().add(more);
		return menu;
	}

	private static FwTemplateData template(String touser) {
		FwTemplateKeywordData status = new FwTemplateKeywordData();
		status.setValue("已发货");
		status.setColor("#173177");
		FwTemplateData template = new FwTemplateData();
		template.setTouser(touser);
		template.setTemplate_id("ORDER_STATUS");
		template.getData().put("status", status);
		return template;
	}
}
