package com.evtato.life.calendar;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * Checks LunarCalendar against values computed with the npm package lunar-javascript.
 */
public class LunarCalendarTest {

	/**
	 * Fields 801, 808, 802, 803 and 888 of a date, joined by spaces.
	 */
	private static String info(LunarCalendar l) {
		// Out of range every field is "", so the joined string is four spaces.
		return l.getInfo(801) + " " + l.getInfo(808) + " " + l.getInfo(802) + " " + l.getInfo(803) + " " + l.getInfo(888);
	}

	/**
	 * The year and zodiac turn at 正月初一, not at 1 January or 立春; 888 gives the term, else the month on 初一, else the day.
	 */
	@Test
	public void yearTurnsAtNewYearAnd888Rule() {
		// Months are 0-based as in Calendar: (2012, 0, 21) is 21 January.
		assertEquals("辛卯年 兔 十二月 廿八 大寒", info(new LunarCalendar(2012, 0, 21)));
		assertEquals("辛卯年 兔 十二月 廿九 廿九", info(new LunarCalendar(2012, 0, 22)));
		assertEquals("壬辰年 龙 正月 初一 正月", info(new LunarCalendar(2012, 0, 23)));
	}

	/**
	 * 2020 has a leap fourth month; a solar term on 初一 wins over the month name.
	 */
	@Test
	public void leapMonthAndTermOnFirstDay() {
		assertEquals("庚子年 鼠 四月 三十 三十", info(new LunarCalendar(2020, 4, 22)));
		assertEquals("庚子年 鼠 闰四月 初一 闰四月", info(new LunarCalendar(2020, 4, 23)));
		assertEquals("庚子年 鼠 闰四月 廿九 廿九", info(new LunarCalendar(2020, 5, 20)));
		assertEquals("庚子年 鼠 五月 初一 夏至", info(new LunarCalendar(2020, 5, 21)));
	}

	/**
	 * Both ends of 1901..2100 work; the days just outside give "" without throwing.
	 */
	@Test
	public void rangeEnds() {
		assertEquals("庚子年 鼠 十一月 十一 十一", info(new LunarCalendar(1901, 0, 1)));
		assertEquals("庚申年 猴 十二月 初一 十二月", info(new LunarCalendar(2100, 11, 31)));
		assertEquals("    ", info(new LunarCalendar(1900, 11, 31)));
		assertEquals("    ", info(new LunarCalendar(2101, 0, 1)));
	}

	/**
	 * The Date constructor reads the local date; set() moves an object, also out of range and back.
	 */
	@Test
	public void dateAndSet() {
		// 23:59 still counts as the 23rd, so only the local date matters.
		LunarCalendar l = new LunarCalendar(new GregorianCalendar(2020, 4, 23, 23, 59).getTime());
		assertEquals("庚子年 鼠 闰四月 初一 闰四月", info(l));
		// Moving out of range and back must leave the object fully usable again.
		l.set(2101, 0, 1);
		assertEquals("", l.getInfo(888));
		l.set(2012, 0, 21);
		assertEquals("辛卯年 兔 十二月 廿八 大寒", info(l));
	}
}
