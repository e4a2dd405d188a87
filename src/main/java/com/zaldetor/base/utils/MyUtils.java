/*
 * Parses a timestamp in the 24-hour pattern yyyy-MM-dd HH:mm:ss, using a new formatter on each
 * call and the default time zone.
 */
package com.zaldetor.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具类
 */
public class MyUtils {

	/**
	 * 解析 yyyy-MM-dd HH:mm:ss 格式的时间
	 */
	public static Date parseDateTime(String str) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
	}
}
