/*
 * Reflection helpers that look only at an object's own declared fields, not inherited ones.
 */
package com.zaldetor.base.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 反射工具类
 */
public class ClassUtils {

	/**
	 * 属性名数组
	 */
	public static String[] getFiledName(Object o) {
		Field[] fields = o.getClass().getDeclaredFields();
		String[] fieldNames = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			fieldNames[i] = fields[i].getName();
		}
		return fieldNames;
	}

	/**
	 * 属性名（小写，与JSON键、数据库列名比对）和属性类型
	 */
	public static Map<String, Class> getFiledNameAndType(Object o) {
		Map<String, Class> map = new HashMap<String, Class>();
		for (Field field : o.getClass().getDeclaredFields()) {
			// Names are lowercased so keys of any case can be compared with them. Two fields that
			// differ only in case share one key, and the later one in iteration wins.
			map.put(field.getName().toLowerCase(), field.getType());
		}
		return map;
	}

	/**
	 * 按属性名（不分大小写）调用set方法赋值
	 */
	public static void setFieldValueByName(String fieldName, Class type, Object o, Object value) throws Exception {
		for (Field field : o.getClass().getDeclaredFields()) {
			String name = field.getName();
			if (name.equalsIgnoreCase(fieldName)) {
				// For the field userName this builds setUserName. getMethod finds only a public
				// setter whose parameter is exactly type, so Integer.class and int.class do not
				// match each other. If no field matches, the method returns without doing
				// anything.
				String setter = "set" + name.substring(0, 1).toUpperCase() + name.substring(1);
				o.getClass().getMethod(setter, type).invoke(o, value);
				return;
			}
		}
	}
}
