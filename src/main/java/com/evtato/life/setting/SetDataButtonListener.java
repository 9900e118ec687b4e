/*
 * Dispatches the four buttons of the data page by view id. Backup and restore first require
 * external storage; backup also needs NoteMoneyDb.createTables to succeed and restore needs the
 * backup file to exist, and each then runs its work on a new thread that reports back through the
 * page's handler. The two clear buttons only open a confirmation dialog whose positive listener
 * does the clearing. The setData field is what those threads and dialog listeners reach the page
 * through.
 */
package com.evtato.life.setting;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.evtato.life.R;
import com.evtato.life.database.NoteMoneyDb;
import com.evtato.life.help.AppInfo;

import java.io.File;

final class SetDataButtonListener implements View.OnClickListener
{

	
	/** 数据页面引用 */
	final SetData setData;
	
	
	/**
	 * 将监听器与数据页面绑定
	 * 
	 * @param setData 数据页面引用
	 */
	SetDataButtonListener(SetData setData)
	{
		this.setData=setData;
	}
	
	/** 按钮被单击 */
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btn_setdata_back:
				//备份数据库
				if(AppInfo.getExternalStorageDir()!=null)
				{
					//备份创建成功再弹出提示框
					if(NoteMoneyDb.createTables())
					{
						//创建线程进行备份相关操作
						new BackupThread(this).start();
					}
					else
					{
						Toast.makeText(this.setData, "创建备份文件失败,请检查后重试！", Toast.LENGTH_LONG)
								.show();
					}
				}
				else
				{
					//没有可用SD卡时给出提示
					Toast.makeText(this.setData,"没有可用的附加存储设备,请检查后重试！",Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.btn_setdata_reload:
				//还原数据库
				if(AppInfo.getExternalStorageDir()!=null)
				{
					// The directory and file name are joined with no separator added, so backupDir
					// has to end with one for this path to be right.
					File backupFile=new File(AppInfo.backupDir+AppInfo.backupName);
					if(!backupFile.exists())
					{
						Toast.makeText(this.setData,
								"没有可用数据(/sdcard/D7Life/d7life_backup.db)",
								Toast.LENGTH_LONG).show();
					}
					else
					{
						//启动新线程进行数据还原相关操作
						new RestoreThread(this).start();
					}
				}
				else
				{
					//没有可用SD卡时给出提示
					Toast.makeText(this.setData,"没有可用的附加存储设备,请检查后重试！",Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.btn_setdata_delnotes:
				//清空所有日记
				AlertDialog.Builder builderNotes=new AlertDialog.Builder(this.setData);
				builderNotes.setMessage("确定要清空所有日记吗?");
				builderNotes.setTitle("提示");
				builderNotes.setPositiveButton("确定", new ClearNotesConfirmListener(this));
				builderNotes.setNegativeButton("取消", new ClearNotesCancelListener(this));
				// Nothing is cleared at this point; the confirm listener clears only if the user
				// accepts.
				builderNotes.create().show();
				break;
			case R.id.btn_setdata_delmoney:
				//清空所有账本信息
				AlertDialog.Builder builderMoney=new AlertDialog.Builder(this.setData);
				builderMoney.setMessage("确定要清空所有账本吗?");
				builderMoney.setTitle("提示");
				builderMoney.setPositiveButton("确定", new ClearMoneyConfirmListener(this));
				builderMoney.setNegativeButton("取消", new ClearMoneyCancelListener(this));
				builderMoney.create().show();
				break;
		}

	}
	
}
