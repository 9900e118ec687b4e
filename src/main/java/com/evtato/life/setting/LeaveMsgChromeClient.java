/*
 * Gives the feedback page's WebView native behaviour: JavaScript alerts appear as an uncancellable
 * dialog whose button confirms the result, and load progress drives the activity title and
 * progress bar.
 */
package com.evtato.life.setting;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class LeaveMsgChromeClient extends WebChromeClient
{

	
	/** 意见反馈页面引用 */
	private final SetLeaveMsg leaveMsg;
	
	/**
	 * 将意见反馈页面与客户端相关操作绑定
	 * 
	 * @param leaveMsg 意见反馈页面的引用
	 */
	LeaveMsgChromeClient(SetLeaveMsg leaveMsg)
	{
		this.leaveMsg=leaveMsg;
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		//弹出提示框
		AlertDialog.Builder builder=new AlertDialog.Builder(this.leaveMsg)
			.setTitle("提示")
			.setMessage(message)
			.setPositiveButton("确定",new JsAlertConfirmListener(this, result));
		//阻止提示框消失
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView the alert is handled here, so it shows none of its own.
		return true;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		this.leaveMsg.setTitle("Loading...");
		// Activity progress runs from 0 to 10000, so the 0 to 100 value is scaled; 42 becomes
		// 4200.
		this.leaveMsg.setProgress(newProgress*100);
		if(newProgress==100)
		{
			this.leaveMsg.setTitle("  生活管家 - 意见反馈");
		}
	}
	
}
