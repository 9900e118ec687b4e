/*
 * Backs up, restores and clears the notes and money records. onCreate wires all four buttons to
 * one SetDataButtonListener. The static helpers take the activity and work on its shared fields.
 * Backup and restore load records into notesList or moneyList, write them through the DAO and
 * leave the written count in notesCount or moneyCount. On a write failure they put a text in
 * message and send what 6 to handler. The clear helpers run a delete statement and report the
 * outcome with a toast.
 */
package com.evtato.life.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evtato.life.R;
import com.evtato.life.database.DbConnection;
import com.evtato.life.database.MoneyDao;
import com.evtato.life.database.NoteDao;

import java.util.ArrayList;
import java.util.List;

public class SetData extends Activity {

	private Button backupButton;
	private Button restoreButton;
	private Button deleteNotesButton;
	private Button deleteMoneyButton;

	ProgressDialog progressDialog;

	/**
	 * These shared fields are written by the helpers. Each helper first resets its count to 0, so
	 * a 0 after a run means nothing was written.
	 */
	List notesList= new ArrayList();
	List moneyList= new ArrayList();
	int moneyCount=0;
	int notesCount=0;
	/**
	 * Error text, set just before each message with what 6.
	 */
	String message="";
	
	Handler handler=new SetDataHandler(this);

	/**
	 * Deletes every row of notes_content, then closes the database. It shows toasts, which need a
	 * thread with a Looper.
	 */
	static void clearNotes(SetData data) {
		try {
			DbConnection.execSql("delete from notes_content");
			DbConnection.closeDatabase();
			Toast.makeText(data, "日记已清空", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(data, "清空失败", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as clearNotes, for the money table.
	 */
	static void clearMoney(SetData data) {
		try {
			DbConnection.execSql("delete from money");
			DbConnection.closeDatabase();
			Toast.makeText(data, "账本已清空", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(data, "清空失败", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Reads the notes with listNotes(0, "") and passes them to saveAll. An empty or failed read
	 * writes nothing and leaves notesCount at 0, and such a read failure is only logged. Only a
	 * failed save posts message 6.
	 */
	static void backupNotes(SetData data) {
		data.notesCount = 0;
		if (data.notesList == null) {
			data.notesList = new ArrayList();
		}
		try {
			data.notesList = NoteDao.listNotes(0, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (data.notesList != null && data.notesList.size() > 0) {
			try {
				NoteDao.saveAll(data.notesList);
				data.notesCount = data.notesList.size();
			} catch (Exception e) {
				e.printStackTrace();
				data.message = "备份日记失败";
				Message msg = new Message();
				msg.what = 6;
				data.handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Same steps as backupNotes, for money records read with listByMonth(3, "").
	 */
	static void backupMoney(SetData data) {
		data.moneyCount = 0;
		if (data.moneyList == null) {
			data.moneyList = new ArrayList();
		}
		try {
			data.moneyList = MoneyDao.listByMonth(3, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (data.moneyList != null && data.moneyList.size() > 0) {
			try {
				MoneyDao.saveAll(data.moneyList);
				data.moneyCount = data.moneyList.size();
			} catch (Exception e) {
				e.printStackTrace();
				data.message = "备份账本失败";
				Message msg = new Message();
				msg.what = 6;
				data.handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Reads the backup with listAll and inserts every record. A failed read reports here too, but
	 * it leaves the list null and so skips the insert. That means a run sends message 6 at most
	 * once.
	 */
	static void restoreNotes(SetData data) {
		data.notesCount = 0;
		if (data.notesList == null) {
			data.notesList = new ArrayList();
		}
		try {
			data.notesList = NoteDao.listAll();
		} catch (Exception e) {
			e.printStackTrace();
			// An unreadable backup restores nothing, rather than a list left from an earlier run.
			data.notesList = null;
			data.message = "还原日记失败";
			data.handler.sendEmptyMessage(6);
		}
		if (data.notesList != null && data.notesList.size() > 0) {
			try {
				NoteDao.insertAll(data.notesList);
				data.notesCount = data.notesList.size();
			} catch (Exception e) {
				e.printStackTrace();
				data.message = "还原日记失败";
				Message msg = new Message();
				msg.what = 6;
				data.handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Same steps as restoreNotes, for money records through MoneyDao.
	 */
	static void restoreMoney(SetData data) {
		data.moneyCount = 0;
		if (data.moneyList == null) {
			data.moneyList = new ArrayList();
		}
		try {
			data.moneyList = MoneyDao.listAll();
		} catch (Exception e) {
			e.printStackTrace();
			// An unreadable backup restores nothing, rather than a list left from an earlier run.
			data.moneyList = null;
			data.message = "还原账本失败";
			data.handler.sendEmptyMessage(6);
		}
		if (data.moneyList != null && data.moneyList.size() > 0) {
			try {
				MoneyDao.insertAll(data.moneyList);
				data.moneyCount = data.moneyList.size();
			} catch (Exception e) {
				e.printStackTrace();
				data.message = "还原账本失败";
				Message msg = new Message();
				msg.what = 6;
				data.handler.sendMessage(msg);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same custom title layout as the other settings screens, with the right button
		// hidden here.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.setdata);
		getWindow()
				.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView ttv = (TextView) findViewById(R.id.tv_title_name);
		ImageButton ad = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton setting = (ImageButton) findViewById(R.id.btn_title_fasts);
		ad.setBackgroundResource(R.drawable.ic_ad);
		setting.setBackgroundResource(R.drawable.ic_setting);
		ttv.setText("数据管理");
		setting.setVisibility(View.GONE);
		// In this screen the title's left button shows the data help.
		ad.setOnClickListener(new DataHelpClickListener(this));

		backupButton = (Button) findViewById(R.id.btn_setdata_back);
		restoreButton = (Button) findViewById(R.id.btn_setdata_reload);
		deleteNotesButton = (Button) findViewById(R.id.btn_setdata_delnotes);
		deleteMoneyButton = (Button) findViewById(R.id.btn_setdata_delmoney);

		// One listener instance serves all four buttons, so each button's behaviour is chosen
		// inside that listener from the clicked view.
		SetDataButtonListener setDataButtonListener = new SetDataButtonListener(this);
		backupButton.setOnClickListener(setDataButtonListener);
		restoreButton.setOnClickListener(setDataButtonListener);
		deleteNotesButton.setOnClickListener(setDataButtonListener);
		deleteMoneyButton.setOnClickListener(setDataButtonListener);

	}


}
