/*
 * Scrolls the finance fragment's scroll view vertically to each animated value, letting an Int
 * ValueAnimator drive a smooth scroll.
 */
package app.ui

import android.animation.ValueAnimator
import com.tornevo.core.fragment.MarketFragmentFinance

class ScrollAnimationListener(
    val finance: MarketFragmentFinance,
    val type: Int
) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * The animator must yield Int values, as from ofInt, or the cast fails.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {

        when (type) {
            0 -> {
                finance.binding.scrollView.scrollTo(
                    0,
                    animator.animatedValue as Int
                )
            }
            else -> {
                finance.binding.scrollView.scrollTo(
                    0,
                    animator.animatedValue as Int
                )
            }
        }

    }
}
