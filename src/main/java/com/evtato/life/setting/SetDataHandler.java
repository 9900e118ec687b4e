/*
 * Turns the codes posted by the backup and restore threads into UI on the handler's own thread: 0
 * and 3 open a progress dialog, 1 and 4 change its text, 2 and 5 close it and show the page's note
 * and ledger counts, and 6 shows the page's message as a short toast.
 */
package com.evtato.life.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SetDataHandler extends Handler
{

	
	/** 数据Activity引用 */
	private final SetData setData;
	
	/**
	 * 将处理器与数据页面绑定
	 * 
	 * @param setData 数据页面引用
	 */
	SetDataHandler(SetData setData)
	{
		this.setData=setData;
	}
	
	/** 处理消息 */
	public void handleMessage(Message message)
	{
		switch(message.what)
		{
			case 0:
				//开始备份日记
				this.setData.progressDialog=
					ProgressDialog.show(this.setData, "", "正在备份日记...", true);
				break;
			case 1:
				//开始备份账本
				this.setData.progressDialog.setMessage("正在备份账本...");
				break;
			case 2:
				//备份完成
				this.setData.progressDialog.cancel();
				AlertDialog.Builder backupBuilder=new AlertDialog.Builder(this.setData);
				// notesCount and moneyCount are read only here, after the thread has run both
				// backup steps.
				backupBuilder.setMessage("已备份日记:"+this.setData.notesCount
						+"篇\n已备份账本:"+this.setData.moneyCount+"条");
				backupBuilder.setTitle("备份完成");
				backupBuilder.setPositiveButton("确定", new BackupDoneListener(this));
				backupBuilder.create().show();
				break;
			case 3:
				//开始还原日记
				this.setData.progressDialog=
					ProgressDialog.show(this.setData, "", "正在还原日记...", true);
				break;
			case 4:
				//开始还原账本
				this.setData.progressDialog.setMessage("正在还原账本...");
				break;
			case 5:
				//还原完成
				this.setData.progressDialog.cancel();
				AlertDialog.Builder restoreBuilder=new AlertDialog.Builder(this.setData);
				restoreBuilder.setMessage("已还原日记:"+this.setData.notesCount
						+"篇\n已还原账本:"+this.setData.moneyCount+"条");
				restoreBuilder.setTitle("还原完成");
				restoreBuilder.setPositiveButton("确定", new RestoreDoneListener(this));
				restoreBuilder.create().show();
				break;
			case 6:
				//显示提示信息
				Toast.makeText(this.setData, this.setData.message, Toast.LENGTH_SHORT).show();
				break;
		}
	}
	
}
