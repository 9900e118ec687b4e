/*
 * Sends the tapped row's month string back to the calling screen with result code 1, then closes
 * the statistics screen.
 */
package com.evtato.life.notes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class NotesStatClickListener implements AdapterView.OnItemClickListener {
	final NotesStat stat;
	NotesStatClickListener(NotesStat notesStat) {
		this.stat=notesStat;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Intent intent = new Intent(stat, NotesIndex.class);
		// Each row of the stats list is a map, and only its "month" entry is sent back.
		String month = (String) ((HashMap) stat.stats.get(position)).get("month");
		intent.putExtra("month", month);
		stat.setResult(1, intent);
		stat.finish();
	}
}
