/*
 * Acts on taps in the settings index list by row position: share the app through a chooser, open
 * the app's store page, show the notice or about dialog, open the help page, or open the feedback
 * page with its address passed as the url extra. Position 2 and any position past 6 have no case,
 * so a tap there does nothing.
 */
package com.evtato.life.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evtato.life.R;
import com.evtato.life.help.HelpDialogs;

final class SetIndexItemClickListener implements AdapterView.OnItemClickListener
{

	
	/** 首页引用 */
	private final SetIndex index;
	
	/**
	 * 将列表项与首页绑定
	 * 
	 * @param setIndex 列表项所在设置首页的引用
	 */
	SetIndexItemClickListener(SetIndex setIndex)
	{
		this.index=setIndex;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switch(position)
		{
			case 0:
				//分享软件
				Intent share=new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				share.putExtra(Intent.EXTRA_SUBJECT, "分享自生活管家");
				share.putExtra(Intent.EXTRA_TEXT,"我正在使用生活管家Android版，整合多个日常应用，"
						+ "还有漂亮的桌面插件哦，下载地址：http://www.lifehelper.example/");
				share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Wrapping the intent in a chooser makes the user pick the sharing app each time
				// instead of a saved default.
				this.index.startActivity(
						Intent.createChooser(share,"请选择分享方式"));
				break;
			case 1:
				//评价软件
				try
				{
					// Starting this intent throws when no installed app handles the market scheme;
					// the catch turns that into a toast instead of a crash.
					Intent appMarket=new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.evtato.life"));
					this.index.startActivity(appMarket);
				}
				catch(Exception e)
				{
					//打开应用市场失败
					Toast.makeText(this.index, "打开应用市场失败",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				break;
			case 3:
				//升级公告
				new HelpDialogs(this.index).showNotice();
				break;
			case 4:
				//帮助中心
				Intent setHelp=new Intent(this.index,SetHelp.class);
				this.index.startActivity(setHelp);
				break;
			case 5:
				//意见反馈
				Intent intent=new Intent(this.index,SetLeaveMsg.class);
				intent.putExtra("url", this.index.getResources()
						.getString(R.string.url_leavemsg));
				this.index.startActivity(intent);
				break;
			case 6:
				new HelpDialogs(this.index).showAbout();
				break;
		}
	}
	
}
