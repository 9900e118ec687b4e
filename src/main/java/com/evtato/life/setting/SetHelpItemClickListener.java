/*
 * Opens the help dialog matching the tapped row of the help list: positions 0 to 9 each map to one
 * HelpDialogs method, and any other position does nothing.
 */
package com.evtato.life.setting;

import android.view.View;
import android.widget.AdapterView;

import com.evtato.life.help.HelpDialogs;

final class SetHelpItemClickListener implements AdapterView.OnItemClickListener
{

	
	/** 帮助页面引用 */
	private final SetHelp help;
	
	/**
	 * 将列表项与帮助页面绑定
	 * 
	 * @param setHelp 列表项所在帮助页面的引用
	 */
	SetHelpItemClickListener(SetHelp setHelp)
	{
		this.help=setHelp;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A new HelpDialogs is built for each click; the mapping follows row positions, so
		// reordering the help items needs this switch changed to match.
		switch(position)
		{
			case 0:
				new HelpDialogs(this.help).showFaq();
				break;
			case 1:
				new HelpDialogs(this.help).showWidgetHelp();
				break;
			case 2:
				new HelpDialogs(this.help).showUpdateHelp();
				break;
			case 3:
				new HelpDialogs(this.help).showBackupHelp();
				break;
			case 4:
				new HelpDialogs(this.help).showCalendarTips();
				break;
			case 5:
				new HelpDialogs(this.help).showWeatherTips();
				break;
			case 6:
				new HelpDialogs(this.help).showLunarTips();
				break;
			case 7:
				new HelpDialogs(this.help).showDiaryTips();
				break;
			case 8:
				new HelpDialogs(this.help).showLedgerTips();
				break;
			case 9:
				new HelpDialogs(this.help).showToolboxTips();
				break;
		}
	}
	
}
