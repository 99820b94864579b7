/*
 * Holds shared constants: credentials and cache switches read from WeChatProperties, content
 * types, cache keys and WeChat endpoint URLs. All the property values are read once, when the
 * class is first initialised, so later changes to the properties are not seen. Most URLs end in a
 * query parameter such as access_token= or code=, and the caller appends the value.
 * WX_URL_GET_USER_INFO instead uses three %s placeholders for String.format. The access-token and
 * OAuth2 URLs embed APP_ID and APP_SECRET. This works only because static fields initialise in the
 * order they are written, so these credential fields must stay above those URLs.
 */
package net.bravevel.suyeer.fastwechat.util.common;

import net.bravevel.suyeer.fastwechat.bean.wechat.base.WeChatProperties;

/**
 * 常量工具类
 */
public class ConstUtil {

	/**
	 * global info
	 */
	public static final String APP_ID = WeChatProperties.createWeChatProperties().getAppId();
	/**
	 * Each field makes its own call to createWeChatProperties(), and each takes one getter result
	 * from it.
	 */
	public static final String APP_SECRET = WeChatProperties.createWeChatProperties().getAppSecret();
	/**
	 * MCH_ID and PARTNER_KEY are not used by any other constant in this class.
	 */
	public static final String MCH_ID = WeChatProperties.createWeChatProperties().getMchId();
	public static final String PARTNER_KEY = WeChatProperties.createWeChatProperties().getPartnerKey();
	/**
	 * The cache switches are Boolean objects, so a null value from the properties would throw
	 * NullPointerException when unboxed in a plain boolean test.
	 */
	public static final Boolean IF_LOCALCACHE = WeChatProperties.createWeChatProperties().getIfLocalCache();
	public static final Boolean IF_MEMCACHED = WeChatProperties.createWeChatProperties().getIfMemCached();
	public static final Boolean IF_REDIS = WeChatProperties.createWeChatProperties().getIfRedis();


	/**
	 * default encode
	 */
	public static final String DEFAULT_ENCODE = "UTF-8";

	/**
	 * ContentType : application/json
	 */
	public static final String CONTENT_TYPE_APPLICATION_JSON = "application/json";

	/**
	 * ContentType : application/xml
	 */
	public static final String CONTENT_TYPE_APPLICATION_XML = "application/xml";

	/**
	 * ContentType : application/x-json
	 */
	public static final String CONTENT_TYPE_APPLICATION_JSONP = "application/x-json";

	/**
	 * ContentType : application/x-www-form-urlencoded
	 */
	public static final String CONTENT_TYPE_URLENCODED = "application/x-www-form-urlencoded";


	/**
	 * empty string
	 */
	public static final String STRING_EMPTY = "";


	/**
	 * 微信缓存过期时间 - 秒 默认 6000
	 */
	public static final Integer WX_CACHE_KEEP_EXPIRED_SECOND = 6000;

	/**
	 * WeChat - access_token 请求地址
	 */
	public static final String WX_URL_CGI_BIN_ACCESS_TOKEN = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=" + APP_ID + "&secret=" + APP_SECRET;

	/**
	 * WeChat - 获取js_ticket 请求地址
	 */
	public static final String WX_URL_GET_JS_API_TICKET = "https://api.weixin.qq.com/cgi-bin/ticket/getticket?type=jsapi&access_token=";

	/**
	 * WeChat - 获取消息用户信息地址
	 */
	public static final String WX_URL_GET_USER_INFO = "https://api.weixin.qq.com/cgi-bin/user/info?access_token=%s&openid=%s&lang=%s";

	/**
	 * 微信缓存 - accesstoken key
	 */
	public static final String WX_KEY_ACCESS_TOKEN = "WX_KEY_ACCESS_TOKEN";

	/**
	 * 微信缓存 - js_api_ticket key
	 */
	public static final String WX_KEY_JS_API_TICKET = "WX_KEY_JS_API_TICKET";


	/**
	 * 普通延迟获取accesstoken JSONObject key
	 */
	public static final String WX_PARAMETER_ACCESS_TOKEN = "access_token";

	/**
	 * 普通延迟获取ticket JSONObject key
	 */
	public static final String WX_PARAMETER_TICKET = "ticket";


	/**
	 * The payment endpoints are full URLs with no access_token parameter, unlike the cgi-bin URLs
	 * below, which expect a token appended.
	 */
	public static final String unifiedorder = "https://api.mch.weixin.qq.com/pay/unifiedorder";
	public static final String orderquery = "https://api.mch.weixin.qq.com/pay/orderquery";

	//================ 微信具体调用地址 ================//

	/**
	 * WeChat - POST 提交创建菜单
	 */
	public static final String WX_URL_CREATE_MENU = "https://api.weixin.qq.com/cgi-bin/menu/create?access_token=";

	/**
	 * WeChat - POST 发送模板消息
	 */
	public static final String WX_URL_SEND_TEMPLATE_MESSAGE = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=";


	/**
	 * WeChat - GET 获取 OAuth2 网页授权 Token
	 */
	public static final String WX_URL_OAUTH2_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID + "&secret="
			+ APP_SECRET + "&grant_type=authorization_code&code=";

	/**
	 * WeChat - GET 刷新 OAuth2 Token
	 */
	public static final String WX_URL_OAUTH2_REFRESH_TOKEN = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=" + APP_ID
			+ "&grant_type=refresh_token&refresh_token=";

	/**
	 * WeChat - GET 获取用户列表openid
	 */
	public static final String WX_URL_GET_USER_LIST_OPENID = "https://api.weixin.qq.com/cgi-bin/user/get?access_token=";

	/**
	 * WeChat - 批量获取用户信息
	 */
	public static final String WX_URL_GET_BATCH_USER_INFO = "https://api.weixin.qq.com/cgi-bin/user/info/batchget?access_token=";

}
