/*
 * Works out the entity type T from the subclass's generic superclass and fills new T instances
 * either from a database cursor or from JSON fetched by POST through HttpUtil. The constructor
 * caches a map from property name to property type, and both moveDataToModel and parseEntity are
 * driven by that map, so it has to be filled before they run. getEntity, getEntityList and getUrl
 * fetch a JSON reply, take the object or array under the given key and pass each object to
 * parseEntity. getEntityList also copies a "total" count from the reply.
 */
package com.zaldetor.base.dao;

import android.content.Context;
import android.database.Cursor;

import com.zaldetor.base.utils.ClassUtils;
import com.zaldetor.base.utils.HttpUtil;
import com.zaldetor.base.utils.MyUtils;
import com.midero.web.base.application.BaseApplication;

import java.lang.reflect.ParameterizedType;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @Description: 实体对象查询Dao
 */
public class BaseDao<T> {

	/**
	 * Property name to declared type, read by moveDataToModel and parseEntity; it stays null if
	 * creating a T failed in the constructor.
	 */
	public Map<String, Class> map;

	public Class<T> clazz;

	public String tableName;

	public Context context;

	public String[] fileNames;

	/**
	 * Needs a subclass that binds T to a concrete class, as UserDao does with BaseDao<User>.
	 * Constructed directly, the generic superclass is Object rather than a ParameterizedType, and
	 * the cast throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public BaseDao() {
		// 返回表示此 Class 所表示的实体（类、接口、基本类型或 void）的直接父类的 Type。
		// 注: 如果超类为参数化类型，则为 Type 对象返回表示该参数化类型所需的实际类型参数的
		// 准确反映源代码中所用的类型的 Type
		ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
		// 返回表示此类型实际类型参数的 Type 对象的数组。
		this.clazz = (Class<T>) pt.getActualTypeArguments()[0];
		// Each helper gets its own fresh T, so T needs an accessible no-argument constructor; on
		// failure the exception is only printed and both fields stay null.
		try {
			// 数据库表的属性对应 map
			this.fileNames = ClassUtils.getFiledName(clazz.newInstance());
			// model属性名称及属性类型对应 map
			this.map = ClassUtils.getFiledNameAndType(clazz.newInstance());
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @Description:将游标的数据映射到Model
	 * @param c
	 * @param entity
	 * @throws Exception
	 */
	public void moveDataToModel(Cursor c, T entity) throws Exception {
		// Columns must be named exactly like the fields. Each column is read as text and converted
		// by type, so a column "age" holding "42" sets an Integer field to 42. A SQL NULL leaves
		// the field untouched, fields of any other type are skipped, and a non-numeric text makes
		// parseInt or parseDouble throw out of the method.
		for (String fieldName : map.keySet()) {
			Class clazz = map.get(fieldName);
			if (clazz == String.class) {
				String str = c.getString(c.getColumnIndex(fieldName));
				if (str != null) {
					ClassUtils.setFieldValueByName(fieldName, clazz, entity, str);
				}
			} else if (clazz == Integer.class) {
				String str = c.getString(c.getColumnIndex(fieldName));
				if (str != null) {
					Integer num = Integer.parseInt(str);
					ClassUtils.setFieldValueByName(fieldName, clazz, entity, num);
				}
			} else if (clazz == Date.class) {
				String str = c.getString(c.getColumnIndex(fieldName));
				if (str != null) {

					Date time = MyUtils.parseDateTime(str);
					ClassUtils.setFieldValueByName(fieldName, clazz, entity, time);
				}
			} else if (clazz == Double.class) {
				String str = c.getString(c.getColumnIndex(fieldName));
				if (str != null) {
					Double num = Double.parseDouble(str);
					ClassUtils.setFieldValueByName(fieldName, clazz, entity, num);
				}
			}
		}
	}

