/*
 * Deletes a long-pressed record of the index list after confirmation and then reloads the list.
 */
package com.daltavo.life.money;

import android.content.DialogInterface;
import android.widget.Toast;

import com.evtato.life.database.MoneyDao;

final class MoneyItemDeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final MoneyItemLongClickListener parent;
	private final int position;
	
	MoneyItemDeleteConfirmListener( MoneyItemLongClickListener parentObj , int position ) {
		this.parent = parentObj;
		// Only the row position is kept; it is resolved to a record id through index.records when
		// the user confirms.
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try{
			MoneyDao.deleteById(parent.index.records.get(position).getId());
			Toast.makeText(parent.index, "删除数据成功！", Toast.LENGTH_LONG).show();
			
			// 刷新页面
			parent.index.refresh();
		}catch( Exception e ) {
			// On any exception nothing is refreshed and a failure toast is shown.
			Toast.makeText(parent.index, "删除数据失败！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		
		// Runs after success and failure alike.
		dialog.dismiss();
	}

}
