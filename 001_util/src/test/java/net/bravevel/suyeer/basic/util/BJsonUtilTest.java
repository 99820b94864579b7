/*
 * Sends a small bean through BJsonUtil as JSON text, as a copy and as a JSONObject, and turns JSON
 * arrays into typed lists and Java arrays.
 */
package net.bravevel.suyeer.basic.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class BJsonUtilTest {

    /**
     * Public and static, with getters and setters, so fastjson can create and fill it by
     * reflection.
     */
    public static class Item {
        private String name;
        private Integer count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }

    @Test
    public void convertsObjectToJsonAndBack() {
        Item item = new Item();
        item.setName("菜单");
        item.setCount(3);
        // count comes before name although name is declared first. The exact string compare
        // therefore depends on the key order the serializer picks.
        assertEquals("{\"count\":3,\"name\":\"菜单\"}", BJsonUtil.toString(item));

        Item copy = BJsonUtil.clone(item, Item.class);
        assertEquals("菜单", copy.getName());
        assertEquals(Integer.valueOf(3), copy.getCount());

        JSONObject json = BJsonUtil.toJSONObject(item);
        assertEquals(3, json.getIntValue("count"));
    }

    @Test
    public void convertsArrays() {
        // With a class, parseArray turns a list of JSONObjects into beans. The one-argument form
        // wraps a list or an int array as a JSONArray, which toStringArr and toIntegerArr unpack.
        List<Item> items = BJsonUtil.parseArray(Arrays.asList(new JSONObject().fluentPut("name", "a")), Item.class);
        assertEquals("a", items.get(0).getName());

        JSONArray array = BJsonUtil.parseArray(Arrays.asList("a", "b"));
        assertArrayEquals(new String[] {"a", "b"}, BJsonUtil.toStringArr(array));
        assertArrayEquals(new Integer[] {1, 2}, BJsonUtil.toIntegerArr(BJsonUtil.parseArray(new int[] {1, 2})));
    }
}
