/*
 * Rating bar base that owns a Handler and posts delayed tasks tagged with a random per-instance
 * token.
 */
package app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import java.util.UUID;

public abstract class HandlerRatingBar extends com.willy.ratingbar.BaseRatingBar {
    protected Handler handler;
    protected Runnable pendingTask;
    protected String handlerToken = UUID.randomUUID().toString();

    protected HandlerRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initHandler();
    }

    private void initHandler() {
        handler = new Handler();
    }

    // Runs the task after the delay, tagged with this bar's token.
    protected void scheduleTask(Runnable task, long delay) {
        if (handler == null) {
            handler = new Handler();
        }

        long delayTime = SystemClock.uptimeMillis() + delay;
        // postAtTime takes an absolute uptime, so a 300 ms delay at uptime 10000 runs the task at
        // 10300. The token lets handler.removeCallbacksAndMessages(handlerToken) cancel all of
        // this bar's tasks.
        handler.postAtTime(task, handlerToken, delayTime);
    }
}
