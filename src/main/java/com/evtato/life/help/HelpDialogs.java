/*
 * Shows the app's help and information screens as modal alert dialogs built on the stored
 * activity. Every show method takes the same steps: make a builder, set a fixed Chinese message
 * and title, add one positive button, then create and show the dialog. The listener on that button
 * only dismisses the dialog. Nothing is cached between calls, so each call opens a new dialog. As
 * with any Android dialog, the methods must run on the UI thread while the activity is still
 * showing.
 */
package com.evtato.life.help;

import android.app.Activity;
import android.app.AlertDialog;

public final class HelpDialogs {
	/**
	 * Context for every builder, and in showAbout also the source of the version name.
	 * Package-private and not final, and set by the constructor.
	 */
	Activity activity;
	
	public HelpDialogs(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * The only dialog whose text is not fully constant: the version name from AppInfo is read and
	 * spliced into the message each time it opens.
	 */
	public final void showAbout(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("\n\n关于晨风工作室\n" +
				"　　晨风工作室成立于2012年，是一个年轻的团队。我们对移动互联网充满热情，致力于将移动平台融入生活，并以此改变生活。" +
				" www.chenfeng.example 是我们唯一的官方网站。\n\n" +
				"关于生活管家"+ AppInfo.getVersionName(activity) +"\n　　这是晨风工作室的第一款移动产品，适合各类人群使用。她将让您的生活更便捷、更精彩。\n\n" +
				"　　本软件版权归晨风工作室所有。\n\n　　更多内容请登录官方网站:\n\n　　www.chenfeng.example \n");
		dialog.setTitle("关于");
		dialog.setPositiveButton("确定", new AboutClickListener(this));
		dialog.create().show();
	}
	
	/**
	 * Warns users to back up diary and ledger data before uninstalling or clearing data, and notes
	 * that some features, such as weather sync, need a network.
	 */
	public final void showNotice(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.为避免本软件日记、记账等数据丢失，当您卸载本软件，或清除数据前，请先备份数据。\n\n" +
				"2.本软件完全免费且安全无毒，请尽量在官方网站或正规应用市场下载。\n\n" +
				"3.本软件部分功能(如天气同步)需要联网，但没有任何吸费陷阱，请放心使用。\n\n" +
				"祝您使用愉快!\n晨风工作室\n" +
				"www.chenfeng.example");
		dialog.setTitle("重要提示");
		dialog.setPositiveButton("我知道了", new NoticeClickListener(this));
		dialog.create().show();
	}
	
