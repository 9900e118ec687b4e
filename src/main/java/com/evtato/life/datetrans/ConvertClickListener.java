/*
 * Converts the date held by the date screen into lunar text when the button is clicked. Years
 * outside 1901-2100 get a range message. Otherwise a LunarCalendar is built from the shared year,
 * month and day, and its info strings for keys 801, 802 and 803 are joined with spaces into
 * chinaDateText.
 */
package com.evtato.life.datetrans;

import android.view.View;

import com.evtato.life.calendar.LunarCalendar;

final class ConvertClickListener implements View.OnClickListener {
	final DTIndex owner;

    ConvertClickListener(DTIndex owner) {
    	this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
		if ((owner.year < 1901) || (owner.year > 2100)) {
			owner.chinaDateText.setText("超出农历时间(1901-2100)");
			return;
	    }
		// The month is passed exactly as stored, which is 0-based as it comes from Calendar and
		// the date picker.
		LunarCalendar lunar = new LunarCalendar(owner.year, owner.month, owner.day);
		String content = lunar.getInfo(801) + " " + lunar.getInfo(802) + " "
			+ lunar.getInfo(803);

		owner.chinaDateText.setText(content);
    }
}
