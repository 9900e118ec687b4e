/*
 * Adapter for NotesStat's list that reads the activity's stats list directly on every call. Each
 * row shows a group's month and its count followed by a unit. getItem returns the month string, so
 * a click handler can get the month that was tapped.
 */
package com.evtato.life.notes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;

import java.util.HashMap;

public final class NotesStatAdapter extends BaseAdapter {
	final NotesStat stat;

	public NotesStatAdapter(NotesStat s) {
		super();
		stat = s;
	}

	@Override
	public final int getCount() {
		return stat.stats.size();
	}

	@Override
	public final Object getItem(int pos) {
		return ((HashMap) stat.stats.get(pos)).get("month");
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View v, ViewGroup vp) {
		// A fresh row view is inflated for every position, and both text views are filled from the
		// same map in stats.
		View view = stat.getLayoutInflater().inflate(R.layout.notesstat_item,
				null);

		((TextView) view.findViewById(R.id.tv_notesstat_month))
				.setText((CharSequence) ((HashMap) stat.stats.get(pos)).get("month"));
		((TextView) view.findViewById(R.id.tv_notesstat_num))
				.setText(((String) ((HashMap) stat.stats.get(pos)).get("num"))
						+ " 篇");

		return view;
	}
}
