/*
 * Builds touch gestures from MotionEvents dispatched straight to a view, then advances
 * Robolectric's paused main looper so that delayed gesture callbacks, such as a confirmed single
 * tap or a long press, run before the call returns. Every gesture starts at the current uptime,
 * and each wait moves that clock on.
 */
package vw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

/** Touches as a person makes them, sent to a view; the main looper runs on past each gesture. */
final class Touch {

	private Touch() {
	}

	private static void send(View view, long downTime, long eventTime, int action, float x, float y) {
		// Meta state 0 means no modifier keys. The event is recycled after dispatch, so the view
		// must not keep a reference to it.
		MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A touch on a button: down, then up. */
	static void press(View view) {
		long t = SystemClock.uptimeMillis();
		send(view, t, t, MotionEvent.ACTION_DOWN, 1, 1);
		send(view, t, t + 50, MotionEvent.ACTION_UP, 1, 1);
		idle(100);
	}

	/** A single tap, confirmed once the double-tap timeout has passed. */
	static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
		send(view, t, t + 50, MotionEvent.ACTION_UP, x, y);
		idle(ViewConfiguration.getDoubleTapTimeout() + 100);
	}

	static void doubleTap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
		send(view, t, t + 50, MotionEvent.ACTION_UP, x, y);
		// The second down comes 150 ms after the first, inside the double-tap timeout, so the two
		// taps count as one double tap rather than two single taps.
		send(view, t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y);
		send(view, t + 150, t + 200, MotionEvent.ACTION_UP, x, y);
		idle(ViewConfiguration.getDoubleTapTimeout() + 300);
	}

	static void longPress(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
		idle(ViewConfiguration.getLongPressTimeout() + 200);
		// The up event reads the clock again because idle has moved it past the long-press
		// timeout.
		send(view, t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y);
		idle(ViewConfiguration.getDoubleTapTimeout() + 100);
	}
}
