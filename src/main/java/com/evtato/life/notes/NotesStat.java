/*
 * Statistics screen. It groups every note in notes_content by the local year and month of its time
 * stamp, newest first, and keeps each group as a map of month and num strings in stats. It then
 * shows the total count and lists the groups through NotesStatAdapter, with NotesStatClickListener
 * handling taps.
 */
package com.evtato.life.notes;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.database.DbConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotesStat extends Activity {
	private TextView totalView;
	private ListView statList;
	/**
	 * Stays null if the query throws, and then neither the total text nor the adapter is set.
	 */
	List stats;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.notesstat);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

		TextView pageTitle = (TextView) findViewById(R.id.tv_title_name);
		ImageButton delete = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton sync = (ImageButton) findViewById(R.id.btn_title_fasts);

		sync.setVisibility(View.GONE);
		delete.setVisibility(View.GONE);

		pageTitle.setText("日记统计");

		totalView = (TextView) findViewById(R.id.tv_notesstat_stat);
		statList = (ListView) findViewById(R.id.lv_notesstat_list);

		try {
			List list = new ArrayList();

			// notes_time is read as seconds since the epoch and converted to local time before
			// formatting as year-month, so each note counts toward the local month it was written
			// in.
			Cursor cursor = DbConnection
					.rawQuery("Select strftime('%Y-%m',datetime(notes_time,'unixepoch','localtime')) as month,count(*) as num  from notes_content group by strftime('%Y-%m',datetime(notes_time,'unixepoch','localtime')) order by strftime('%Y-%m',datetime(notes_time,'unixepoch','localtime')) desc");

			// Each row becomes a map holding month and num as strings, which the adapter and the
			// total both read back.
			while (cursor.moveToNext()) {
				HashMap map = new HashMap();
				map.put("month", cursor.getString(cursor
						.getColumnIndex("month")));
				map.put("num",
						cursor.getString(cursor.getColumnIndex("num")));
				list.add(map);
			}

			cursor.close();
			DbConnection.closeDatabase();

			stats = list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The total adds the num of every group, e.g. groups of 3 and 5 give 8.
		int sum = 0;
		if (stats != null) {
			for (int i = 0; i < stats.size(); i++) {
				HashMap map = (HashMap) stats.get(i);
				sum += Integer.parseInt((String) map.get("num"));
			}
			totalView.setText("您一共写了： " + sum + " 篇日记");
			statList.setAdapter(new NotesStatAdapter(this));
		}

		// The click listener is attached even when stats is null.
		statList.setOnItemClickListener(new NotesStatClickListener(this));
	}
}
