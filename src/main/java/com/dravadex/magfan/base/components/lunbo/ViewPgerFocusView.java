/*
 * Builds a horizontal strip with a title and a row of dots. setCount rebuilds the dots and
 * setCurrentIndex colours them, so setCount must run first or the index call has nothing to paint.
 */
package com.dravadex.magfan.base.components.lunbo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Banner caption: the title of the current page and a row of dots, the current one highlighted.
 */
public class ViewPgerFocusView extends LinearLayout {
	private final TextView title;
	private final LinearLayout dots;

	public ViewPgerFocusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(context);
		title.setTextColor(Color.WHITE);
		title.setSingleLine(true);
		// Width 0 with weight 1 gives the title whatever width the dots leave.
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		dots = new LinearLayout(context);
		addView(dots);
	}

	public void setCount(int count) {
		dots.removeAllViews();
		// 8 dp in pixels: at density 2.0 a dot is 16 px square, with an 8 px left margin.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			LayoutParams params = new LayoutParams(size, size);
			params.leftMargin = size / 2;
			dots.addView(new View(getContext()), params);
		}
	}

	public void setCurrentIndex(int index) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			// Only the dot at index is white; an index outside 0..count-1 leaves every dot grey,
			// and the drawable is rebuilt on every call.
			dot.setColor(i == index ? Color.WHITE : Color.GRAY);
			dots.getChildAt(i).setBackgroundDrawable(dot);
		}
	}

	public void setTitle(String text) {
		title.setText(text);
	}
}
