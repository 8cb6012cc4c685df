/*
 * Loads the next page when a screen's scroll view reaches its end. The listener casts target by
 * kind: 0 to TrendingNewsListActivity, 1 to InstructorsFragment, 2 to SubjectiveListFragment, 3 to
 * QuizListFragment, and any other value to QuizSubjectiveFragment. Each branch compares the last
 * child's bottom with the visible bottom edge, and acts only at exactly zero while the screen is
 * not loading. This listener only ever sets isLoading to true; clearing it is left to the screen.
 * Branches other than 1 append a null row and fetch after one second; branch 1 requests
 * immediately.
 */
package app.ui.listeners

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import app.ui.InstructorsFragment
import app.ui.QuizListFragment
import app.ui.QuizSubjectiveFragment
import app.ui.SubjectiveListFragment
import com.tornevo.core.activity.TrendingNewsListActivity

/**
 * Loads the next page of a list once its scroll view is scrolled to the bottom.
 * [kind] selects which screen [target] is.
 */
class ScrollEndListener(
    private val target: Any,
    private val kind: Int
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        // The casts sit outside the try blocks, so a target that does not match kind throws
        // ClassCastException here.
        when (kind) {
            0 -> {
                val activity = target as TrendingNewsListActivity
                val sv = activity.binding.leftView
                val view = sv.getChildAt(sv.childCount - 1)
                // Example: last child bottom 2400, height 800 and scrollY 1600 give 0 and trigger
                // a load, while scrollY 1599 gives 1 and does nothing.
                val diff = view.bottom - (sv.height + sv.scrollY)
                if (diff == 0 && !activity.isLoading) {
                    try {
                        // When the adapter count equals recyclerList size, nothing is appended or
                        // fetched.
                        if (activity.adapter().itemCount != activity.recyclerList.size) {
                            // A null entry is shown as the loading row
                            val newsAdapter = activity.adapter()
                            newsAdapter.items.add(null)
                            // After the add, itemCount - 1 is the index of the null just appended.
                            newsAdapter.notifyItemInserted(newsAdapter.itemCount - 1)
                            activity.isLoading = true
                            val handler = Handler(Looper.getMainLooper())
                            // The fetch runs 1000 ms later on the main thread.
                            handler.postDelayed({ activity.fetchNews() }, 1000)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
            1 -> {
                val fragment = target as InstructorsFragment
                val sv = fragment.binding.scrollView
                val view = sv.getChildAt(sv.childCount - 1)
                val diff = view.bottom - (sv.height + sv.scrollY)
                if (diff == 0 && !fragment.isLoading) {
                    // Setting the flag first makes scroll events during the request skip; the
                    // current item count is passed as the second argument.
                    fragment.isLoading = true
                    fragment.presenter.getInstructors(fragment, fragment.adapter.itemCount)
                }
            }
            2 -> {
                val fragment = target as SubjectiveListFragment
                val sv = fragment.binding.scrollView
                val view = sv.getChildAt(sv.childCount - 1)
                val diff = view.bottom - (sv.height + sv.scrollY)
                if (diff == 0 && !fragment.isLoading) {
                    try {
                        // A null adapter or list throws here, and the catch below swallows it.
                        if (fragment.recyclerAdapter!!.itemCount != fragment.recyclerList!!.size) {
                            fragment.recyclerAdapter!!.items.add(null)
                            fragment.recyclerAdapter!!.notifyItemInserted(fragment.recyclerAdapter!!.itemCount - 1)
                            fragment.isLoading = true
                            val handler = Handler(Looper.getMainLooper())
                            // Calls myCourses after the same 1000 ms delay.
                            handler.postDelayed({ fragment.myCourses() }, 1000)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
            3 -> {
                val fragment = target as QuizListFragment
                val sv = fragment.binding.scrollView
                val view = sv.getChildAt(sv.childCount - 1)
                val diff = view.bottom - (sv.height + sv.scrollY)
                if (diff == 0 && !fragment.isLoading) {
                    try {
                        if (fragment.recyclerAdapter.itemCount != fragment.recyclerList.size) {
                            fragment.recyclerAdapter.items.add(null)
                            fragment.recyclerAdapter.notifyItemInserted(fragment.recyclerAdapter.itemCount - 1)
                            fragment.isLoading = true
                            val handler = Handler(Looper.getMainLooper())
                            // This branch matches kind 2 but uses non-null fields, so it has no !!
                            // checks.
                            handler.postDelayed({ fragment.myCourses() }, 1000)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
            else -> {
                val fragment = target as QuizSubjectiveFragment
                val sv = fragment.binding.scrollView
                val view = sv.getChildAt(sv.childCount - 1)
                val diff = view.bottom - (sv.height + sv.scrollY)
                if (diff == 0 && !fragment.isLoading) {
                    try {
                        if (fragment.recyclerAdapter.itemCount != fragment.recyclerList.size) {
                            fragment.recyclerAdapter.items.add(null)
                            fragment.recyclerAdapter.notifyItemInserted(fragment.recyclerAdapter.itemCount - 1)
                            fragment.isLoading = true
                            val handler = Handler(Looper.getMainLooper())
                            // Posts a DeferredTask built with this fragment and 1 instead of a
                            // lambda, after 1000 ms.
                            handler.postDelayed(app.ui.DeferredTask(fragment, 1), 1000)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }
}
