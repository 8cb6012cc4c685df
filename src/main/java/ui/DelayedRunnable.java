package ui;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.fragment.MarketFragmentFinance;

import util.TickerPosition;

/**
 * Moves the market ticker on by one item every half second, back to the start after the last one;
 * at the end of the list the adapter is set again so the ticker starts over.
 */
public final class DelayedRunnable implements Runnable {
    public final MarketFragmentFinance fragment;
    public final TickerPosition ball;
    public final Handler handler;

    public DelayedRunnable(MarketFragmentFinance fragment, TickerPosition ball, Handler handler) {
        this.fragment = fragment;
        this.ball = ball;
        this.handler = handler;
    }

    @Override
    public void run() {
        int count = fragment.getTickerAdapter().getItemCount();
        if (ball.position == count) {
            ball.position = 0;
        }
        if (ball.position < count) {
            RecyclerView ticker = fragment.binding.tickerRecyclerView;
            ticker.smoothScrollToPosition(++ball.position);
            if (!ticker.canScrollHorizontally(1)) {
                ticker.setAdapter(fragment.getTickerAdapter());
            }
            handler.postDelayed(this, 500L);
        }
    }
}
