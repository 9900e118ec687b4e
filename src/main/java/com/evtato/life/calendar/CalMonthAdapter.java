/*
 * Lays out one month as 42 cells, six weeks with Sunday in column 0, filling each cell's Gregorian
 * day number and lunar text once in the constructor. Cells before day 1 hold the previous month's
 * last days and cells after the month hold the next month's first days; getItemId and getView tell
 * them apart by position against firstDayOffset and daysInMonth. getView hides padding cells and
 * styles current-month cells by solar term, festival, weekend and today, reading these tables and
 * the shown year and month from the owning CalMonth.
 */
package com.evtato.life.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;

import java.util.Calendar;

/**
 * 日历月份显示
 */
public final class CalMonthAdapter extends BaseAdapter {
	/**
	 * 本月第一天公历对应的星期 开始需减去2，比如这个月第一天是星期二firstDayOffset= 3-2=1,数组索引是从
	 * 0开始所以需要给firstDayOffset赋初值为1
	 */
	int firstDayOffset;
	/**
	 * Days in the shown month; cells firstDayOffset+1 through firstDayOffset+daysInMonth hold the
	 * current month.
	 */
	int daysInMonth;
	final CalMonth calMonth;
	private Context context;
	Calendar calendar = Calendar.getInstance();
	// 用来保存日期的数组
	private String[] days;
	// 用来保存日期对应的农历的数组
	private String[] lunarDays;

	/**
	 * year、month为要显示的年月（月份0-11）
	 */
	public CalMonthAdapter(CalMonth calMonth, Context context, int year,
			int month) {
		super();
		this.calMonth = calMonth;
		// 42 cells are six weeks, enough for any month: at most 6 leading cells plus 31 days.
		this.days = new String[42];
		this.lunarDays = new String[42];
		this.context = context;
		fillDays(year, month);
	}

