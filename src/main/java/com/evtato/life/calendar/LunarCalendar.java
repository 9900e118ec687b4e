/*
 * Converts a Gregorian date into a lunar year, month, day and leap flag, and marks the day if one
 * of the 24 solar terms falls on it. set does all the work and stores the result in the instance
 * fields, and getInfo then formats those fields into a stem-branch year, a month name, a day name,
 * a zodiac animal or a combined label. Solar-term dates come from termDay, which iterates a
 * solar-longitude formula and uses FIX to shift listed cases by one day. Dates outside 1901 to
 * 2100 leave lunarYear at 0, so every getInfo field is an empty string.
 */
package com.evtato.life.calendar;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 农历：1901-01-01至2100-12-31的干支年、农历月日、生肖与节气，范围外的日期取值为空串。
 */
public class LunarCalendar {
	/**
	 * 农历1900至2100年每年一项：第15至4位为正月至十二月是否大月(30天)，低4位为闰月(0为无)，第16位为闰月是否大月。
	 */
	private static final int[] MONTH_INFO = {
		0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
		0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
		0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
		0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
		0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
		0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
		0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
		0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
		0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
		0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
		0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
		0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
		0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
		0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
		0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
		0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
		0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
		0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
		0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
		0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
		0x0d520
	};
	/** 二十四节气，从小寒起，每个两字。 */
	private static final String TERMS = "小寒大寒立春雨水惊蛰春分清明谷雨立夏小满芒种夏至小暑大暑立秋处暑白露秋分寒露霜降立冬小雪大雪冬至";
	/** 交节时刻离子夜太近、简式落错一天的节气：年 * 100 + 节气序号。 */
	private static final int[] FIX = { 191218, 191722, 192303, 195007, 195123, 201404, 201612, 204512, 204704, 205105, 208201, 209708 };
	/** 数字一至十。 */
	private static final String DIGITS = "一二三四五六七八九十";
	/** 农历年份，范围外为0。 */
	private int lunarYear;
	/** 农历月份，1至12。 */
	private int lunarMonth;
	/** 农历日，1至30。 */
	private int lunarDay;
	/** 是否闰月。 */
	private boolean leap;
	/** 当天的节气名，不是节气为null。 */
	private String term;

	/**
	 * 今天的农历。
	 */
	public LunarCalendar() {
		this(new Date());
	}

	/**
	 * 给定公历日期的农历，月份从0起。
	 */
	public LunarCalendar(int year, int month0, int day) {
		set(year, month0, day);
	}

	/**
	 * 给定时刻所在本地日期的农历。
	 */
	public LunarCalendar(Date date) {
		// The default-zone Calendar picks out the local calendar date of the instant; only its
		// year, month and day reach set, so the time of day is dropped.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
	}

	/**
	 * 换到给定的公历日期，月份从0起。
	 */
	public void set(int year, int month0, int day) {
		// UTC makes midnight's millisecond value divide exactly into whole days. The lenient
		// Calendar rolls overflow over, so month0 12 becomes January of the next year, and gy is
		// read after that.
		Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		c.clear();
		c.set(year, month0, day);
		int gy = c.get(Calendar.YEAR);
		// Cleared before the range check so that an out-of-range call also wipes an earlier
		// result.
		this.lunarYear = 0;
		if (gy < 1901 || gy > 2100) {
			return;
		}
		// epochDay为距1970-01-01的日数，n为距1900-01-31(农历1900年正月初一)的日数
		long epochDay = c.getTimeInMillis() / 86400000L;
		// 25537 is the number of days from 1900-01-31 to 1970-01-01, so 1900-01-31 gives n = 0.
		// January 1901 still lies in lunar 1900, so the walk starts there.
		int n = (int) epochDay + 25537;
		int y = 1900;
		int m = 1;
		boolean lp = false;
		while (true) {
			int info = MONTH_INFO[y - 1900];
			// For regular month m the tested bit is 0x10000 >> m, so 0x8000 for month 1 and 0x10
			// for month 12; a leap month tests 0x10000. A set bit means 30 days.
			int len = (info & (lp ? 0x10000 : 0x10000 >> m)) != 0 ? 30 : 29;
			if (n < len) {
				break;
			}
			n -= len;
			// After regular month m, low bits equal to m make the next month leap m. Otherwise the
			// month advances and wraps to the next year after 12.
			if (!lp && (info & 15) == m) {
				lp = true;
			} else {
				lp = false;
				if (++m > 12) {
					m = 1;
					y++;
				}
			}
		}
		this.lunarYear = y;
		this.lunarMonth = m;
		this.lunarDay = n + 1;
		this.leap = lp;
		this.term = null;
		// Gregorian month index M holds terms 2M and 2M+1 (January holds k 0 and 1), so only those
		// two are checked. Both sides count days since 1970-01-01.
		int k0 = 2 * c.get(Calendar.MONTH);
		for (int k = k0; k < k0 + 2; k++) {
			if (termDay(gy, k) == epochDay) {
				this.term = TERMS.substring(2 * k, 2 * k + 2);
			}
		}
	}

