/*
 * Shows the page named by the "url" extra in a WebView with JavaScript on, using its own page and
 * chrome clients. The back key first steps back through the page history. It closes the screen
 * only when there is no earlier page.
 */
package com.evtato.life.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evtato.life.R;

public class SetLeaveMsg extends Activity{
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// The progress feature must be requested before setContentView.
		window.requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.webview);
		

		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		
		webView = (WebView)findViewById(R.id.wv_html);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		webView.setWebViewClient(new LeaveMsgWebViewClient(this));
		webView.setWebChromeClient(new LeaveMsgChromeClient(this));

		webView.loadUrl(url);
		webView.requestFocus();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)   
	{  
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		else if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
}
