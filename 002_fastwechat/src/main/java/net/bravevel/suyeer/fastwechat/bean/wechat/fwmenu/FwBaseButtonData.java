/*
 * Holds one menu button's type, name, key and url. fastjson leaves null fields out by default, so
 * a button sends only the keys set on it.
 */
package net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu;

/**
 * FwWeChat — 微信菜单按钮 Data，字段名即 menu/create 的 JSON key
 */
public class FwBaseButtonData {

	private String type;

	private String name;

	private String key;

	private String url;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
