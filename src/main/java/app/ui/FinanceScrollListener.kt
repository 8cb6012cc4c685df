package app.ui

import android.animation.ValueAnimator
import com.tornevo.core.fragment.FinanceMainHomeFragment

/**
 * type decides how parent is cast: 0 and 1 expect a FinanceMainHomeFragment; any other value
 * does nothing.
 */
class FinanceScrollListener(private val parent: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> { // FinanceMainHomeFragment
                val fragment = parent as FinanceMainHomeFragment
                // The animator must produce Int values, or this cast throws ClassCastException.
                // Only the vertical position changes.
                fragment.binding.scrollView.scrollTo(0, valueAnimator.animatedValue as Int)
            }
            1 -> { // FinanceMainHomeFragment
                val fragment = parent as FinanceMainHomeFragment
                fragment.binding.scrollView.scrollTo(0, valueAnimator.animatedValue as Int)
            }
            else -> {
            }
        }
    }
}
