/*
 * Home-screen clock and weather widget provider. onEnabled and onDisabled record in the
 * environment preferences whether any widget instance exists, and onDisabled also stops CWService.
 * The custom UPDATE_APP_WIDGET broadcast rebuilds the instances through onUpdate only while that
 * state is on. onUpdate picks a layout from the stored style, makes the clock and weather areas
 * launch the Load and WeaIndex screens, then passes the views, manager, context and style to
 * CWService through static fields and starts it.
 */
package com.evtato.life.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.evtato.life.CWService;
import com.evtato.life.R;

public class ClockWeather extends AppWidgetProvider {

	@Override
	public void onDisabled(Context context) {
		context.stopService(new Intent(context, CWService.class));
		//设置widget状态为off
		SharedPreferences preferences = context.getSharedPreferences("environment", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("widgetstate", "off");
		// commit writes synchronously, so any later onReceive that reads widgetstate sees off.
		editor.commit();
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		//设置widget状态为on
		SharedPreferences preferences = context.getSharedPreferences("environment", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("widgetstate", "on");
		// Written synchronously, so the custom update broadcast is acted on from now until the
		// last instance is removed.
		editor.commit();
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the custom action is handled here. System widget broadcasts go to super, which
		// dispatches them to onUpdate, onEnabled and onDisabled.
		if(intent.getAction().equals("com.evtato.life.UPDATE_APP_WIDGET")){
			SharedPreferences preferences = context.getSharedPreferences("environment", Context.MODE_PRIVATE);
			String widgetstate = preferences.getString("widgetstate", "off");
			if(widgetstate.equals("on")){
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				ComponentName componentName = new ComponentName(context, ClockWeather.class);
				// Every instance of this provider is rebuilt, not just one id.
				int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
				this.onUpdate(context, appWidgetManager, appWidgetIds);
			}
		}else{
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		SharedPreferences preferences = context.getSharedPreferences("environment", Context.MODE_PRIVATE);
		int widgetStyle = preferences.getInt("style", -1);
		// A missing style is stored as 0, so later reads find the same value without this branch.
		if(widgetStyle == -1){
			//默认值0
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("style", 0);
			editor.commit();
			widgetStyle = 0 ;
		}
		RemoteViews updateViews = null;
		// Styles 0 to 3 each choose their own layout. All of them must contain the clock and
		// weather areas wired below.
		switch(widgetStyle){
		case 0:{
			updateViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_cw0);
			break;
		}
		case 1:{
			updateViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_cw1);
			break;
		}
		case 2:{
			updateViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_cw2);
			break;
		}
		case 3:{
			updateViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_cw3);
			break;
		}
		default:
			break;
		}
		//点击widget启动
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		ComponentName comp = new ComponentName("com.evtato.life", 
                "com.evtato.life.Load");
		intent.setComponent(comp);
        // PendingIntents are matched by their Intent, including the component, so the
        // request-code-0 intents for Load and WeaIndex stay separate.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        updateViews.setOnClickPendingIntent(R.id.layout_cw_clock, pendingIntent);
        
        //点击weather图标启动
        intent = new Intent();
		intent.setAction("com.evtato.life.action.Weather");
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		comp = new ComponentName("com.evtato.life", 
                "com.evtato.life.weather.WeaIndex");
		intent.setComponent(comp);
        pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        updateViews.setOnClickPendingIntent(R.id.layout_cw_weather, pendingIntent);
		
		// These static fields are set before startService, so they are already in place when the
		// service is started.
		CWService.widgetStyle = widgetStyle;
		CWService.widgetManager = appWidgetManager;
		CWService.appContext = context;
		CWService.widgetViews = updateViews;
		context.startService(new Intent(context, CWService.class));
	}
}
