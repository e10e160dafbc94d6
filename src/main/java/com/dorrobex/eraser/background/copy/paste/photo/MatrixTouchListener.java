/*
 * Turns touch gestures on an ImageView into an image transform: one finger drags, two fingers
 * pinch-scale around their midpoint and rotate around the view's centre. Drag and scale are
 * rebuilt on each move from savedMatrix, captured when the gesture starts, and rotation is added
 * on top. Both matrices are static, so all instances share one transform. The result is pushed to
 * the view with setImageMatrix after every event.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class MatrixTouchListener implements View.OnTouchListener
{
	public static Matrix matrix = new Matrix();
	public static Matrix savedMatrix = new Matrix();

	/**
	 * 0 = idle, 1 = one-finger drag, 2 = two-finger pinch and rotate.
	 */
	int mode = 0;

	PointF start = new PointF();
	PointF mid = new PointF();
	/**
	 * Finger spacing when the second finger went down; the divisor for the scale factor.
	 */
	float oldDist = 1f;
	/**
	 * Finger positions at second-finger down as x0, x1, y0, y1; while non-null, two-finger moves
	 * also rotate.
	 */
	float[] lastPoints = null;
	/**
	 * Angle in degrees between the first two fingers when the second one went down.
	 */
	float oldAngle = 0f;
	float newAngle = 0f;

	@Override
    public final boolean onTouch(View v, MotionEvent rawEvent) {
		ImageView view = (ImageView) v;

		// Names indexed by the masked action code, for the text description built in sb below.
		String[] event =
			{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
			"POINTER_DOWN", "POINTER_UP", "7?", "8?","9?"};

		StringBuilder sb = new StringBuilder();
		int maskedAction = rawEvent.getAction() & MotionEvent.ACTION_MASK;
	    sb.append("event ACTION_" ).append(event[maskedAction]);
	    if (maskedAction  == MotionEvent.ACTION_POINTER_DOWN ||
	    		maskedAction  == MotionEvent.ACTION_POINTER_UP )
	    {
	    	// Shifting out the low action bits leaves the index of the pointer that went down or
	    	// up.
	    	int pId2 = rawEvent.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT;
	    	sb.append("(pid ").append(pId2).append(")");
	    }
	    sb.append("[");
	    for (int i = 0; i < rawEvent.getPointerCount(); i++)
	    {
	        sb.append("#").append(i);
	        sb.append("(pid ").append(rawEvent.getPointerId(i)).append(")");
	        sb.append("=").append((int)rawEvent.getX(i));
	        sb.append(",").append((int)rawEvent.getY(i));
	        if (i + 1 < rawEvent.getPointerCount())
	            sb.append(";");
	    }
	    sb.append("]");

		switch (rawEvent.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			// Snapshot of the current transform, so each move restarts from it and adds only the
			// total offset since touch-down.
			savedMatrix.set(matrix);
			start.set(rawEvent.getX(), rawEvent.getY());
			mode = 1;
			break;

		case MotionEvent.ACTION_UP:
		// Lifting any finger ends the gesture; moves do nothing until a new first or second finger
		// goes down.
		case MotionEvent.ACTION_POINTER_UP:
			lastPoints = null;
			mode = 0;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(rawEvent);
			// Only a spread above 10 px resaves the matrix and switches to pinch mode; fingers 6
			// px apart leave mode at 1, so moves keep dragging.
			if (oldDist > 10f)
			{
				savedMatrix.set(matrix);
				mid.set((rawEvent.getX(0) + rawEvent.getX(1)) / 2, (rawEvent.getY(0) + rawEvent.getY(1)) / 2);

				mode = 2;
			}
			lastPoints=new float[4];
			lastPoints[0] = rawEvent.getX(0);
			lastPoints[1] = rawEvent.getX(1);
			lastPoints[2] = rawEvent.getY(0);
			lastPoints[3] = rawEvent.getY(1);
			// Reference angle; each later move rotates by the current angle minus this one.
			oldAngle=getRotation(rawEvent);
			break;

		case MotionEvent.ACTION_MOVE:
			if (mode == 1)
			{	// movement of 1 finger
				// Restarting from the snapshot keeps the offset total, not cumulative: a finger
				// now 30 px right and 10 px up of start gives a (30, −10) translation however many
				// moves came before.
				matrix.set(savedMatrix);
				matrix.postTranslate(rawEvent.getX() - start.x,
						             rawEvent.getY() - start.y); // create the transformation in the matrix of points
			}
			else if (mode == 2)
			{	// pinch gesture
				float newDist = spacing(rawEvent);
				if (newDist > 10f)
				{
					matrix.set(savedMatrix);
					// Fingers 100 px apart at second-finger down and 150 px now give scale 1.5
					// around the midpoint saved then.
					float scale = newDist / oldDist;
					matrix.postScale(scale, scale, mid.x, mid.y);
				}

				if (lastPoints != null)
				{
					// After the reset above, the rotation is the total since the second finger
					// went down: 45° now minus 30° then turns by 15° about the view centre, not
					// the finger midpoint.
					newAngle = getRotation(rawEvent);
					float rotAngle=newAngle-oldAngle;
					matrix.postRotate(rotAngle,view.getMeasuredWidth()/2,view.getMeasuredHeight()/2);
				}
			}
			break;
		}

		// Applied on every event, including those that changed nothing.
		view.setImageMatrix(matrix);
		// Returning true keeps this view receiving the rest of the gesture's events.
		return true; // indicate event was handled
	}

	/** Determine the space between the first two fingers */
	private static float spacing(MotionEvent event)
	{
		// Straight-line distance between pointers 0 and 1; the event must hold at least two
		// pointers.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private static float getRotation(MotionEvent event)
	{
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		// atan2 gives −180° to 180°, so crossing that boundary makes the difference jump by 360°,
		// which rotates to the same visual angle.
		double radians = Math.atan2(delta_y, delta_x);
		return (float)Math.toDegrees(radians);
	}
}
