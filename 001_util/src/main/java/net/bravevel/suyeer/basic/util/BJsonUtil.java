package net.bravevel.suyeer.basic.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

public class BJsonUtil {
    public static String toString(Object obj) {
        return JSON.toJSONString(obj);
    }

    /**
     * @param srcObj   :源对象
     * @param classOfT :目标对象的类型
     * @param <T>:     clone的对象类型
     * @return clone好的对象
     */
    public static <T> T clone(Object srcObj, Type classOfT) {
        // Makes a deep copy through a JSON round trip, so anything the serializer skips is missing
        // from the copy.
        return JSON.parseObject(toString(srcObj), classOfT);
    }

    public static <T> T changeType(Object srcObj, Type tagClass) {
        return clone(srcObj, tagClass);
    }

    public static <T> List<T> parseArray(Object srcObj, Class<T> clazz) {
        return JSON.parseArray(toString(srcObj),clazz);
    }

    public static JSONObject toJSONObject(Object srcObj) {
        return changeType(srcObj, JSONObject.class);
    }

    public static JSONArray parseArray(Object srcObj) {
        return JSON.parseArray(toString(srcObj));
    }

    public static String[] toStringArr(JSONArray jsonArr){
        // Elements are not converted. Any element that is not already a String throws
        // ArrayStoreException, and the same holds for Integer below.
        return jsonArr.toArray(new String[jsonArr.size()]);
    }

    public static Integer[] toIntegerArr(JSONArray jsonArr){
        return jsonArr.toArray(new Integer[jsonArr.size()]);
    }
}
