/*
 * Shows the details of one money record, chosen by the int extra "money_id" in the launching
 * intent. onCreate sets up the title bar, whose first button gets a delete listener that receives
 * this activity. It then loads the record with MoneyDao.findById and fills four labels: direction
 * and amount, category, note and date. A missing id or a failed lookup only shows a toast and
 * leaves the labels empty.
 */
package com.daltavo.life.money;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evtato.life.R;
import com.evtato.life.database.MoneyDao;
import com.evtato.life.model.MoneyRecord;

import java.text.SimpleDateFormat;

public class MoneyContent extends Activity {

	private TextView titleText;
	private TextView typeText;
	private TextView noteText;
	private TextView dateText;

	/**
	 * moneyId is package-private, so other classes in this package that are given this activity
	 * can read it; 0 means no id was passed.
	 */
	int moneyId;

	// 构造支出类别
	private String[] expenseCategories = { "住房", "餐饮", "购物", "出行", "通讯",
			"学习培训", "借贷", "旅游", "娱乐 ", "健康保养", "送礼金", "举办活动", "公益", "其他" };
	// 构造收入类别
	private String[] incomeCategories = { "工资", "奖金", "副业", "借贷", "收礼金",
			"其他" };

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 自定义标题栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		// 布局文件setContentView
		setContentView(R.layout.moneycontent);

		// 布局标题栏
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView title_view = (TextView) findViewById(R.id.tv_title_name);
		ImageButton fast_button_first = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton fast_button_second = (ImageButton) findViewById(R.id.btn_title_fasts);
		fast_button_first.setBackgroundResource(R.drawable.ic_x);
		fast_button_second.setBackgroundResource(R.drawable.ic_notes_add);
		fast_button_second.setVisibility(View.GONE);
		title_view.setText("收支明细");
		fast_button_first
				.setOnClickListener(new MoneyContentDeleteClickListener(this));

		// 获取组件。
		titleText = (TextView) findViewById(R.id.tv_moneycontent_title);
		typeText = (TextView) findViewById(R.id.tv_moneycontent_type);
		noteText = (TextView) findViewById(R.id.tv_moneycontent_note);
		dateText = (TextView) findViewById(R.id.tv_moneycontent_date);

		// 获取上一个Activity传过来的值。
		moneyId = getIntent().getIntExtra("money_id", 0);

		// getIntExtra returns the default 0 when the extra is absent, so 0 is treated as "no
		// record".
		if (moneyId == 0) {
			Toast.makeText(this, "数据不存在", Toast.LENGTH_LONG).show();
		} else {

			// This placeholder is replaced by the lookup result, or by null if the lookup throws.
			MoneyRecord money = new MoneyRecord();

			try {
				money = MoneyDao.findById(moneyId);
			} catch (Exception e) {
				e.printStackTrace();
				// A failed lookup shows the error toast below, not an empty record.
				money = null;
			}

			if (money == null) {
				Toast.makeText(this, "读取数据出错！", Toast.LENGTH_LONG).show();
			} else {

				String ioro = "";

				// Only inOut 1 is labelled income; every other value, including 0, is labelled
				// expense.
				if (money.getInOut() == 1)
					ioro = "收入";
				else
					ioro = "支出";

				String type = "";

				// Type codes are split at 100: code 101 selects incomeCategories[1], while code 2
				// selects expenseCategories[2] directly.
				if (money.getType() >= 100)
					type = incomeCategories[money.getType() - 100];
				else
					type = expenseCategories[money.getType()];

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

				// The amount is shown after the direction label and is followed by a ￥ sign.
				titleText.setText(ioro + ":" + money.getNum() + "￥");
				typeText.setText("类别：" + type);
				noteText.setText("备注：" + money.getNote());
				dateText.setText("时间：" + sdf.format(money.getDate()));
			}
		}
	}

}
