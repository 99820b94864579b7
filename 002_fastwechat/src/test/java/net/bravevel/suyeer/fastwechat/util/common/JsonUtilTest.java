/*
 * Serializes the shared test menu with JsonUtil and checks the text, a JSONObject conversion and a
 * deep copy.
 */
package net.bravevel.suyeer.fastwechat.util.common;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu.FwMenuData;
import net.bravevel.suyeer.fastwechat.util.wechat.WeChatApiTest;

import org.junit.Test;

public class JsonUtilTest {

	@Test
	public void convertsMenuToJsonByFieldName() {
		FwMenuData menu = WeChatApiTest.menu();
		String expected = "{\"button\":[{\"sub_button\":[],\"type\":\"click\",\"name\":\"今日\",\"key\":\"TODAY\"},"
				+ "{\"sub_button\":[{\"type\":\"view\",\"name\":\"官网\",\"url\":\"https://example.com/\"}],\"name\":\"更多\"}]}";
		// The exact string fixes key order as well as content, and null fields such as url must be
		// absent. The changeType check below compares parsed objects instead, where key order does
		// not matter.
		assertEquals(expected, JsonUtil.toJsonString(menu));

		JSONObject params = JsonUtil.changeType(menu, JSONObject.class);
		assertEquals(JSON.parseObject(expected), JSON.parseObject(params.toJSONString()));

		FwMenuData copy = JsonUtil.clone(menu, FwMenuData.class);
		// This chain works only if clone rebuilt the nested sub-buttons as bean objects, not as
		// plain JSON maps.
		assertEquals("官网", copy.getButton().get(1).getSub_button().get(0).getName());
	}
}
