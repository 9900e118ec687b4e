/*
 * Reads a year and month from two text inputs. If both are in range, it closes the dialog, stores
 * them on the notes screen and reloads its list. Otherwise the dialog stays open and a short toast
 * is shown.
 */
package com.evtato.life.notes;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class DateSetConfirmListener implements View.OnClickListener {
	private final EditText yearInput;
	private final EditText monthInput;
	private final Dialog dialog;
	final NotesIndex index;
	DateSetConfirmListener(NotesIndex index, EditText yearInput, EditText monthInput,
			Dialog dialog) {
		this.index=index;
		this.yearInput=yearInput;
		this.monthInput=monthInput;
		this.dialog=dialog;
	}

	@Override
	public final void onClick(View v) {
		// Both start at zero, so input that fails to parse fails the range check below.
		int tmpYear = 0;
		int tmpMonth = 0;
		try {
			tmpYear = Integer.parseInt(yearInput.getText().toString());// 获取指定年
			tmpMonth = Integer.parseInt(monthInput.getText().toString());// 获取指定月
		} catch (NumberFormatException e) {
			// A blank or overlong number is out of range as well.
		}
		if (!(tmpYear < 1901 || tmpYear > 2100) && tmpMonth > 0
				&& tmpMonth <= 12) {// 范围内
			dialog.dismiss();
			index.year = tmpYear;
			// The stored month is zero-based, so an entered 12 becomes 11.
			index.month = --tmpMonth;
			index.refreshList();
		} else {// 不在范围内
			Toast.makeText(index.getApplicationContext(), "超出范围",
					Toast.LENGTH_SHORT).show();
		}

	}
}
