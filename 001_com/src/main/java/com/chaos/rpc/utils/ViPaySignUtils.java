/*
 * Builds a request signature. getSignMd5 sorts the parameters by key, flattens them with
 * traverseMap into key=value pairs joined by "&", and puts either the salt or the login token in
 * front. It then returns the result of MD5EncodeUtil.encodeLowCase on that string. traverseMap and
 * traversList call each other to flatten nested objects and arrays.
 */
package com.chaos.rpc.utils;

import android.util.Log;

import com.chaos.rpc.LoginLoader;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;

import synofen.gsonutil.GsonUtils;

public class ViPaySignUtils {

    /**
     * Public and static, so every caller shares it; it is used only when no token applies.
     */
    public static String PasswordSalt="YOUR_SIGN_SALT";

    /**
     * 遍 历 map 判断 value类型 并拼接
     *
     * @param Json 为 true 时在结果前加上 "&"
     * @param map  字段参数map
     * @return key=value 以 "&" 连接的字符串,嵌套对象写作 key={...},数组写作 key=[...];null 值被跳过
     */
    public static String traverseMap(boolean Json, Map<String, Object> map) {
        String mapText = "";
        if (map == null || map.isEmpty()) return mapText;

        for (Map.Entry<String, Object> item : map.entrySet()) {
            if (item.getValue() == null) continue;
            String valueJson = GsonUtils.serializedToJson(item.getValue());
            if (valueJson.startsWith("{")) {/*是json格式*/
                // Nested maps are sorted again, so key order inside braces stays stable.
                mapText += item.getKey() + "={" + traverseMap(false, ViPaySignUtils.sortMapByKey(GsonUtils.jsonToBeanMap(valueJson))) + "}&";
            } else if (valueJson.startsWith("[")) {
                mapText += item.getKey() + "=[" + ViPaySignUtils.traversList(valueJson) + "]&";
            } else {
                mapText += item.getKey() + "=" + item.getValue() + "&";
            }
        }
        // 所有值都为 null 时没有可拼接的内容
        if (mapText.isEmpty()) return mapText;
        // Drops the trailing "&": {a=1, b=2} gives "a=1&b=2&" and then "a=1&b=2", or "&a=1&b=2"
        // when Json is true.
        mapText = mapText.substring(0, mapText.length() - 1);
        if (Json) {
            mapText = "&" + mapText;
        }
        return mapText;
    }

    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            // Returns null rather than an empty map; traverseMap treats null as an empty string.
            return null;
        }
        // String.compareTo orders keys by UTF-16 code units, so "B" sorts before "a".
        Map<String, Object> sortMap = new TreeMap<String, Object>((key1, key2) -> key1.compareTo(key2));
        sortMap.putAll(map);
        return sortMap;
    }

    private static String traversList(String json) {
        String stringList = "";
        if (json == null || json.equals("")) return stringList;
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String text = jsonArray.get(i).toString();
                if (text.startsWith("{")) {/*是json格式*/
                    stringList += "{" + traverseMap(false, GsonUtils.jsonToBeanMap(text)) + "}, ";
                } else {
                    stringList += text + ", ";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Items end with ", ". Trimming and then cutting the comma turns "1, 2, " into "1, 2".
        // After a parse failure, whatever was built so far is returned.
        stringList = stringList.trim();
        if (stringList.endsWith(",")) stringList = stringList.substring(0, stringList.length() - 1);
        return stringList;
    }

    public static String getSignMd5(Map<String, Object> map,String token) {
        Map<String, Object> params = ViPaySignUtils.sortMapByKey(map);
        String sortValues = traverseMap(true, params);
        String tempSign = PasswordSalt + sortValues;

        // The token replaces the salt only when logged in and the token is non-empty.
        if(LoginLoader.Companion.getInstance().isLogin()&&token!=null&&!token.isEmpty()){
            tempSign=token+sortValues;
        }

        Log.d("getSignMd5", "getSignMd5: "+sortValues);
        return MD5EncodeUtil.encodeLowCase(tempSign);
    }

}
