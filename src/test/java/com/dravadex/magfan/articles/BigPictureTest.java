/*
 * Tests BigPictureActivity, built from an intent of three picture urls and index 1. The test
 * checks that the pager and gallery both start on the second picture and that a two-finger spread
 * zooms it. Paging on must reset that zoom and move the gallery, and the gallery must hide itself.
 * Save must add one file to the picture store, and a gallery tap on item 0 must page back with a
 * toast.
 */
package com.dravadex.magfan.articles;

import static com.dravadex.magfan.articles.Articles.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.BigPictureActivity;
import com.dravadex.magfan.base.components.zoomimage.ImageViewTouch;
import com.dravadex.magfan.stub.StubServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The picture viewer, opened as a reader's JsUseJave.setImgSrc opens it. */
@RunWith(RobolectricTestRunner.class)
public class BigPictureTest {

	/**
	 * Finds the pager child tagged with Integer pos; a page not yet created gives null.
	 */
	static ImageViewTouch picture(ViewPager pager, int pos) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (Integer.valueOf(pos).equals(pager.getChildAt(i).getTag())) {
				return (ImageViewTouch) pager.getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * Sends a two-pointer spread at y 300: the first event puts the second pointer down, and four
	 * moves then widen the gap by 30 px per side each step. The pointers go from x 200 and 280 to
	 * x 80 and 400 at step 4, with event times 20 ms apart.
	 */
	static void pinchOut(View v) {
		long t = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		for (int step = 0; step <= 4; step++) {
			MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
			at[0].x = 200 - 30 * step;
			at[1].x = 280 + 30 * step;
			at[0].y = at[1].y = 300;
			// Pointer index 1 is packed into the action with ACTION_POINTER_INDEX_SHIFT; no
			// separate primary ACTION_DOWN is sent.
			int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		}
	}

	@Test
	public void pagesZoomsKeepsTheGalleryInStepHidesControlsAndSaves() throws Exception {
		StubServer.start();
		ArrayList<CharSequence> paths = new ArrayList<CharSequence>(Arrays.asList("http://img.stub.example/red.jpg",
				"http://img.stub.example/m1.jpg", "http://img.stub.example/green.jpg"));
		Intent i = new Intent().putCharSequenceArrayListExtra("imagePath", paths).putExtra("index", 1)
				.putExtra("aid", "101").putExtra("type", "zazhi");
		BigPictureActivity a = Robolectric.buildActivity(BigPictureActivity.class, i).setup().get();
		ViewPager pager = (ViewPager) a.findViewById(R.id.bigPictureViewPager);
		Gallery gallery = (Gallery) a.findViewById(R.id.gallerys);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(1, gallery.getSelectedItemPosition());
		// The picture must be fetched from the stub server and set before the gesture, or there is
		// nothing to zoom.
		waitFor(() -> picture(pager, 1) != null && picture(pager, 1).getDrawable() != null);

		pinchOut(picture(pager, 1));
		assertNotEquals(1f, picture(pager, 1).getScale(), 0f);
		pager.setCurrentItem(2);
		assertEquals(2, gallery.getSelectedItemPosition());
		// Leaving page 1 must return its scale to exactly 1.
		assertEquals(1f, picture(pager, 1).getScale(), 0f);
		// The gallery is not expected to hide at once, so the test waits for it.
		waitFor(() -> gallery.getVisibility() != View.VISIBLE);

		waitFor(() -> picture(pager, 2).getDrawable() != null);
		// Counting files before the save lets the check hold whatever earlier runs left in the
		// store.
		int saved = new File(MagFanApplication.getPicStoreDir()).list().length;
		a.findViewById(R.id.buttonSave).performClick();
		assertEquals(a.getString(R.string.is_saved), ShadowToast.getTextOfLatestToast());
		assertEquals(saved + 1, new File(MagFanApplication.getPicStoreDir()).list().length);

		// Item 0 is the first picture, so the pager moves there and the toast shows
		// big_picture_first_page.
		gallery.performItemClick(null, 0, 0);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(a.getString(R.string.big_picture_first_page), ShadowToast.getTextOfLatestToast());
	}
}
