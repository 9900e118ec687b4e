/*
 * Asks for confirmation before the record shown on the content screen is deleted.
 */
package com.daltavo.life.money;

import android.app.AlertDialog;
import android.view.View;

final class MoneyContentDeleteClickListener implements View.OnClickListener {
	
	final MoneyContent content;
	
	MoneyContentDeleteClickListener( MoneyContent moneyContent ) {
		this.content = moneyContent;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(content);
		builder.setMessage("确定要删除吗?");
		builder.setTitle("提示");
		// Both button handlers get a back-reference to this listener and reach the content
		// activity through it, as parent.content.
		builder.setPositiveButton("确认", new MoneyContentDeleteConfirmListener(this));
		builder.setNegativeButton("取消", new MoneyContentDeleteCancelListener(this));
		builder.create().show();
	}

}
