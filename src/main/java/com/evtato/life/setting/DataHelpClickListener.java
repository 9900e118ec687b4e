package com.evtato.life.setting;

import android.view.View;

import com.evtato.life.help.HelpDialogs;

/**
 * Shows the data help dialog.
 */
final class DataHelpClickListener implements View.OnClickListener
	{

		/** 数据页面引用 */
		private final SetData setData;
		
		/**
		 * 将监听器与数据页面绑定
		 * 
		 * @param setData 数据页面引用
		 */
		DataHelpClickListener(SetData setData)
		{
			// The page is kept so that every click can build its help dialog against it.
			this.setData=setData;
		}
		
		/**
		 * A new HelpDialogs is built on every click, bound to the data page.
		 */
		public void onClick(View v)
		{
			//显示相关帮助信息
			new HelpDialogs(this.setData).showDataHelp();
		}
	}
