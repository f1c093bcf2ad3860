/*
 * Draws the bitmap through one matrix made of two parts: a base that rotates the bitmap and fits
 * it centred in the view, and a zoom matrix that pinch and drag change. applyMatrix rebuilds the
 * base whenever the bitmap or the view size changes and multiplies the zoom on top, so gestures
 * stay in view coordinates. scale mirrors the factor held in zoomMatrix and stays between 1 and 4.
 */
package com.dravadex.magfan.base.components.zoomimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows a ZoomBitmap fitted to the view; when zoom is enabled, pinch zooms (1x to 4x) and a drag
 * pans the zoomed picture.
 */
public class ImageViewTouch extends ImageView {
	private ZoomBitmap zoomBitmap;
	private final Matrix baseMatrix = new Matrix();
	/**
	 * Pinch and pan in view pixels, applied after the fit; identity when not zoomed.
	 */
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private float scale = 1f;
	private boolean zoomEnabled;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector panDetector;

	public ImageViewTouch(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamped to 1..4. postScale by target/scale moves the matrix from the old factor
				// to the new one: scale 3 with a gesture factor of 1.5 gives target 4 and a 4/3
				// step.
				float target = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
				zoomMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
				scale = target;
				if (scale == 1f) {
					// Back at 1x any leftover pan is dropped, so the picture sits fitted again.
					zoomMatrix.reset();
				}
				applyMatrix();
				return true;
			}
		});
		panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if (scale > 1f) {
					// dx and dy are the previous position minus the current one, so negating them
					// moves the picture with the finger.
					zoomMatrix.postTranslate(-dx, -dy);
					applyMatrix();
				}
				return true;
			}
		});
	}

	public void setZoomBitmap(ZoomBitmap zoomBitmap, boolean reset) {
		this.zoomBitmap = zoomBitmap;
		setImageBitmap(zoomBitmap.bitmap);
		// Without reset, the current zoom and pan are kept and laid over the new bitmap.
		if (reset) {
			resetZoom();
		} else {
			applyMatrix();
		}
	}

	public void setZoomEnabled(boolean enabled) {
		zoomEnabled = enabled;
	}

	public float getScale() {
		return scale;
	}

	public void resetZoom() {
		scale = 1f;
		zoomMatrix.reset();
		applyMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		applyMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!zoomEnabled) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		panDetector.onTouchEvent(event);
		// Consuming every event keeps the whole gesture in this view while zoom is on.
		return true;
	}

	/** A zoomed picture pans instead of letting the pager turn the page. */
	@Override
	public boolean canScrollHorizontally(int direction) {
		return scale > 1f;
	}

	private void applyMatrix() {
		baseMatrix.reset();
		// Before layout the width is 0, so only the identity base is used until onSizeChanged runs
		// this again.
		if (zoomBitmap != null && zoomBitmap.bitmap != null && getWidth() > 0 && getHeight() > 0) {
			RectF src = new RectF(0, 0, zoomBitmap.bitmap.getWidth(), zoomBitmap.bitmap.getHeight());
			// Rotating about the centre and mapping the rect gives the rotated bounds; at 90
			// degrees a 400x300 bitmap maps to a 300x400 rect, which is then fitted.
			baseMatrix.setRotate(zoomBitmap.rotation, src.centerX(), src.centerY());
			baseMatrix.mapRect(src);
			Matrix fit = new Matrix();
			fit.setRectToRect(src, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
			baseMatrix.postConcat(fit);
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);
		setImageMatrix(drawMatrix);
	}
}
