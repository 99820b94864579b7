/*
 * Shared string constants for the rest of the code: a charset name, content types, session
 * attribute keys, HTTP header and method names, a cross-origin wildcard and a key algorithm name.
 */
package net.bravevel.suyeer.basic.util;

public class BConstUtil {
    /**
     * Kept as a charset name string, for APIs that take a name rather than a Charset object.
     */
    public static final String DEFAULT_ENCODE = "UTF-8";
    //文件操作相关
    public static final String FILE = "file";
    public static final String CONTENT_TYPE_APPLICATION_JSON = "application/json";
    /**
     * Media type of URL-encoded form bodies.
     */
    public static final String CONTENT_TYPE_DEFAULT = "application/x-www-form-urlencoded";
    //当前登录用户信息的sessionKey
    public static final String SESSION_CURRENT_LOGIN_USER_INFO = "SESSION_CURRENT_LOGIN_USER_INFO";
    public static final String SESSION_CURRENT_WX_LOGIN_USER_INFO = "SESSION_CURRENT_WX_LOGIN_USER_INFO";

    //微信端用户原始访问uri的sessionKey
    public static final String SESSION_CURRENT_WX_ORIGINAL_QUERY_URI_INFO = "SESSION_CURRENT_WX_ORIGINAL_QUERY_URI_INFO";

    public static final String USER_AGENT = "User-Agent";

    public static final String PARAMETER_ERROR = "parameter error!";

    public static final String ALLOW_ORIGIN = "Access-Control-Allow-Origin";
    /**
     * As the Access-Control-Allow-Origin value, lets a response be read from any origin.
     */
    public static final String ALLOW_ALL_ORIGIN = "*";
    public static final String POST = "POST";
    public static final String GET = "GET";
    public static final String KEY_ALGORITHM = "RSA";
    public static final Integer DEFAULT_LENGTH = 1024;
}
