/*
 * Wraps WeChat user calls: OAuth2 code exchange and refresh, single user info, follower openid
 * list and batch user info. The GET calls go through sendRequest, which logs any exception message
 * and returns null. The batch call POSTs JSON and fails in the same way. The cgi-bin calls append
 * an access token from FastWeChat. The OAuth2 URLs already carry the app id, plus the secret for
 * the code exchange, and need only the code or refresh token appended.
 */
package net.bravevel.suyeer.fastwechat.util.wechat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.bravevel.suyeer.fastwechat.util.common.ConstUtil;
import net.bravevel.suyeer.fastwechat.util.common.HttpResUtil;

import org.apache.log4j.Logger;

public class FwUser {

    private static Logger logger = Logger.getLogger(FwUser.class);

    /**
     * 获取授权 USER AccessToken
     * @param code
     * @return result
     */
    public static JSONObject getAuthAccessToken(String code) {
        String url = ConstUtil.WX_URL_OAUTH2_ACCESS_TOKEN + code;
        return sendRequest(url);
    }

    /**
     * 刷新AuthAccessToken
     * @param refreshToken
     * @return result
     */
    public static JSONObject getRefreshToken(String refreshToken){
        String refreshTokenUrl = ConstUtil.WX_URL_OAUTH2_REFRESH_TOKEN + refreshToken;
        return sendRequest(refreshTokenUrl);
    }

    /**
     * 获取当前用户信息
     * [eg: https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID&lang=zh_CN]
     * @param url
     * @return result
     */
    public static JSONObject getUserInfo(String url){
        // The url must already be complete, with token, openid and lang; nothing is added to it
        // here.
        return sendRequest(url);
    }

    /**
     * 获取USER openid list
     * @return result
     */
    public static JSONObject getUserOpenIdList(){
        // The token is fetched outside sendRequest's try block, so any exception from
        // getAccessToken propagates to the caller.
        String url = ConstUtil.WX_URL_GET_USER_LIST_OPENID+ FastWeChat.getAccessToken();
        return sendRequest(url);
    }

    /**
     * 批量获取用户信息
     * @param openIds
     * @return result
     */
    public static JSONObject getBatchUserInfo(List<String> openIds){
        JSONArray userList = new JSONArray();
        // Builds user_list as [{"openid":...}, ...] in input order. Duplicates are kept, and a
        // null list throws before any request is made.
        for (String openId : openIds) {
            userList.add(new JSONObject().fluentPut("openid", openId));
        }
        String url = ConstUtil.WX_URL_GET_BATCH_USER_INFO + FastWeChat.getAccessToken();
        JSONObject retObj = null;
        try{
            retObj = HttpResUtil.sendSSLPostRequest(url, new JSONObject().fluentPut("user_list", userList).toJSONString());
        }catch (Exception e){
            logger.error("请求微信接口失败 : " + e.getMessage());
        }
        return retObj;
    }

    /**
     * 请求微信接口
     * @param url
     * @return
     */
    private static JSONObject sendRequest(String url){
        JSONObject retObj = null;
        try{
            retObj = HttpResUtil.sendHttpGetRequest(url);
        }catch (Exception e){
            logger.error("请求微信接口失败 : " + e.getMessage());
        }
        return retObj;
    }
}
