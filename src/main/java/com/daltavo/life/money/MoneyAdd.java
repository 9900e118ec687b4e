/*
 * Screen for entering one income or expense record and inserting it into the money table. onCreate
 * looks up the widgets, sets the date to now and fills the category spinner for the current inOut
 * value. It then gives this activity to separate listener classes, which can read and write the
 * package-private fields inOut, type, year, month, day, dateSeconds and dateText. saveRecord reads
 * those fields and the amount and note boxes when the user saves, so it only works after onCreate
 * has bound the widgets. Asking for dialog id 0 opens a date picker that starts at the stored
 * year, month and day.
 */
package com.daltavo.life.money;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evtato.life.R;
import com.evtato.life.database.DbConnection;
import com.evtato.life.model.MoneyRecord;

import java.util.Calendar;

public class MoneyAdd extends Activity {

	// 界面相关
	private RadioGroup ioroGroup;
	RadioButton inRadio;
	private Spinner typeSpinner;
	EditText numEdit;
	private EditText noteEdit;

	TextView dateText;
	private Button saveButton;
	private Button cancelButton;
	/**
	 * year, month and day hold the chosen date; month is zero-based as in Calendar.MONTH, so it is
	 * shown as month + 1.
	 */
	int year;
	int month;
	int day;
	// 记账时间（秒）
	long dateSeconds;
	// 列表框适配器
	private ArrayAdapter adapter;
	// 构造支出类别
	private String[] expenseCategories = { "住房", "餐饮", "购物", "出行", "通讯",
			"学习培训", "借贷", "旅游", "娱乐 ", "健康保养", "送礼金", "举办活动", "公益", "其他" };
	// 构造收入类别
	private String[] incomeCategories = { "工资", "奖金", "副业", "借贷", "收礼金",
			"其他" };

	// 日历相关
	Calendar calendar = Calendar.getInstance();

	// 收支方式：0为支出，1为收入
	int inOut = 0;

	// 消费类别
	int type = 0;

	// 保存：
	protected final void saveRecord() {

		// 初始化变量
		MoneyRecord record = new MoneyRecord();

		// 获取EditText控件实例，并取得EditText的内容然后设置到Money中
		record.setInOut(inOut);
		// type is whatever value the spinner listener last stored; MoneyContent reads values of
		// 100 and above as income categories and lower values as expense categories.
		record.setType(type);
		// Precondition: numEdit must hold text that parses as a float; this runs before the try
		// block, so a NumberFormatException leaves this method instead of showing the failure
		// toast.
		record.setNum(Float.parseFloat(numEdit.getText().toString().trim()));
		record.setNote(noteEdit.getText().toString());

		// The date is stored as epoch seconds, which MoneyStat's SQL reads back with 'unixepoch'.
		record.setDate(dateSeconds);

		String sql = "insert into money(money_ioro,money_type,money_num,money_note,money_date) "
				+ " values(?,?,?,?,?)";

		try {

			// Every value is bound as a string, in the same order as the five listed columns; an
			// amount of 12.5 is sent as "12.5".
			boolean saved = DbConnection.execSqlWithArgs(sql, new String[] {
					record.getInOut() + "", record.getType() + "", record.getNum() + "",
					record.getNote(), record.getDate() + "" });

			// The database is closed before the result is checked, so a false return also closes
			// it.
			DbConnection.closeDatabase();
			if (!saved) {
				// Throwing here sends a false return into the same catch as a database exception,
				// so both cases show the one failure toast.
				throw new SQLException("insert into money failed");
			}

			Toast.makeText(MoneyAdd.this, "记帐成功", Toast.LENGTH_LONG).show();
			// The screen closes only on success; on failure the form stays open with what the user
			// typed.
			this.finish();

		} catch (Exception e) {
			Toast.makeText(MoneyAdd.this, "记帐失败", Toast.LENGTH_LONG).show();
			e.printStackTrace();

		}
	}

	/**
	 * Builds a new adapter from the expense list when inOut is 0 and from the income list for any
	 * other value, then replaces the spinner's adapter and selection listener, so calling it again
	 * swaps the category list.
	 */
	final void setupCategorySpinner() {
		// 变量初始化
		if (inOut == 0)
			adapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, expenseCategories);
		else
			adapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, incomeCategories);
		// 下拉框选择项列表风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将下拉框适配器与spinner下拉框组件绑定
		typeSpinner.setAdapter(adapter);
		// 点击动作
		typeSpinner.setOnItemSelectedListener(new MoneyAddSelectedListener(this));
		typeSpinner.setVisibility(View.VISIBLE);
		typeSpinner.setPrompt("收支类别");
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The custom title feature must be requested before setContentView, and setFeatureInt can
		// only fill it in after the content view is set.
		super.onCreate(savedInstanceState);

		// 自定义标题栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		// 布局文件setContentView
		setContentView(R.layout.moneyadd);

		// 布局标题栏
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView title_view = (TextView) findViewById(R.id.tv_title_name);
		ImageButton fast_button_first = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton fast_button_second = (ImageButton) findViewById(R.id.btn_title_fasts);
		// This screen hides both title-bar buttons and shows only the title text.
		fast_button_second.setVisibility(View.GONE);
		fast_button_first.setVisibility(View.GONE);
		title_view.setText("快速记账");

		// 获取组件。
		ioroGroup = (RadioGroup) findViewById(R.id.rg_moneyadd_ioro);
		inRadio = (RadioButton) findViewById(R.id.rb_moneyadd_in);
		typeSpinner = (Spinner) findViewById(R.id.sp_moneyadd_type);
		numEdit = (EditText) findViewById(R.id.et_moneyadd_num);
		noteEdit = (EditText) findViewById(R.id.et_moneyadd_note);
		dateText = (TextView) findViewById(R.id.tv_moneyadd_date);
		saveButton = (Button) findViewById(R.id.btn_moneyadd_save);
		cancelButton = (Button) findViewById(R.id.btn_moneyadd_cancel);

		// 在TextView中设置当前时间，作为默认值。
		dateSeconds = calendar.getTimeInMillis() / 1000;
		// The stored seconds and the displayed parts come from the same Calendar, so the saved
		// date matches the label until the user picks another one.
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// Month index 0 is shown as 1月.
		dateText.setText(year + "年" + (month + 1) + "月" + day + "日");

		// inOut is still 0 at this point, so the spinner starts with the expense categories.
		setupCategorySpinner();
		ioroGroup.setOnCheckedChangeListener(new MoneyAddRadioListener(this));

		dateText.setOnClickListener(new MoneyAddDialogClickListener(this));
		saveButton.setOnClickListener(new MoneyAddSaveClickListener(this));
		cancelButton.setOnClickListener(new MoneyAddCancelClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// Only id 0 builds a dialog: a DatePickerDialog that starts at the year, month and day
		// fields and reports back to dateListener.
		switch (id) {
		case 0:
			return new DatePickerDialog(this, dateListener, year, month, day);
		}

		// Any other id gets no dialog.
		return null;
	}

	// 设定日期的监听器。
	private DatePickerDialog.OnDateSetListener dateListener = new MoneyAddDateSetListener(
			this);
}
