/*
 * Keeps link navigation inside the feedback page: each URL the page asks to open is loaded into
 * the page's own WebView, and returning true stops the default handling.
 */
package com.evtato.life.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LeaveMsgWebViewClient extends WebViewClient
{

	
	/** 意见反馈页面引用 */
	private final SetLeaveMsg leaveMsg;
	
	/**
	 * 将意见反馈页面与客户端相关操作绑定
	 * 
	 * @param leaveMsg 意见反馈页面的引用
	 */
	LeaveMsgWebViewClient(SetLeaveMsg leaveMsg)
	{
		this.leaveMsg=leaveMsg;
	}
	
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		//加载指定URL
		this.leaveMsg.webView.loadUrl(url);
		return true;
	}
	
}
