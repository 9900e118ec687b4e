/*
 * Backs up notes, then ledger entries, on a worker thread, posting a message to the data page's
 * handler before each step so the UI can follow the progress.
 */
package com.evtato.life.setting;

import android.os.Message;

final class BackupThread extends Thread
{

	final SetDataButtonListener listener;
	
	BackupThread(SetDataButtonListener listener)
	{
		this.listener=listener;
	}
	
	public void run()
	{
		//备份日记
		Message message1=new Message();
		message1.what=0;
		this.listener.setData.handler.sendMessage(message1);
		SetData.backupNotes(this.listener.setData);
		//备份账本
		Message message2=new Message();
		message2.what=1;
		this.listener.setData.handler.sendMessage(message2);
		SetData.backupMoney(this.listener.setData);
		//备份完成
		Message message3=new Message();
		// Sent only after both backup calls return, so the summary shown for this code follows the
		// finished work.
		message3.what=2;
		this.listener.setData.handler.sendMessage(message3);
	}
	
}
