/*
 * Starts an update check from the update page only when a network is available and external
 * storage exists, showing a short toast for whichever requirement fails first.
 */
package com.evtato.life.setting;

import android.view.View;
import android.widget.Toast;

import com.evtato.life.help.AppInfo;
import com.evtato.life.help.HttpClient;
import com.evtato.life.help.UpdateChecker;

final class UpdateCheckClickListener implements View.OnClickListener
{

	
	/** 软件更新页面引用 */
	private final SetUpdate update;
	
	/**
	 * 将检查更新操作与更新页面绑定
	 * 
	 * @param setUpdate 软件更新页面的引用
	 */
	UpdateCheckClickListener(SetUpdate setUpdate)
	{
		this.update=setUpdate;
	}
	
	/** 启动更新检查操作 */
	public void onClick(View v)
	{
		if(!HttpClient.isNetworkAvailable(this.update))
		{
			Toast.makeText(this.update.getApplicationContext(),
					"没有可用的网络", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// Storage is checked only after the network check passes, so with neither available
			// only the network toast appears.
			if(AppInfo.getExternalStorageDir()==null)
			{
				Toast.makeText(this.update.getApplicationContext(),
						"没有可用的存储设备", Toast.LENGTH_SHORT).show();
			}
			else
			{
				new UpdateChecker(this.update).startCheck();
			}
		}
	}
	
}
