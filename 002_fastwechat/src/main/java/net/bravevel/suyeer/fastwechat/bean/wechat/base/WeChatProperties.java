/*
 * Loads the app id, secret, merchant id, partner key and three cache switches from
 * wechat.properties on the classpath into a holder that has only getters. Each
 * createWeChatProperties call reads the file again and returns a new object.
 */
package net.bravevel.suyeer.fastwechat.bean.wechat.base;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * FwWeChat — 微信公众号配置，读取 classpath 下的 wechat.properties
 */
public class WeChatProperties {

	private static final String PROPERTIES_FILE = "wechat.properties";

	private String appId;
	private String appSecret;
	private String mchId;
	private String partnerKey;
	private Boolean ifLocalCache;
	private Boolean ifMemCached;
	private Boolean ifRedis;

	/**
	 * 读取配置文件创建配置
	 *
	 * @return WeChatProperties
	 */
	public static WeChatProperties createWeChatProperties() {
		Properties properties = new Properties();
		// The name is resolved from the class loader root. If the file is absent the stream is
		// null, and Properties.load then throws NullPointerException, which the IOException catch
		// does not wrap.
		try (InputStream in = WeChatProperties.class.getClassLoader().getResourceAsStream(PROPERTIES_FILE)) {
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("读取 " + PROPERTIES_FILE + " 失败", e);
		}
		WeChatProperties weChatProperties = new WeChatProperties();
		// Keys absent from the file leave these strings null; nothing here checks them.
		weChatProperties.appId = properties.getProperty("appId");
		weChatProperties.appSecret = properties.getProperty("appSecret");
		weChatProperties.mchId = properties.getProperty("mchId");
		weChatProperties.partnerKey = properties.getProperty("partnerKey");
		// Boolean.valueOf is true only for "true" in any letter case. A missing key or any other
		// text gives false, so these three flags are never null.
		weChatProperties.ifLocalCache = Boolean.valueOf(properties.getProperty("ifLocalCache"));
		weChatProperties.ifMemCached = Boolean.valueOf(properties.getProperty("ifMemCached"));
		weChatProperties.ifRedis = Boolean.valueOf(properties.getProperty("ifRedis"));
		return weChatProperties;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public String getMchId() {
		return mchId;
	}

	public String getPartnerKey() {
		return partnerKey;
	}

	public Boolean getIfLocalCache() {
		return ifLocalCache;
	}

	public Boolean getIfMemCached() {
		return ifMemCached;
	}

	public Boolean getIfRedis() {
		return ifRedis;
	}
}
