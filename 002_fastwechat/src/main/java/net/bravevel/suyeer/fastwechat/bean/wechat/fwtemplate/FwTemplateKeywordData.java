/*
 * One template keyword's text and colour; the tests give the colour as a hex code such as #173177.
 */
package net.bravevel.suyeer.fastwechat.bean.wechat.fwtemplate;

/**
 * FwWeChat — 模板消息关键字的值与颜色 Data
 */
public class FwTemplateKeywordData {

	private String value;

	private String color;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

}
