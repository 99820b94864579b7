/*
 * Makes three live calls in a row for the configured account. It creates a one-button menu, lists
 * the followers and fetches their details in one batch, then sends a template message to the first
 * openid returned. The follower list feeds both later steps.
 */
package net.bravevel.suyeer.fastwechat.example;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu.FwButtonData;
import net.bravevel.suyeer.fastwechat.bean.wechat.fwmenu.FwMenuData;
import net.bravevel.suyeer.fastwechat.bean.wechat.fwtemplate.FwTemplateData;
import net.bravevel.suyeer.fastwechat.bean.wechat.fwtemplate.FwTemplateKeywordData;
import net.bravevel.suyeer.fastwechat.util.wechat.FwMenu;
import net.bravevel.suyeer.fastwechat.util.wechat.FwTemplate;
import net.bravevel.suyeer.fastwechat.util.wechat.FwUser;

/**
 * 示例：创建菜单，列出关注者并批量获取其信息，再给第一位关注者发一条模板消息
 */
public class FastWeChatExample {

	public static void main(String[] args) {
		FwButtonData button = new FwButtonData();
		button.setType("click");
		button.setName("今日");
		button.setKey("TODAY");
		FwMenuData menu = new FwMenuData();
		menu.getButton().add(button);
		// The result is printed as is, whether it carries errcode 0 or an error.
		System.out.println("menu/create: " + FwMenu.createMenuButton(menu));

		JSONObject followers = FwUser.getUserOpenIdList();
		System.out.println("user/get: " + followers);
		JSONArray openIds = followers.getJSONObject("data").getJSONArray("openid");
		// toJavaList turns the openid JSONArray into the List<String> that getBatchUserInfo takes.
		System.out.println("user/info/batchget: " + FwUser.getBatchUserInfo(openIds.toJavaList(String.class)));

		FwTemplateKeywordData status = new FwTemplateKeywordData();
		status.setValue("已发货");
		status.setColor("#173177");
		FwTemplateData template = new FwTemplateData();
		template.setTouser(openIds.getString(0));
		template.setTemplate_id("ORDER_STATUS");
		template.getData().put("status", status);
		System.out.println("message/template/send: " + FwTemplate.sendTemplate(template));
	}
}
