/*
 * Splits a millisecond count into whole days, hours, minutes and seconds and joins them with
 * Chinese unit labels.
 */
package com.zaldetor.base.utils;

/**
 * 
 * @Description: 日期时间工具类
 */
public final class DateUtils {
	public static String formatTime(Long ms){  
        Integer ss = 1000;  
        Integer mi = ss * 60;  
        Integer hh = mi * 60;  
        Integer dd = hh * 24;
  
        // Each unit takes what remains after the larger ones, so 90061000 ms gives 1天1小时1分1秒, and
        // leftover milliseconds are dropped.
        Long day = ms / dd;  
        Long hour = (ms - day * dd) / hh;  
        Long minute = (ms - day * dd - hour * hh) / mi;  
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;  
          
        StringBuffer sb = new StringBuffer();  
        sb.append(day+"天");  
        sb.append(hour+"小时");  
        sb.append(minute+"分");  
        sb.append(second+"秒");  
          
        return sb.toString();  
    }  
}
