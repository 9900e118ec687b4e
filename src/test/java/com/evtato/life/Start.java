package com.evtato.life;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would: `mvn -q test -Dtest=Start`. Not run by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/**
	 * Launches Load, waits for the Index it opens, prints and saves each screen.
	 */
	@Test
	public void start() throws Exception {
		AppHost.install();
		Load load = Robolectric.buildActivity(Load.class).setup().get();
		show("load", load);
		Intent next = AppHost.waitForStart(load);
		// The Index is built from the intent Load started, so it gets the extras Load passed.
		Index index = Robolectric.buildActivity(Index.class, next).setup().get();
		show("index", index);
	}

	/**
	 * Prints the texts the screen shows and saves it as target/screens/NAME.png.
	 */
	static void show(String name, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Exact 480×800 measure and layout, matching the bitmap size below.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		System.out.println("== " + name + " ==");
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// Drawing gives real pixels only because the class runs in native graphics mode.
		root.draw(new Canvas(bitmap));
		File dir = new File("screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		// PNG is lossless, so the quality argument has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/**
	 * Prints the text of each visible TextView under the view.
	 */
	private static void print(View view) {
		// Views that are not visible are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are not printed.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
