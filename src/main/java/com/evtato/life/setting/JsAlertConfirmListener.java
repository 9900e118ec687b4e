/*
 * Positive button of the dialog that LeaveMsgChromeClient shows for a page's JavaScript alert; it
 * reports the alert back to the WebView as answered.
 */
package com.evtato.life.setting;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertConfirmListener implements DialogInterface.OnClickListener
	{
	
		/** 浏览器客户端引用 */
		final LeaveMsgChromeClient chromeClient;
		
		/** JS操作结果 */
		private final JsResult result;
		
		/**
		 * 将JavaScript确认操作与提示框单击确定按钮操作绑定
		 * 
		 * @param jsResult JS操作结果
		 */
		JsAlertConfirmListener(LeaveMsgChromeClient client, JsResult jsResult)
		{
			this.chromeClient=client;
			this.result=jsResult;
		}
		
		/** 单击提示框确定按钮时对结果进行确认 */
		public void onClick(DialogInterface dialog, int which)
		{
			// The WebView holds the page's alert call until confirm or cancel is called, so this
			// call lets the script continue.
			this.result.confirm();
		}
	}
