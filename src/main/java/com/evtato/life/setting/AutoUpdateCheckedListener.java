/*
 * Saves the auto-update checkbox state: every change writes on or off under the autoupdate key in
 * the page's private environment preferences.
 */
package com.evtato.life.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class AutoUpdateCheckedListener implements CompoundButton.OnCheckedChangeListener
{

	
	/** 自动更新设置页面引用 */
	private final SetUpdate update;
	
	/**
	 * 将选框与更新设置页面绑定
	 * 
	 * @param setUpdate 自动更新设置页面的引用
	 */
	AutoUpdateCheckedListener(SetUpdate setUpdate)
	{
		this.update=setUpdate;
	}
	
	/** 改变自动更新的设置 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		SharedPreferences preferences=
			this.update.getSharedPreferences("environment", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=preferences.edit();
		if(isChecked)
		{
			editor.putString("autoupdate", "on");
		}
		else
		{
			editor.putString("autoupdate", "off");
		}
		// commit writes to storage before it returns, on the calling thread, and its boolean
		// result is not checked.
		editor.commit();
	}
	
}
