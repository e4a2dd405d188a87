/*
 * Checks DateUtils.formatTime: 90061000 ms is 86400000+3600000+60000+1000, one of each unit.
 */
package com.zaldetor.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

	@Test
	public void formatTimeSplitsDaysHoursMinutesSeconds() {
		assertEquals("1天1小时1分1秒", DateUtils.formatTime(90061000L));
		// 不足一秒的毫秒不显示
		assertEquals("0天0小时0分0秒", DateUtils.formatTime(999L));
	}
}
