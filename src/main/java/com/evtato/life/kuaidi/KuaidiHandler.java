/*
 * Runs on the looper the handler was created on, and turns a parsed express result into
 * KuaidiIndex's result text and tracking list.
 */
package com.evtato.life.kuaidi;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.evtato.life.R;
import com.evtato.life.model.ExpressDelivery;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示查询结果
 */
final class KuaidiHandler extends Handler {
	/**
	 * 快递查询界面
	 */
	final KuaidiIndex index;

	/**
	 * @param index
	 *            快递查询界面
	 */
	KuaidiHandler(KuaidiIndex index) {
		this.index = index;
	}

	/**
	 * obj 为 ExpressDelivery，解析失败时为 null
	 */
	@Override
	public final void handleMessage(Message msg) {
		ExpressDelivery delivery = (ExpressDelivery) msg.obj;
		// Stays empty on failure, so the adapter set below clears any earlier tracking rows.
		List steps = new ArrayList();
		if (delivery == null) {
			this.index.resultText.setText("查询失败");
		} else if (delivery.getErrCode() != 0 || delivery.getData().isEmpty()) {
			this.index.resultText.setText(delivery.getMessage());
		} else {
			this.index.resultText.setText(this.index.queryLabel);
			steps = delivery.getData();
		}
		// Each step is bound through its "time" and "context" keys to the item layout's two text
		// views.
		this.index.stepList.setAdapter(new SimpleAdapter(this.index, steps,
				R.layout.kuaidiindex_item, new String[] { "time", "context" },
				new int[] { R.id.tv_kuaidiindex_itemtime,
						R.id.tv_kuaidiindex_itemcontext }));
	}
}
