/*
 * Fetches the account's access_token with a GET and keeps the last result in a static field. The
 * cached value is reused only while local caching is on and TicketBean's isTwoHours check passes;
 * otherwise every call asks WeChat again.
 */
package net.bravevel.suyeer.fastwechat.util.wechat;

import net.bravevel.suyeer.fastwechat.bean.base.TicketBean;
import net.bravevel.suyeer.fastwechat.util.common.ConstUtil;
import net.bravevel.suyeer.fastwechat.util.common.HttpResUtil;

import org.apache.log4j.Logger;

public class FastWeChat {

	private static Logger logger = Logger.getLogger(FastWeChat.class);

	/**
	 * 本地缓存的 access_token
	 */
	private static TicketBean accessToken = new TicketBean();

	/**
	 * 获取 access_token，开启本地缓存时两小时内复用
	 *
	 * @return access_token，请求失败时为 null
	 */
	public static String getAccessToken() {
		if (ConstUtil.IF_LOCALCACHE && accessToken.getValue() != null && accessToken.isTwoHours()) {
			return accessToken.getValue();
		}
		// A fresh ticket replaces the cached one even when the request fails or the answer has no
		// access_token. In both cases the stored value is null, so the next call fetches again.
		TicketBean ticket = new TicketBean();
		try {
			ticket.setValue(HttpResUtil.sendHttpGetRequest(ConstUtil.WX_URL_CGI_BIN_ACCESS_TOKEN)
					.getString(ConstUtil.WX_PARAMETER_ACCESS_TOKEN));
		} catch (Exception e) {
			logger.error("请求微信接口失败 : " + e.getMessage());
		}
		accessToken = ticket;
		return ticket.getValue();
	}
}
