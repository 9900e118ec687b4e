/*
 * Picks a date on the conversion screen, presses the convert button and checks the Gregorian text
 * together with its lunar result, including the message for a day outside the lunar range.
 */
package com.evtato.life.datetrans;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.calendar.CalDayTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DTIndexTest {

	@Test
	public void pickedDateConverts() {
		DTIndex a = Robolectric.buildActivity(DTIndex.class).setup().get();
		TextView date = (TextView) a.findViewById(R.id.tv_dtindex_date);
		TextView china = (TextView) a.findViewById(R.id.tv_dtindex_china);
		// Month is 0-based, so 0 is January and 2012-01-23 converts to the first day of the lunar
		// year.
		CalDayTest.pick(date, 2012, 0, 23);
		a.findViewById(R.id.btn_dtindex_trans).performClick();
		assertEquals("2012-01-23 壬辰年 正月 初一", date.getText() + " " + china.getText());
		// 1900-12-31 lies before the supported years and shows the range message instead of a
		// lunar date.
		CalDayTest.pick(date, 1900, 11, 31);
		a.findViewById(R.id.btn_dtindex_trans).performClick();
		assertEquals("1900-12-31 超出农历时间(1901-2100)", date.getText() + " " + china.getText());
	}
}