	/**
	 * The backup path /sdcard/D7Life/d7life_backup.db and the rule that a new backup overwrites
	 * the old one exist here only as text. If the backup location changes, this message must
	 * change with it.
	 */
	public final void showDataHelp(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.数据备份在SD卡D7Life/d7life_backup.db文件中，您可以移动到电脑等其他设备上保存。\n\n" +
				"2.重复备份将覆盖先前的备份。\n\n" +
				"3.还原数据时请保证需要还原的数据存放在正确的位置(/sdcard/D7Life/d7life_backup.db)。\n\n" +
				"4.为避免数据丢失，请定期备份数据。\n\n" +
				"5.清空数据会删除所有未备份的数据，请慎用。");
		dialog.setTitle("关于数据管理");
		dialog.setPositiveButton("我知道了", new DataClickListener(this));
		dialog.create().show();
	}
	
	/**
	 * Answers two questions: re-adding the widget when its clock stops, and restoring a backup
	 * when diary or ledger entries vanish.
	 */
	public final void showFaq(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.插件时间不走了？\n" +
				"从桌面移除插件，再重新添加。\n\n" +
				"2.日记和记账不见了？\n" +
				"尝试还原数据，若没有备份，请重新启动程序。若都不能解决，说明本软件数据已经被恶意清除。");
		dialog.setTitle("常见问题");
		dialog.setPositiveButton("我知道了", new FaqClickListener(this));
		dialog.create().show();
	}
	
	/**
	 * Explains how to add the home-screen widget, with a separate step for Android 4.0 and later,
	 * where widgets are listed in the app drawer.
	 */
	public final void showWidgetHelp(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.在桌面空白处长按，选择窗口小部件-D7时钟天气。\n\n" +
				"2.进入设置中心-插件风格，可选择喜欢的风格。\n\n" +
				"3.Android 4.0 以上版本，请进入应用列表，切换至窗口小部件，选择D7时钟天气。");
		dialog.setTitle("如何使用桌面插件");
		dialog.setPositiveButton("我知道了", new WidgetClickListener(this));
		dialog.create().show();
	}
	
	/**
	 * Lists three update routes: the in-app check under settings, the website and app markets.
	 */
	public final void showUpdateHelp(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.使用自带更新：进入设置中心-更新设置，点击检查更新即可。\n\n" +
				"2.官网下载最新版本：www.chenfeng.example 。\n\n" +
				"3.应用市场下载：进入各大应用市场，查询 D7生活管家。");
		dialog.setTitle("如何更新程序");
		dialog.setPositiveButton("我知道了", new UpdateClickListener(this));
		dialog.create().show();
	}
	
	public final void showBackupHelp(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.进入设置中心-数据管理。\n\n" +
				"2.按提示操作即可。\n\n" +
				"3.数据清空会删除所有数据，请慎用。");
		dialog.setTitle("如何备份还原");
		dialog.setPositiveButton("我知道了", new BackupClickListener(this));
		dialog.create().show();
	}
	
	/**
	 * Tips shared in wording with showLunarTips and showDiaryTips: swipe to change the period, tap
	 * the top-left time to type a date.
	 */
	public final void showCalendarTips(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.左右滑动可切换时间。\n\n" +
				"2.点击左上角时间，可手动输入。\n\n" +
				"3.点击前后箭头，可切换至上一月或下一月。\n\n" +
				"4.点击某一天，可进入日视图，日视图操作与月视图类似。");
		dialog.setTitle("万年历使用技巧");
		dialog.setPositiveButton("我知道了", new CalendarClickListener(this));
		dialog.create().show();
	}
	
	/**
	 * Notes that the selected city moves to the first position and is the one the desktop widget
	 * displays.
	 */
	public final void showWeatherTips(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.左右滑动可切换城市。\n\n" +
				"2.点击城市名称或顶部按钮，可进入城市管理。\n\n" +
				"3.点击顶部更新按钮，可更新当前城市天气。\n\n" +
				"4.指数中可查看当前城市详细生活指数。\n\n" +
				"5.当前选择的城市会排在城市首位，并在桌面插件中显示。");
		dialog.setTitle("天气使用技巧");
		dialog.setPositiveButton("我知道了", new WeatherClickListener(this));
		dialog.create().show();
	}
	
	public final void showLunarTips(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.左右滑动可切换时间。\n\n" +
				"2.点击左上角时间，可手动输入。\n\n" +
				"3.点击前后前后箭头，与滑动切换相同。");
		dialog.setTitle("黄历使用技巧");
		dialog.setPositiveButton("我知道了", new LunarClickListener(this));
		dialog.create().show();
	}
	
	public final void showDiaryTips(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.左右滑动可切换月份。\n\n" +
				"2.点击左上角时间，可手动输入。\n\n" +
				"3.点击前后箭头，与滑动切换相同。\n\n" +
				"4.顶部统计按钮，可快速查看全部日记。\n\n" +
				"5.点击条目，可进入日记正文，长按条目，可快速删除。");
		dialog.setTitle("日记使用技巧");
		dialog.setPositiveButton("我知道了", new DiaryClickListener(this));
		dialog.create().show();
	}
	
	public final void showLedgerTips(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.左右滑动可切换月份。\n\n" +
				"2.点击左上角时间，可手动输入。\n\n" +
				"3.点击前后箭头，与滑动切换相同。\n\n" +
				"4.顶部统计按钮，可快速查看全部收支。\n\n" +
				"5.点击条目，可进入收支详情，长按条目，可快速删除。");
		dialog.setTitle("账本使用技巧");
		dialog.setPositiveButton("我知道了", new LedgerClickListener(this));
		dialog.create().show();
	}
	
	/**
	 * 工具箱使用技巧
	 */
	public final void showToolboxTips(){
		// Names the toolbox tools that need a network: parcel tracking, phone number location,
		// postcode lookup, train timetables and flights.
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage("1.工具箱中的小工具部分需要联网，包括快递查询、手机归属地、邮编查询、列车时刻表、航班查询。\n\n" +
				"2.保持程序为最新版本，可以得到更多实用的生活小工具。");
		dialog.setTitle("工具箱使用技巧");
		dialog.setPositiveButton("我知道了", new ToolboxClickListener(this));
		dialog.create().show();
	}
}
