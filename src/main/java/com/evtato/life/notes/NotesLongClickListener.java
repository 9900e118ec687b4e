/*
 * A long press on a note row opens a confirm dialog. Its positive button deletes that row's note
 * and its negative button only closes the dialog.
 */
package com.evtato.life.notes;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class NotesLongClickListener implements AdapterView.OnItemLongClickListener{
	final NotesIndex index;
	NotesLongClickListener(NotesIndex notesIndex) {
		index=notesIndex;
	}
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View v,
			final int position, long id) {
		// Only the position is captured, so the delete acts on whichever note sits at that
		// position when the user confirms.
		AlertDialog.Builder builder = new AlertDialog.Builder(index)
		.setMessage("确定要删除吗?")
		.setTitle("提示")
		.setPositiveButton("确认", new NotesItemDeleteConfirmListener(this,position))
		.setNegativeButton("取消", new CancelDialogListener(this));
		builder.create().show();
		// Consumes the long press, so no item click follows.
		return true;
	}
}
