/*
 * Advances a horizontal ticker list by one item on each run and then reposts itself through the
 * fragment's handler, so it keeps running for as long as that handler is set. The position counter
 * persists between runs and wraps to zero once it reaches the adapter's item count.
 */
package app.ui;

import android.os.Handler;

import databinding.FragmentFinanceMainHomeLayoutBinding;

import com.tornevo.core.fragment.FinanceMainHomeFragment;

import kotlin.jvm.internal.Intrinsics;

// Scrolls the ticker list one item per run, wraps back to the start, and reposts itself.
  public final class AutoScrollTask implements Runnable {
        public final FinanceMainHomeFragment fragment;
        /**
         * The index is incremented before each scroll, so the first run targets item 1.
         */
        public int position;


        @Override
        public final void run() {
            // With 5 items, a run that finds position at 5 resets it to 0 and then scrolls to 1.
            // With an empty adapter, position stays 0, the next check fails, and the task stops
            // without reposting.
            if (position == this.fragment.getTickerAdapter().getItemCount()) {
                position = 0;
            }
            if (position < this.fragment.getTickerAdapter().getItemCount()) {
                FragmentFinanceMainHomeLayoutBinding homeScreenBinding = this.fragment.binding;
                // binding is null until the fragment's view is bound, and this throws instead of
                // scrolling.
                if (homeScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                homeScreenBinding.extraListOne.smoothScrollToPosition(++position);
                FragmentFinanceMainHomeLayoutBinding currentBinding = this.fragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // When the list can no longer scroll, the same adapter is set again, which makes
                // the list rebuild its items.
                if (!currentBinding.extraListOne.canScrollHorizontally(0)) {
                    FinanceMainHomeFragment financeMainHomeFragment = this.fragment;
                    FragmentFinanceMainHomeLayoutBinding adapterBinding = financeMainHomeFragment.binding;
                    if (adapterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    adapterBinding.extraListOne.setAdapter(financeMainHomeFragment.getTickerAdapter());
                }
                Handler handler = this.fragment.tickerHandler;
                if (handler != null) {
                    // A zero delay queues the next run straight away, and nothing is rescheduled
                    // while tickerHandler is null.
                    handler.postDelayed(this, 0L);
                }
            }
        }

    public AutoScrollTask(FinanceMainHomeFragment financeMainHomeFragment) {
            this.fragment = financeMainHomeFragment;
        }
    }
