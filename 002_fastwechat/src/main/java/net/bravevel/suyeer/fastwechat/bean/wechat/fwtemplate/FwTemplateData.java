/*
 * Request body for a template message: the recipient openid, the template id, an optional url, and
 * a map from each template keyword to its value and colour.
 */
package net.bravevel.suyeer.fastwechat.bean.wechat.fwtemplate;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * FwWeChat — 模板消息 Data，字段名即 message/template/send 的 JSON key
 */
public class FwTemplateData {

	private String touser;

	/**
	 * The underscored getter makes fastjson emit the key template_id.
	 */
	private String template_id;

	private String url;

	/**
	 * 模板关键字 → 该关键字的值与颜色
	 */
	private Map<String, FwTemplateKeywordData> data = new LinkedHashMap<>();

	public String getTouser() {
		return touser;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}

	public String getTemplate_id() {
		return template_id;
	}

	public void setTemplate_id(String template_id) {
		this.template_id = template_id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Map<String, FwTemplateKeywordData> getData() {
		return data;
	}

	/**
	 * Replaces the whole map, so entries added earlier through getData are lost.
	 */
	public void setData(Map<String, FwTemplateKeywordData> data) {
		this.data = data;
	}

}
