/*
 * Feeds the notes screen's list straight from that screen's notes list, so the count, items and
 * rows show its current contents. Each row is a fresh layout filled from one Note's time, title
 * and content with line breaks removed.
 */
package com.evtato.life.notes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.model.Note;

import java.text.SimpleDateFormat;

public final class NotesAdapter extends BaseAdapter {
	final NotesIndex index;

	public NotesAdapter(NotesIndex notesIndex) {
		index=notesIndex;
	}

	@Override
	public final int getCount() {
		return index.notes.size();
	}

	@Override
	public final Object getItem(int position) {
		return index.notes.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the row position, so it moves when notes before it are removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = index.getLayoutInflater().inflate(R.layout.notes_list_item,
				null);
		// The pattern joins day, weekday and time with hyphens, for example "05-Mon-14:30" in an
		// English locale. The splits below take fields 0, 1 and 2 from it.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-E-HH:mm");
		String timeText = sdf.format(((Note) index.notes.get(position)).getTime());
		((TextView) view.findViewById(R.id.tv_notes_item_time)).setText(timeText
				.split("-")[0]);// 日
		((TextView) view.findViewById(R.id.tv_notes_item_weak)).setText(timeText
				.split("-")[1]);// 星期
		((TextView) view.findViewById(R.id.tv_notes_item_title)).setText(((Note) index.notes
				.get(position)).getTitle().trim());
		// Removing line breaks keeps the preview on one run of text, ahead of the "..." and the
		// time line.
		String content = ((Note) index.notes.get(position)).getContent().trim()
				.replaceAll("\n", "");
		((TextView) view.findViewById(R.id.tv_notes_item_des))
				.setText(content + "...\n" + timeText.split("-")[2]);
		return view;
	}
}
