/*
 * Restores notes, then ledger entries, on a worker thread, posting codes 3 and 4 to the data
 * page's handler before each step and 5 after both, so the UI can show and update progress.
 */
package com.evtato.life.setting;

import android.os.Message;

final class RestoreThread extends Thread
	{
	
		final SetDataButtonListener listener;
		
		RestoreThread(SetDataButtonListener listener)
		{
			this.listener=listener;
		}
		
		public void run()
		{
			//还原日记
			Message message1=new Message();
			message1.what=3;
			this.listener.setData.handler.sendMessage(message1);
			SetData.restoreNotes(this.listener.setData);
			//还原账本
			Message message2=new Message();
			message2.what=4;
			this.listener.setData.handler.sendMessage(message2);
			SetData.restoreMoney(this.listener.setData);
			//还原完成
			Message message3=new Message();
			message3.what=5;
			this.listener.setData.handler.sendMessage(message3);
		}
		
	}
