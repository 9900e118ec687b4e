/*
 * Handles a long press on an index row by asking whether that record should be deleted.
 */
package com.daltavo.life.money;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class MoneyItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final MoneyIndex index;
	
	MoneyItemLongClickListener( MoneyIndex moneyIndex ) {
		this.index = moneyIndex;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(index);
		builder.setMessage("确定要删除吗?");
		builder.setTitle("提示");
		// The confirm handler gets the row position and resolves it to a record id later, while
		// the cancel handler gets only this listener.
		builder.setPositiveButton("确认", new MoneyItemDeleteConfirmListener( this , position ));
		builder.setNegativeButton("取消", new MoneyItemDialogDismissListener( this ));
		builder.create().show();
		
		// Consumes the long press, so no item click follows.
		return true;
	}

}
