/*
 * Drives the settings list by clicking its rows by position and checking what each row does: a
 * share chooser, a market link, a failure toast once market intents no longer resolve, alert
 * dialogs, the help list and the feedback web page. Each row's intent is read back with
 * getNextStartedActivity right after its click, so intents are matched to clicks by order. The
 * feedback test calls the page's WebView clients through its shadow and drives the back key by
 * hand.
 */
package com.evtato.life.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import com.evtato.life.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetIndexTest {

	/** Clicks the list item at position and returns the intent it started, if any. */
	private static Intent click(Activity a, int list, int position) {
		ListView lv = (ListView) a.findViewById(list);
		// A null view is passed, and the position doubles as the id, so the list's listener sees
		// the two equal.
		lv.performItemClick(null, position, position);
		// Null when the row only showed a dialog or toast; Robolectric removes the intent it
		// returns, so a later call won't see it again.
		return shadowOf(a).getNextStartedActivity();
	}

	private static String title() {
		// Reads the latest alert dialog; String.valueOf turns a null title into "null" instead of
		// failing, but with no dialog at all shadowOf gets null.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void shareRateNoticeAbout() {
		SetIndex set = Robolectric.buildActivity(SetIndex.class).setup().get();
		Intent chooser = click(set, R.id.lv_setindex_set, 0);
		// Row 0 wraps the real share intent in a chooser, and that intent travels in EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("生活管家"));
		assertEquals("market://details?id=com.evtato.life", click(set, R.id.lv_setindex_set, 1).getDataString());
		// With checkActivities on, Robolectric refuses intents that no installed activity
		// resolves, so the second click on row 1 fails and the activity falls back to its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(set, R.id.lv_setindex_set, 1);
		assertEquals("打开应用市场失败", ShadowToast.getTextOfLatestToast());
		// Rows 3 and 6 start nothing and show dialogs: a notice titled 重要提示 and one whose message
		// names the app and its version.
		click(set, R.id.lv_setindex_set, 3);
		assertEquals("重要提示", title());
		click(set, R.id.lv_setindex_set, 6);
		assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("生活管家1.0"));
	}

	@Test
	public void helpItemsOpenTheirDialogs() {
		SetIndex set = Robolectric.buildActivity(SetIndex.class).setup().get();
		// Row 4's intent is passed to buildActivity so the help screen is created as it would be
		// launched.
		Intent intent = click(set, R.id.lv_setindex_set, 4);
		SetHelp help = Robolectric.buildActivity(SetHelp.class, intent).setup().get();
		Set<String> titles = new HashSet<String>();
		for (int i = 0; i < 10; i++) {
			// Resetting first makes the latest dialog belong to this row; a row that showed none
			// would leave it null and fail title(). A set size of 10 proves that no two of the ten
			// titles repeat.
			ShadowAlertDialog.reset();
			click(help, R.id.lv_sethelp_list, i);
			titles.add(title());
		}
		assertEquals(10, titles.size());
	}

	@Test
	public void feedbackPageStaysInItsWebView() {
		SetIndex set = Robolectric.buildActivity(SetIndex.class).setup().get();
		Intent intent = click(set, R.id.lv_setindex_set, 5);
		SetLeaveMsg msg = Robolectric.buildActivity(SetLeaveMsg.class, intent).setup().get();
		WebView web = (WebView) msg.findViewById(R.id.wv_html);
		String url = set.getString(R.string.url_leavemsg);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// Called directly on a link of the same page, the client returns true and loads the link
		// into the view itself, so browsing stays inside the WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "?p=2"));
		assertEquals(url + "?p=2", shadowOf(web).getLastLoadedUrl());
		// A JavaScript alert from the page becomes a native dialog with the same message, and it
		// cannot be cancelled.
		shadowOf(web).getWebChromeClient().onJsAlert(web, url, "留言成功", null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("留言成功", String.valueOf(shadowOf(alert).getMessage()));
		assertFalse(shadowOf(alert).isCancelable());
		// Back goes to the page history while the WebView can go back, so there is one goBack and
		// no finish; only with no history left does the key finish the activity.
		shadowOf(web).setCanGoBack(true);
		msg.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(msg.isFinishing());
		shadowOf(web).setCanGoBack(false);
		msg.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(msg.isFinishing());
	}
}
