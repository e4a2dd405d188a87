/*
 * Fetches a page's text with a bodiless GET through HttpUtil.request, and turns a JSON array of
 * objects into a list of string maps.
 */
package com.zaldetor.base.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取网页JSON并解析
 */
public class ReadWebJsonUtils {

	/**
	 * 读取网址返回的文本
	 */
	public static String readParse(String url) throws IOException {
		return HttpUtil.request(url, "GET", null);
	}

	/**
	 * 解析JSON数组：每个对象取出指定的键
	 */
	public static ArrayList<LinkedHashMap<String, String>> analysis(String json, List<String> keys) throws JSONException {
		ArrayList<LinkedHashMap<String, String>> list = new ArrayList<LinkedHashMap<String, String>>();
		JSONArray jsonArray = new JSONArray(json);
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject obj = jsonArray.getJSONObject(i);
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			for (String key : keys) {
				// Each map keeps the given key order. A key missing from any object throws
				// JSONException and no list is returned. An empty array gives an empty list.
				map.put(key, obj.getString(key));
			}
			list.add(map);
		}
		return list;
	}
}
