package net.bravevel.suyeer.fastwechat.util.common;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON工具类
 */
public class JsonUtil {

	/**
	 * 创建JSON格式字符串
	 *
	 * @param obj
	 * @return
	 *         <p>
	 *         String
	 */
	public static String toJsonString(Object obj) {
		Gson gson = new Gson();
		return gson.toJson(obj);
	}

	/**
	 * 实现对象属性转换功能
	 *
	 * @param srcObj
	 * @param tagClass
	 * @return
	 *         <p>
	 *         T
	 */
	public static <T> T clone(Object srcObj, Type tagClass) {
		// The object is round-tripped through JSON text, so the result is a new object holding
		// only what Gson serializes. Transient and static fields are dropped.
		Gson gson = new Gson();
		String str = gson.toJson(srcObj);
		return gson.fromJson(str, tagClass);
	}

	/**
	 * 对象数据类型转换
	 *
	 * @param srcObj
	 * @param tagClass
	 * @return
	 *         <p>
	 *         T
	 */
	public static <T> T changeType(Object srcObj, Type tagClass) {
		return clone(srcObj, tagClass);
	}
}
