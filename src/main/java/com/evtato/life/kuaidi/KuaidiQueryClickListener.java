/*
 * On each press, checks the number and the network and then starts a background query; either
 * failed check only shows a toast.
 */
package com.evtato.life.kuaidi;

import android.view.View;
import android.widget.Toast;

import com.evtato.life.help.HttpClient;
import com.evtato.life.model.ExpressCompany;

/**
 * 查询按钮
 */
final class KuaidiQueryClickListener implements View.OnClickListener {
	/**
	 * 快递查询界面
	 */
	final KuaidiIndex index;

	/**
	 * @param index
	 *            快递查询界面
	 */
	KuaidiQueryClickListener(KuaidiIndex index) {
		this.index = index;
	}

	/**
	 * 检查单号和网络后在后台查询
	 */
	@Override
	public final void onClick(View v) {
		// Trimmed, so a number made only of spaces counts as empty.
		String number = this.index.numberEdit.getText().toString().trim();
		if (number.equals("")) {
			Toast.makeText(this.index, "请输入快递单号", Toast.LENGTH_SHORT).show();
		} else if (!HttpClient.isNetworkAvailable(this.index)) {
			Toast.makeText(this.index, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
		} else {
			ExpressCompany company = this.index.companies[this.index.companySpinner
					.getSelectedItemPosition()];
			// Set before the thread starts, so the label is ready when KuaidiHandler shows it on
			// success.
			this.index.queryLabel = company.getName() + " " + number;
			this.index.resultText.setText("正在查询...");
			new KuaidiQueryThread(this.index, company.getCode(), number).start();
		}
	}
}
