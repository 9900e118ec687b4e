/*
 * Deletes the shown record by the content screen's moneyId once the user confirms, then closes
 * that screen.
 */
package com.daltavo.life.money;

import android.content.DialogInterface;
import android.widget.Toast;

import com.evtato.life.database.MoneyDao;

final class MoneyContentDeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final MoneyContentDeleteClickListener parent;
	
	MoneyContentDeleteConfirmListener( MoneyContentDeleteClickListener parentObj ) {
		this.parent = parentObj;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try{
			MoneyDao.deleteById(parent.content.moneyId);
			Toast.makeText(parent.content, "删除成功！", Toast.LENGTH_LONG).show();
			
			// The screen is finished only after a successful delete; on any exception it stays
			// open and a failure toast is shown.
			parent.content.finish();
		}catch( Exception e ) {
			Toast.makeText(parent.content, "删除失败！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		
		// Reached after success and failure alike, so the dialog is dismissed in both cases.
		dialog.dismiss();
	}

}