	/**
	 * 第k个节气(0为小寒)在year年的北京日期，为自1970-01-01起的日数；由太阳视黄经的简式求交节时刻，
	 * 个别离子夜太近而落错一天的在FIX中改正。
	 */
	private static long termDay(int year, int k) {
		double jd = 2415025.5 + (year - 1900) * 365.2422 + k * 15.2184;
		// Each pass finds the gap between the target longitude 285 + 15k degrees and the sun's
		// apparent longitude, folds it into -180 to 180, and moves jd by 365.2422/360 days per
		// degree.
		for (int i = 0; i < 4; i++) {
			double t = (jd - 2451545) / 36525;
			double g = Math.toRadians(357.52911 + 35999.05029 * t);
			double d = 285 + 15 * k - 280.46646 - 36000.76983 * t - 0.0003032 * t * t
					- (1.914602 - 0.004817 * t) * Math.sin(g) - 0.019993 * Math.sin(2 * g)
					- 0.000289 * Math.sin(3 * g) + 0.00569 + 0.00478 * Math.sin(Math.toRadians(125.04 - 1934.136 * t));
			jd += (d - 360 * Math.floor(d / 360 + 0.5)) * 365.2422 / 360;
		}
		// 2440587.5 is the Julian day of the Unix epoch, and the extra 1/3 day adds eight hours
		// for the Beijing date.
		double local = jd - 2440587.5 + 1 / 3.0;
		long day = (long) Math.floor(local);
		if (Arrays.binarySearch(FIX, year * 100 + k) >= 0) {
			// A listed case moves away from the nearer midnight: a fraction below 0.5 gives the
			// previous day, otherwise the next day. binarySearch needs FIX kept sorted.
			day += local - day < 0.5 ? -1 : 1;
		}
		return day;
	}

	/**
	 * 干支年(801)、农历月(802)、农历日(803)、生肖(808)，或节气、初一的月名、农历日(888)；范围外为空串。
	 */
	public String getInfo(int field) {
		if (this.lunarYear == 0) {
			return "";
		}
		int m = this.lunarMonth;
		int d = this.lunarDay;
		String month = (this.leap ? "闰" : "") + (m == 1 ? "正" : m > 10 ? "十" + DIGITS.charAt(m - 11) : DIGITS.charAt(m - 1)) + "月";
		// Example: day 10 gives 初十, 15 gives 十五 and 21 gives 廿一. Days 20 and 30 are special-cased.
		String day = d == 20 ? "二十" : d == 30 ? "三十" : "初十廿".charAt((d - 1) / 10) + "" + DIGITS.charAt((d - 1) % 10);
		// 2024 - 4 = 2020 gives stem 2020 % 10 = 0 (甲) and branch 2020 % 12 = 4 (辰), so the year
		// is 甲辰年 and the animal is 龙.
		int y = this.lunarYear - 4;
		switch (field) {
		case 801:
			return "甲乙丙丁戊己庚辛壬癸".charAt(y % 10) + "" + "子丑寅卯辰巳午未申酉戌亥".charAt(y % 12) + "年";
		case 802:
			return month;
		case 803:
			return day;
		case 808:
			return String.valueOf("鼠牛虎兔龙蛇马羊猴鸡狗猪".charAt(y % 12));
		case 888:
			// A solar term wins, then the month name on day 1, otherwise the day name.
			return this.term != null ? this.term : d == 1 ? month : day;
		default:
			return "";
		}
	}
}
