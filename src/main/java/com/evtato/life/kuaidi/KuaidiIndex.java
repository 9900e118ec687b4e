/*
 * Sets up the express-tracking screen: a custom title bar, a company spinner, a number field, a
 * result line and a step list. The fields are package-visible so that KuaidiQueryClickListener can
 * read the chosen company and number, and KuaidiHandler can write the outcome back. The handler is
 * created together with the activity, so results posted by the query thread are handled on the
 * activity's thread.
 */
package com.evtato.life.kuaidi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.model.ExpressCompany;

/**
 * 快递查询
 */
public class KuaidiIndex extends Activity {
	/**
	 * 快递公司代码
	 */
	private final String[] codes = { "shunfeng", "yuantong", "shentong",
			"zhongtong", "yunda", "ems" };

	/**
	 * 快递公司名称，与代码一一对应
	 */
	private final String[] names = { "顺丰", "圆通", "申通", "中通", "韵达", "EMS" };

	/**
	 * 快递公司，顺序同下拉框
	 */
	final ExpressCompany[] companies = new ExpressCompany[this.codes.length];

	/**
	 * 快递公司下拉框
	 */
	Spinner companySpinner;

	/**
	 * 快递单号
	 */
	EditText numberEdit;

	/**
	 * 查询结果
	 */
	TextView resultText;

	/**
	 * 物流跟踪列表
	 */
	ListView stepList;

	/**
	 * 查询成功时显示的公司和单号
	 */
	String queryLabel;

	/**
	 * 接收查询结果
	 */
	final Handler handler = new KuaidiHandler(this);

	/**
	 * 标题栏、公司下拉框和查询按钮
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to be called before setContentView adds the
		// content.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.kuaidiindex);

		// 自定义标题栏
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		((TextView) findViewById(R.id.tv_title_name)).setText("快递查询");
		findViewById(R.id.btn_title_fastf).setVisibility(View.GONE);
		findViewById(R.id.btn_title_fasts).setVisibility(View.GONE);

		// The same position i must refer to the same company in codes, names and companies. The
		// spinner lists names, and the click listener looks up companies by the spinner's selected
		// position.
		for (int i = 0; i < this.codes.length; i++) {
			this.companies[i] = new ExpressCompany();
			this.companies[i].setId(i);
			this.companies[i].setCode(this.codes[i]);
			this.companies[i].setName(this.names[i]);
		}

		this.companySpinner = (Spinner) findViewById(R.id.sp_kuaidiindex_company);
		this.numberEdit = (EditText) findViewById(R.id.et_kuaidiindex_number);
		this.resultText = (TextView) findViewById(R.id.tv_kuaidiindex_result);
		this.stepList = (ListView) findViewById(R.id.lv_kuaidiindex_list);

		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, this.names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.companySpinner.setAdapter(adapter);

		// Each press reads the current spinner and number, so nothing about the query is fixed
		// here.
		findViewById(R.id.btn_kuaidiindex_query).setOnClickListener(
				new KuaidiQueryClickListener(this));
	}
}
