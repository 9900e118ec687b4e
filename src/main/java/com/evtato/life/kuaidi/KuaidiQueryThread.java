/*
 * Fetches the tracking result away from the UI thread and posts the parsed object to the
 * activity's handler for display.
 */
package com.evtato.life.kuaidi;

import android.os.Message;

import com.evtato.life.help.HttpClient;
import com.evtato.life.help.ResponseParser;

/**
 * 后台查询快递，结果（可为 null）交给 KuaidiHandler
 */
final class KuaidiQueryThread extends Thread {
	/**
	 * 快递查询界面
	 */
	final KuaidiIndex index;

	/**
	 * 快递公司代码
	 */
	private final String code;

	/**
	 * 快递单号
	 */
	private final String number;

	/**
	 * @param index
	 *            快递查询界面
	 * @param code
	 *            快递公司代码
	 * @param number
	 *            快递单号
	 */
	KuaidiQueryThread(KuaidiIndex index, String code, String number) {
		this.index = index;
		this.code = code;
		this.number = number;
	}

	@Override
	public final void run() {
		String text = HttpClient.get("http://www.kuaidi.example/query", "com="
				+ this.code + "&nu=" + this.number);
		// The parsed result, which may be null, travels as msg.obj. The what value 0 is not read
		// by KuaidiHandler.
		Message msg = this.index.handler.obtainMessage(0,
				ResponseParser.parseExpress(text));
		this.index.handler.sendMessage(msg);
	}
}
