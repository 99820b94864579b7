/*
 * Sends a template message. FwTemplateData is serialised with Gson and POSTed over SSL to the
 * template-send endpoint, with a current access token appended.
 */
package net.bravevel.suyeer.fastwechat.util.wechat;

import com.alibaba.fastjson.JSONObject;

import net.bravevel.suyeer.fastwechat.bean.wechat.fwtemplate.FwTemplateData;
import net.bravevel.suyeer.fastwechat.util.common.ConstUtil;
import net.bravevel.suyeer.fastwechat.util.common.HttpResUtil;
import net.bravevel.suyeer.fastwechat.util.common.JsonUtil;

import org.apache.log4j.Logger;

/**
 * 消息模板
 */
public class FwTemplate {
    private static Logger logger = Logger.getLogger(FwTemplate.class);
    /**
     * 发送消息模板
     *
     * @param fwTemplateData
     * @return 响应结果
     */
    public static JSONObject sendTemplate(FwTemplateData fwTemplateData) {
        // Returned unchanged if the token lookup or the request throws, so a failure shows up as
        // an empty object plus a log entry.
        JSONObject retObj = new JSONObject();
        try {
           retObj = HttpResUtil.sendSSLPostRequest(ConstUtil.WX_URL_SEND_TEMPLATE_MESSAGE + FastWeChat.getAccessToken(), JsonUtil.toJsonString(fwTemplateData));
        }catch (Exception e){
            logger.error("发送请求异常 : {}",e);
        }
        return retObj;
    }
}