	// 获取实体
	public T getEntity(String url, String entityName) throws Exception {
		// If the reply lacks entityName, the caller gets this freshly made, unfilled instance.
		T entity = clazz.newInstance();
		JSONObject jsonObject = HttpUtil.httpRequest(url, "POST", null);
		if (jsonObject.has(entityName)) {
			JSONObject obj = jsonObject.getJSONObject(entityName);
			entity = parseEntity(obj, entity);
		}
		return entity;
	}

	public T parseEntity(JSONObject obj, T entity) throws Exception {
		Iterator<String> ite = obj.keys();
		while (ite.hasNext()) {
			String objKey = ite.next();
			// Underscores are removed and the key is lowercased, so "USER_NAME" becomes
			// "username". It matches only a map key spelled exactly that way; JSON keys with no
			// match are ignored.
			String str = objKey.replace("_", "").toLowerCase();
			for (String fileName : map.keySet()) {
				if (str.equals(fileName)) {
					// The raw JSON value, such as an Integer or a String, is passed on
					// unconverted.
					ClassUtils.setFieldValueByName(fileName, map.get(fileName), entity, obj.get(objKey));
					break;
				}
			}
		}
		return entity;
	}

	public List<T> getObjByJSONArray(JSONArray jsonArray) throws Exception {
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject obj = jsonArray.getJSONObject(i);
			T entity = clazz.newInstance();
			entity = parseEntity(obj, entity);
			list.add(entity);
		}
		return list;
	}

	// 获取实体集合
	public Map<String, Object> getEntityList(String url, String entityNames) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		// Re-reads the UTF-8 bytes as ISO-8859-1 characters, one character per byte, and then
		// turns each space into "+", so "a b" becomes "a+b".
		String url1 = new String(url.getBytes("UTF-8"), "ISO-8859-1");
		String url2 = url1.replace(" ", URLEncoder.encode(" ", "utf-8"));
		List<T> list = new ArrayList<T>();
		JSONObject jsonObject = HttpUtil.httpRequest(url2, "POST", null);
		if (jsonObject.has(entityNames)) {
			JSONArray jsonArray = jsonObject.getJSONArray(entityNames);
			list = getObjByJSONArray(jsonArray);
			// The "list" entry is added only when the reply has the array key, and "total" only
			// when it has "total", so the returned map can be empty.
			map.put("list", list);
		}
		if (jsonObject.has("total")) {
			Integer total = jsonObject.getInt("total");
			map.put("total", total);
		}
		return map;
	}

	// 根据Url 删除操作
	public String deleteForWeb(String url) throws JSONException {
		String result = null;
		JSONObject jsonObject = HttpUtil.httpRequest(url, "POST", null);
		if (jsonObject != null) {
			// getString throws JSONException when the reply has no "result" key.
			result = jsonObject.getString("result");
		}
		return result;
	}

	public JSONObject getJsonObject(String url) {
		JSONObject jsonObject = null;
		try {
			// Any exception is printed and swallowed, so the caller gets null instead.
			jsonObject = HttpUtil.httpRequest(url, "POST", null);
		} catch (Exception e) {
			System.out.print(e.getMessage());
		}
		return jsonObject;
	}

	// 获取实体
	public T getUrl(String method, Map<String, String> params, String entityName) throws Exception {
		T entity = clazz.newInstance();

		// Builds default_ip?method/key=value&... in map iteration order, keeping the trailing
		// "&" and URL-encoding the values. For example, method "login" with {id=1} gives
		// "ip?login/id=1&"; with no params it is "ip?login/".
		String url = BaseApplication.default_ip + "?" + method + "/";
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				url += entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8") + "&";
			}
		}
		// 和 getEntity 一样，把返回的实体填进 entity
		JSONObject jsonObject = getJsonObject(url);
		if (jsonObject.has(entityName)) {
			entity = parseEntity(jsonObject.getJSONObject(entityName), entity);
		}
		return entity;
	}

}