	/**
	 * @category 设置每个月份的天数
	 * @param month
	 * @return 返回每个月的天数
	 */
	private static int getDaysInMonth(int year, int month) {
		int days = 0;
		switch (month + 1) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			days = 30;
			break;
		case 2:
			// Gregorian leap rule, divisible by 4 but not by 100, or by 400, so 2000 gets 29 days
			// and 1900 gets 28. A month outside 0 to 11 matches no case and yields 0.
			if ((year % 4 == 0) && ((year % 100) != 0) || (year % 400 == 0)) {
				days = 29;
			} else {
				days = 28;
			}
		}
		return days;
	}

	/**
	 * @category 将阳历月份填充到字符串数组day中
	 */
	private void fillDays(int year, int month) {
		int preMonth; //上一个月
		int preYear = year; //上一个月对应的年份
		int nextMonth; //下一个月
		int nextYear = year; //下一个月对应的年份
		calendar.set(year, month, 1);
		// DAY_OF_WEEK counts from Sunday as 1, so day 1 lands at cell DAY_OF_WEEK-1: a month
		// starting on Tuesday (3) gets firstDayOffset 1 and day 1 at cell 2, while a Sunday start
		// gives -1 and no leading cells.
		firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 2;
		daysInMonth = getDaysInMonth(year, month);
		// The neighbour months wrap across the year, so padding days get the right month lengths,
		// years and lunar texts.
		if (month == 0) {
			preMonth = 11;
			preYear = preYear - 1;
		} else {
			preMonth = month - 1;
		}
		if (month == 11) {
			nextMonth = 0;
			nextYear = nextYear + 1;
		} else {
			nextMonth = month + 1;
		}
		// 计算得到上一个月的天数
		int preDays = getDaysInMonth(preYear, preMonth);
		for (int i = 0; i < days.length; i++) {
			// Cells 0 through firstDayOffset count up to the previous month's last day: with
			// firstDayOffset 1 and a 31-day previous month, cells 0 and 1 get 30 and 31.
			if (i <= firstDayOffset) {
				days[i] = ("" + (preDays - firstDayOffset + i));
				// 获得农历
				calMonth.lunar.set(preYear, preMonth, Integer.parseInt(days[i]));
				lunarDays[i] = calMonth.lunar.getInfo(888);
			} else if (i <= firstDayOffset + daysInMonth) {
				days[i] = ("" + (i - firstDayOffset));
				// Reads calMonth's year and month instead of the arguments, so it depends on those
				// fields already holding the month being filled, as onCreate and showMonth
				// arrange.
				calMonth.lunar.set(calMonth.year, calMonth.month, Integer.parseInt(days[i]));
				lunarDays[i] = calMonth.lunar.getInfo(888);
			} else {
				// Each pass of the inner loop overwrites days[i]; the last pass leaves i -
				// daysInMonth - firstDayOffset, so the cell right after the month's last day gets
				// 1.
				for (int j = 0; j < (days.length - i); j++) {
					days[i] = "" + (days.length - daysInMonth - firstDayOffset - (j + 1));
					calMonth.lunar.set(nextYear, nextMonth, Integer.parseInt(days[i]));
					lunarDays[i] = calMonth.lunar.getInfo(888);
				}
			}
		}
	}

	/*
	 * 返回日期的数量
	 */
	@Override
	public final int getCount() {
		// Always 42, the full grid including padding cells.
		return days.length;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	/*
	 * 本月日期返回当天的日数，其他位置返回0
	 */
	@Override
	public final long getItemId(int position) {

		// Gives the day of month for current-month cells, e.g. cell 2 gives 1 when firstDayOffset
		// is 1; padding cells give 0, which CalMonthItemClickListener treats as a month change.
		return position <= daysInMonth + firstDayOffset
				&& position > firstDayOffset ? position - firstDayOffset : 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view may come from a padding, weekend, today or festival cell, so what the
		// cells change is reset to cal_month_item's look first.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.cal_month_item, null);
		}
		TextView tvW = (TextView) convertView
				.findViewById(R.id.tv_cal_month_item_w);
		TextView tvC = (TextView) convertView
				.findViewById(R.id.tv_cal_month_item_c);
		convertView.setBackgroundResource(0);
		tvW.setVisibility(View.VISIBLE);
		tvC.setVisibility(View.VISIBLE);
		tvC.setTextColor(Color.parseColor("#666666"));
		String day = days[position];
		String lunarDay = lunarDays[position];
		// 显示每一天数字
		if (position <= daysInMonth + firstDayOffset
				&& position > firstDayOffset) {
			// 节气
			for (int i = 0; i < calMonth.solarTerms.length; i++) {
				// A lunar text equal to a solar term name is drawn orange, and the text itself is
				// kept.
				if(calMonth.solarTerms[i].equals(lunarDay))
					tvC.setTextColor(Color.parseColor("#FFA500"));
			}
			// 如果当前日期是公历节日,则显示节日名称和文字颜色
			String tmpMday = (calMonth.month + 1) + day;
			for (int i = 0; i < calMonth.festivals.length; i++) {
				String[] result = calMonth.festivals[i].split("-"); 
				if(result[0].equals(tmpMday)){
					tvC.setTextColor(Color.parseColor("#05d400"));
					lunarDay = result[1];
				}
			}
			// 如果当前日期是农历节日,则显示内容和字体颜色
			LunarCalendar tmpLunar = new LunarCalendar(calMonth.year, calMonth.month, Integer.parseInt(days[position]));
			String tmpLunarDay = tmpLunar.getInfo(802)+tmpLunar.getInfo(803);
			for (int i = 0; i < calMonth.lunarFestivals.length; i++) {
				String[] result = calMonth.lunarFestivals[i].split("-"); 
				if(result[0].equals(tmpLunarDay)){
					tvC.setTextColor(Color.parseColor("#05d400"));
					lunarDay = result[1];
				}
			}
			// 如果是周末,则显示背景颜色
			if (position % 7 == 0 || (position + 1) % 7 == 0) {
				convertView.setBackgroundResource(R.drawable.cal_item_bg_weak);
			}
			// 如果是今天,则显示背景颜色(优先级比周末高)
			if (calMonth.year == calMonth.todayYear && calMonth.month == calMonth.todayMonth
					&& position - firstDayOffset == calMonth.todayDay) {
				convertView.setBackgroundResource(R.drawable.cal_item_bg_today);
			}
			tvW.setText(day);
			tvC.setText(lunarDay);
		} else {
			tvW.setVisibility(View.INVISIBLE);
			tvC.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
