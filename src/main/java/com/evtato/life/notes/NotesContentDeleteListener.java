/*
 * Asks for confirmation before deleting the note shown on NotesContent. It builds an alert whose
 * confirm button is handled by DeleteConfirmListener and whose cancel button is handled by
 * DeleteCancelListener; both reach the activity through this listener.
 */
package com.evtato.life.notes;

import android.app.AlertDialog;
import android.view.View;

final class NotesContentDeleteListener implements View.OnClickListener {
	final NotesContent activity;

	NotesContentDeleteListener(NotesContent content) {
		activity = content;
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("确定要删除吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DeleteConfirmListener(this));
		builder.setNegativeButton("取消", new DeleteCancelListener(this));
		builder.create().show();
	}
}
