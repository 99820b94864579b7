/*
 * Creates a custom menu. It converts the FwMenuData tree to JSON, appends a current access token
 * to the menu-create URL and POSTs the result over SSL.
 */
package net.bravevel.suyeer.fastwechat.util.wechat;

import com.alibaba.fastjson.JSONObject;

import net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu.FwMenuData;
import net.bravevel.suyeer.fastwechat.util.common.ConstUtil;
import net.bravevel.suyeer.fastwechat.util.common.HttpResUtil;
import net.bravevel.suyeer.fastwechat.util.common.JsonUtil;

import org.apache.log4j.Logger;

public class FwMenu {
	private static Logger logger = Logger.getLogger(FwMenu.class);

	/**
	 * 创建自定义菜单
	 * @param fwMenuData
	 * @return
	 * JSONObject
	 */
	public static JSONObject createMenuButton(FwMenuData fwMenuData) {
		JSONObject retJson = new JSONObject();
		try {
			// A Gson round trip turns the bean into a fastjson JSONObject, which is then written
			// out with toJSONString.
			JSONObject params = JsonUtil.changeType(fwMenuData, JSONObject.class);
			String url = ConstUtil.WX_URL_CREATE_MENU + FastWeChat.getAccessToken();
			retJson = HttpResUtil.sendSSLPostRequest(url, params.toJSONString());
		} catch (Exception e) {
            logger.error("发送请求异常 : {}",e);
		}
		// On any exception this initial empty object is returned after logging, so failure looks
		// like an empty response.
		return retJson;
	}

}
