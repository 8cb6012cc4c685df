/*
 * Drives infinite scrolling for four fragments, with the kind number fixed at construction
 * choosing which fragment type the target is cast to. For kinds 0 to 2, once the scroll
 * container's last child sits exactly at the bottom, the listener appends a null placeholder row,
 * sets the fragment's busy flag and posts a task that runs one second later on the main thread.
 * Any other kind handles StudyPassFragment: it records a page offset, appends a placeholder, sets
 * isLoading and calls the data repository at once. Each busy flag stays set until something clears
 * it, so no further trigger fires in the meantime.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import app.adapter.DispatchRunnable

class PaginationScrollListener(private val target: BaseFragment, private val kind: Int) :
    ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // At the bottom of the scroll view, a loading row is appended and the next page is requested
        when (kind) {
            0 -> {
                // If kind does not match the target's real type, this cast throws on the first
                // scroll event.
                val fragment = target as TestTitleFragment
                val view = fragment.binding.scrollView.getChildAt(fragment.binding.scrollView.childCount - 1)
                // Example: the last child's bottom is 2400, the view height is 800 and scrollY is
                // 1600, so diff is 0 and the bottom has been reached; any other value does
                // nothing.
                val diff = view.bottom - (fragment.binding.scrollView.height + fragment.binding.scrollView.scrollY)
                if (diff == 0 && !fragment.hasSelectedTest) {
                    try {
                        // A row is added only while the adapter count differs from the full list
                        // size, for example 10 shown of 25; at 25 of 25, nothing happens.
                        if (fragment.recyclerAdapter.itemCount != fragment.recyclerList.size) {
                            // The null entry serves as the loading row, so the adapter's list and
                            // binding must accept nulls.
                            fragment.recyclerAdapter.items.add(null)
                            // After the add, itemCount - 1 is the index of the new placeholder, so
                            // only that row is inserted and animated.
                            fragment.recyclerAdapter.notifyItemInserted(fragment.recyclerAdapter.itemCount - 1)
                            // The flag is set before the delayed post so that scroll events during
                            // the 1000 ms wait cannot add more placeholders or tasks.
                            fragment.hasSelectedTest = true
                            Handler(Looper.getMainLooper()).postDelayed(DeferredTask(fragment, 0), 1000)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            1 -> {
                val fragment = target as QuizTestPdfFragment
                // leftView is cast to ViewGroup to reach its last child, which is measured the
                // same way as in kind 0.
                val view = (fragment.binding.leftView as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }
                val diff = view.bottom - ((fragment.binding.leftView as android.view.View).height + (fragment.binding.leftView as android.view.View).scrollY)
                if (diff == 0 && !fragment.pendingRefresh) {
                    try {
                        // The same count-versus-list-size rule as kind 0 applies here, with
                        // dataList holding the placeholder and pendingRefresh as the busy flag.
                        if (fragment.recyclerAdapter.itemCount != fragment.recyclerList.size) {
                            fragment.recyclerAdapter.dataList.add(null)
                            fragment.recyclerAdapter.notifyItemInserted(fragment.recyclerAdapter.itemCount - 1)
                            fragment.pendingRefresh = true
                            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(fragment, 12), 1000)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            2 -> {
                val fragment = target as QuizTestTitleFragment
                val view = fragment.binding.nestedScrollView.getChildAt(fragment.binding.nestedScrollView.childCount - 1)
                val diff = view.bottom - (fragment.binding.nestedScrollView.height + fragment.binding.nestedScrollView.scrollY)
                if (diff == 0 && !fragment.hasLoadedTitles) {
                    try {
                        // The same rule again, with hasLoadedTitles as the busy flag.
                        if (fragment.recyclerAdapter.itemCount != fragment.recyclerList.size) {
                            fragment.recyclerAdapter.items.add(null)
                            fragment.recyclerAdapter.notifyItemInserted(fragment.recyclerAdapter.itemCount - 1)
                            fragment.hasLoadedTitles = true
                            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(fragment, 14), 1000)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            else -> {
                val fragment = target as StudyPassFragment
                val view = (fragment.binding.freeContentIcon as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }
                val diff = view.bottom - (fragment.binding.freeContentIcon.height + fragment.binding.freeContentIcon.scrollY)
                // Besides the busy flag, this kind also stops once isLastPage is set.
                if (diff == 0 && !fragment.isLoading && !fragment.isLastPage) {
                    // Example: on the first trigger stackPage is 0, so with 20 rows it becomes 19;
                    // on a later trigger with 30 rows it becomes 30. This is worked out before the
                    // placeholder is added, so the placeholder is not counted.
                    fragment.stackPage =
                        if (fragment.stackPage == 0) fragment.studyPassTeachersAdapter.itemCount - 1 else fragment.studyPassTeachersAdapter.itemCount
                    fragment.studyPassTeachersAdapter.teacherList.add(null)
                    fragment.studyPassTeachersAdapter.notifyItemInserted(fragment.studyPassTeachersAdapter.itemCount - 1)
                    fragment.isLoading = true
                    // Unlike the other kinds, the next page is requested at once rather than after
                    // a delay, with the fragment passed along with the offset.
                    fragment.dataRepository.getStackList(fragment, fragment.stackPage)
                }
            }
        }
    }
}
