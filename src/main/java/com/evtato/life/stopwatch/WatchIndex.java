/*
 * Runs a stopwatch screen whose start, pause, mark and reset buttons move a three-value state
 * field between idle, running and paused. While running, the activity posts itself to a Handler
 * every 50 ms to recompute elapsed time from a wall-clock start instant and redraw it. Marks are
 * kept newest first and are rebuilt into the list through a SimpleAdapter after each change.
 * State, times and marks are written to shared preferences in onDestroy and read back in onCreate,
 * so a recreated activity continues where it stopped.
 */
package com.evtato.life.stopwatch;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evtato.life.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WatchIndex extends Activity implements Runnable{

	private static final int STATE_IDLE = 0;
	
    private static final int STATE_RUNNING = 1;
    
    private static final int STATE_PAUSED = 2;
    
    /**
     * Milliseconds counted so far; run updates it, and it is kept across pauses so start can
     * resume from it.
     */
    private long elapsedTime = 0;
    
    /**
     * Wall-clock millisecond instant that elapsed time is measured from, shifted back by the
     * earlier elapsed time on each start.
     */
    private long startTime;
    
	private TextView timeView;
	
	private Button startButton;
	
	private Button pauseButton;
	
	private Button markButton;
	
	private Button resetButton;
	
	private Handler handler;
	
	private int state = STATE_IDLE;
	
	private ListView timeList;
	
	/**
	 * Elapsed-time values boxed as Long, with index 0 holding the newest mark.
	 */
	private List marks;
	
	/**
	 * Renders milliseconds as minutes:seconds:tenths, so 83456 gives 1 minute, 23 seconds and 4
	 * tenths, shown as 01:23:4; minutes and seconds keep only their last two digits.
	 */
	private static String formatTime(long time) {
		long minutes = (time / 1000) / 60;
		long seconds = (time / 1000) % 60;

		long tenths = (time % 1000) / 100;

		// show leading zeros
		return ("00" + minutes).substring(("00" + minutes).length() - 2) + ":"
				+ ("00" + seconds).substring(("00" + seconds).length() - 2) + ":" + tenths;
	}
	
	/**
	 * Idle and paused both show start and reset, but reset can be clicked only when paused;
	 * running shows pause and mark instead.
	 */
	private void updateButtons() {
		switch(state)
		{
			case STATE_IDLE:
				startButton.setVisibility(View.VISIBLE);
				pauseButton.setVisibility(View.GONE);
				markButton.setVisibility(View.GONE);
				resetButton.setVisibility(View.VISIBLE);
				resetButton.setEnabled(false);
				break;
			case STATE_RUNNING:
				startButton.setVisibility(View.GONE);
				pauseButton.setVisibility(View.VISIBLE);
				markButton.setVisibility(View.VISIBLE);
				resetButton.setVisibility(View.GONE);
				resetButton.setEnabled(false);
				break;
			case STATE_PAUSED:
				startButton.setVisibility(View.VISIBLE);
				pauseButton.setVisibility(View.GONE);
				markButton.setVisibility(View.GONE);
				resetButton.setVisibility(View.VISIBLE);
				resetButton.setEnabled(true);
				break;
		}
	}
	
	private void refreshMarks()
	{
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		// Numbering starts at the list size and counts down, so the newest mark at the front gets
		// the highest number; three marks are labelled 3, 2, 1.
		int count = marks.size();
		Iterator itr = marks.iterator();
    	while(itr.hasNext())
    	{	    		
    		long mark = (Long)itr.next();

		    Map<String, String> map = new HashMap<String, String>();
		    map.put("mark", formatTime(mark));
		    map.put("no", "绕圈" + count);
		    data.add(map);
		    count -= 1;
    	}
    	
		// Keys of each row map, bound in order to the number view and the time view of the row
		// layout.
		String[] from = new String[] { "no", "mark"};
		int[] to = new int[] { R.id.tv_watchindex_itemno, R.id.tv_watchindex_itemtime};
    	
    	SimpleAdapter adapter = new SimpleAdapter(this, data, 
    			R.layout.watchindex_item, from, to);
    	
    	timeList.setAdapter(adapter);	
	}
	
	protected final void pause()
	{
		// Removing the self-reposting run callback freezes elapsedTime at its last tick.
		if(state == STATE_RUNNING)
		{
			handler.removeCallbacks(this);
		}

		state = STATE_PAUSED;
		
		updateButtons();
	}
	
	protected final void reset()
	{
		state = STATE_IDLE;
		
		if(state == STATE_RUNNING)
		{
			handler.removeCallbacks(this);
		}
		
		//reset data
		marks = new ArrayList();
		refreshMarks();
		
		// Zeroing elapsedTime makes the next start count from the moment it is pressed.
		elapsedTime = 0;
		timeView.setText(formatTime(elapsedTime));
		
		//reset buttons
		updateButtons();
	}
	
	protected final void start() {
		// Backdating the start by elapsedTime lets run keep accumulating: paused at 5000 ms and
		// restarted at instant T, startTime becomes T-5000, so a tick at T+1000 shows 6000.
		startTime = (new Date()).getTime() - elapsedTime;
		handler.post(this);
		
		// Only a start from idle clears the marks; resuming from pause keeps them.
		if(state == STATE_IDLE)
		{
			marks = new ArrayList();
		}

		state = STATE_RUNNING;
		
		updateButtons();
	}	
	
	protected final void mark() {
		// Skips marking before the first tick has set a nonzero time.
		if(elapsedTime != 0)
		{
			// Inserting at the front keeps the list newest first, which matches the countdown
			// numbering in refreshMarks.
			marks.add(0, elapsedTime);
			//refresh list
			refreshMarks();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.watchindex);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		
        TextView titleText = (TextView) this.findViewById(R.id.tv_title_name);
    	ImageButton fastf = (ImageButton) this.findViewById(R.id.btn_title_fastf);
    	ImageButton fasts = (ImageButton) this.findViewById(R.id.btn_title_fasts);
        fastf.setVisibility(View.GONE);
    	fasts.setVisibility(View.GONE);
    	
		titleText.setText("秒表");
		
		//init data
		SharedPreferences settings = this.getSharedPreferences("environment", MODE_PRIVATE);
		// Restores the values saved in onDestroy, defaulting to idle and zero when nothing has
		// been saved.
		state = settings.getInt("state", STATE_IDLE);
		startTime = settings.getLong("startTime", 0);
		elapsedTime = settings.getLong("time", 0);

		marks = new ArrayList();
		
		Map<String, ?> map = this.getSharedPreferences("marks", MODE_PRIVATE).getAll();
		// Marks were saved under the keys 0 to n-1 in list order, so reading the keys by index
		// rebuilds the same newest-first order.
		for(int i=0;i<map.size();i++)
		{
			Long value = (Long)map.get(i+"");
			marks.add(value);
		}
		
		//init view
		startButton = (Button) this.findViewById(R.id.btn_watchindex_start);
		startButton.setOnClickListener(new StartListener(this));

		pauseButton = (Button) this.findViewById(R.id.btn_watchindex_pause);
		pauseButton.setOnClickListener(new PauseListener(this));

		markButton = (Button) this.findViewById(R.id.btn_watchindex_mark);
		markButton.setOnClickListener(new MarkListener(this));
		
		resetButton = (Button) this.findViewById(R.id.btn_watchindex_reset);
		resetButton.setOnClickListener(new ResetListener(this));
		
		timeView = (TextView) findViewById(R.id.tv_watchindex_timeView);
		timeList = (ListView) findViewById(R.id.lv_watchindex_timelist);
		
		handler = new Handler();
		
		updateButtons();
		
		// A running state sets no text here; onResume posts run, which redraws the time from the
		// restored startTime.
		if(state == STATE_IDLE)
		{
			timeView.setText("00:00:0");
		}
		else if(state == STATE_PAUSED)
		{
			timeView.setText(formatTime(elapsedTime));
		}

		refreshMarks();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Saves everything onCreate reads back; storing startTime lets a stopwatch left running go
		// on counting wall-clock time while the activity is gone.
		SharedPreferences settings = this.getSharedPreferences("environment", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("state", state);
		editor.putLong("time", elapsedTime);
		editor.putLong("startTime", startTime);
		editor.commit();
		
		settings = this.getSharedPreferences("marks", MODE_PRIVATE);
		editor = settings.edit();
		// Clearing first removes keys left by a longer earlier list, since onCreate reads as many
		// keys as the file holds.
		editor.clear();
		int index = 0;
		Iterator itr = marks.iterator();
    	while(itr.hasNext())
    	{	    		
    		long mark = (Long)itr.next();
    		editor.putLong(index+"", mark);
    		index++;
    	}
    	editor.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Stops ticks while the activity is hidden; elapsed time is computed from startTime, so no
		// time is lost when onResume restarts the loop.
		if(state == STATE_RUNNING)
		{
			handler.removeCallbacks(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(state == STATE_RUNNING)
		{
			handler.post(this);
		}
	}

	@Override
	public void run() {
		// Reposting first keeps the 50 ms loop going until pause or onPause removes the callback.
		handler.postDelayed(this, 50);
		
		elapsedTime = (new Date()).getTime() - startTime;

		timeView.setText(formatTime(elapsedTime));
	}

}
