/*
 * Carries out one deferred UI step per instance on an object passed in as Any, choosing the step
 * by an integer kind and casting the object to the type that kind expects. Most branches finish a
 * paged list load: they remove the trailing loading row and append up to the next 10 or 15 source
 * items. Others show a view model's cached list before asking it to fetch again, read the time
 * from an NTP server into an adapter, or clear and hide views. A kind paired with the wrong target
 * type throws ClassCastException when run.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.fragment.MarketFragmentFinance
import com.tornevo.core.view.YouTubePlayerSeekBar
import com.tornevo.core.youtube.YTubePlayerView
import app.ui.AdapterNotifyRunnable
import app.ui.AdapterUpdateTask
import app.ui.CourseHomeFragment
import app.ui.CourseListFragment
import app.ui.CustomDoubtsFragment
import app.ui.ExamPagerState
import app.ui.HomeFragment
import app.ui.HomeFragment2
import app.ui.QuizListFragment
import app.ui.QuizSubjectiveFragment
import app.ui.QuizTestPdfFragment
import app.ui.QuizTestTitleFragment
import app.ui.SubjectiveListFragment
import fragment.TestSeriesFragment
import ui.TestSeriesUpdateTask
import app.ui.TestTitleFragment
import app.ui2.AppConfig
import app.ui2.LivePollController
import app.util.AppUtils
import org.apache.commons.net.ntp.NTPUDPClient
import timber.log.Timber
import java.net.InetAddress

// Runs one of several deferred actions on `target`, selected by `kind`.
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Each call runs one branch and stores nothing, so posting the same instance twice repeats the
     * same step on the same target.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 and 1 only switch a view back to enabled and touch nothing else.
            0 -> (target as ItemClickAdapter.ViewHolder).clickableView.isEnabled = true
            1 -> (target as PdfListAdapter.ViewHolder).binding.actionButton.isEnabled = true
            2 -> {
                val fragment = target as CourseListFragment
                val adapter = fragment.adapter
                // The last row is treated as the loading placeholder, so the adapter must hold at
                // least one row here.
                adapter.items.removeAt(adapter.itemCount - 1)

                val recyclerView = fragment.binding.recyclerView as RecyclerView
                // The notify is posted rather than run inline, so it executes from the view's
                // queue instead of between these steps.
                recyclerView.post(AdapterNotifyRunnable(fragment, 1))

                // Reset once the placeholder is gone; kinds 8, 9 and 10 clear the same-named flag
                // at the same point.
                fragment.isLoading = false

                // Load the next page of 10 items, or whatever remains
                val f = fragment.adapter.itemCount + 10
                // With 20 rows left after the removal, f is 30. A 45-item itemList appends indices
                // 20 to 29, while a 25-item list takes the else branch and appends 20 to 24. A
                // size of exactly 30 also takes the else branch and yields the same ten items.
                if (fragment.itemList.size > f) {
                    Timber.d("Adding 10 more")
                    val adapter = fragment.adapter
                    adapter.addItems(fragment.itemList.subList(adapter.itemCount, f))
                } else {
                    Timber.d("Final add %s", fragment.itemList.size)
                    val adapter = fragment.adapter
                    // When every item is already shown, this range is empty and nothing is
                    // appended.
                    adapter.addItems(fragment.itemList.subList(adapter.itemCount, fragment.itemList.size))
                }
            }
            3 -> {
                val fragment = target as CourseHomeFragment
                // Drops the loading row before the next page is appended, as kind 2 does.
                fragment.categoryAdapter.items.removeAt(fragment.categoryAdapter.itemCount - 1)
                val recyclerView = fragment.binding.recyclerView as RecyclerView
                // Posts AdapterUpdateTask where kind 2 posts AdapterNotifyRunnable, with the same
                // argument 1.
                recyclerView.post(AdapterUpdateTask(fragment, 1))

                fragment.isLoadingMore = false

                // Same 10-item paging as kind 2, read from featuredCourses into categoryAdapter.
                val f = fragment.categoryAdapter.itemCount + 10
                if (fragment.featuredCourses.size > f) {
                    Timber.d("Adding 10 more")
                    val adapter = fragment.categoryAdapter
                    adapter.addItems(fragment.featuredCourses.subList(adapter.itemCount, f))
                } else {
                    Timber.d("Final add %s", fragment.featuredCourses.size)
                    val adapter = fragment.categoryAdapter
                    adapter.addItems(fragment.featuredCourses.subList(adapter.itemCount, fragment.featuredCourses.size))
                }
            }
            4 -> {
                val fragment = target as CustomDoubtsFragment
                // Empties the typed text and hides both the image preview and its container.
                fragment.binding.inputText.text.clear()
                (fragment.binding.selectedImage as ImageView).visibility = View.GONE
                fragment.binding.selectedImageLayout.visibility = View.GONE
            }
            5 -> {
                val fragment = target as ExamPagerState
                // The adapter is read from ExamPagerState itself, not from this instance, so every
                // target of this branch gets the same pager adapter.
                fragment.binding.viewPager.adapter = ExamPagerState.pagerAdapter
                // The limit keeps every page alive. With 4 pages it is 3; with 1 or 0 pages it
                // stays at 1, the lowest value used here.
                fragment.binding.viewPager.offscreenPageLimit = if (ExamPagerState.pagerAdapter.count > 1) ExamPagerState.pagerAdapter.count - 1 else 1
                // Runs after the adapter is set, so the tabs are built from its pages.
                fragment.binding.tabLayout.setupWithViewPager(fragment.binding.viewPager)
            }
            6 -> {
                val fragment = target as HomeFragment
                // Folder courses need both isActive and their flag, while the normal-course block
                // below checks only its flag.
                if (fragment.isActive && fragment.showFeaturedFolderCourses) {
                    // Show cached courses first, then refresh them
                    if (!AppUtils.isListEmpty(fragment.folderCourseViewModel.featuredFolderCourses)) {
                        fragment.showFolderCourses(fragment.folderCourseViewModel.featuredFolderCourses)
                    }
                    // Requested whether or not a cached list was shown, so an empty cache still
                    // leads to a load.
                    fragment.folderCourseViewModel.getFeaturedFolderCourses(fragment)
                }
                if (fragment.showFeaturedNormalCourses) {
                    if (!AppUtils.isListEmpty(fragment.courseViewModel.featuredNormalCourses)) {
                        fragment.showFeaturedCourses(fragment.courseViewModel.featuredNormalCourses)
                    }
                    fragment.courseViewModel.getFeaturedNormalCourses(fragment)
                }
            }
            7 -> {
                val fragment = target as MarketFragmentFinance
                // Seven requests are issued back to back, each given the fragment; none uses
                // another's result in this code.
                fragment.sensexDataViewModel.getSenNiftyData(fragment)
                fragment.sensexDataViewModel.getTopGainers(fragment)
                fragment.sensexDataViewModel.getTopLoosers(fragment)
                fragment.sensexDataViewModel.getTrendingNews(fragment)
                fragment.sensexDataViewModel.getFeaturedStocks(fragment)
                fragment.sensexDataViewModel.getCommodities(fragment)
                fragment.sensexDataViewModel.getCurrencies(fragment)
            }
            8 -> {
                val fragment = target as TestSeriesFragment
                val adapter = fragment.adapter
                // Same 10-item paging as kind 2, for TestSeriesFragment, posting
                // TestSeriesUpdateTask instead.
                adapter.items.removeAt(adapter.itemCount - 1)

                val recyclerView = fragment.binding.recyclerView as RecyclerView
                recyclerView.post(TestSeriesUpdateTask(fragment, 1))

                fragment.isLoading = false

                val f = fragment.adapter.itemCount + 10
                if (fragment.itemList.size > f) {
                    Timber.d("Adding 10 more")
                    val adapter = fragment.adapter
                    adapter.addItems(fragment.itemList.subList(adapter.itemCount, f))
                } else {
                    Timber.d("Final add %s", fragment.itemList.size)
                    val adapter = fragment.adapter
                    adapter.addItems(fragment.itemList.subList(adapter.itemCount, fragment.itemList.size))
                }
            }
            9 -> {
                val fragment = target as SubjectiveListFragment
                val adapter = fragment.recyclerAdapter
                // Drop the loading footer before appending the next page
                adapter.items.removeAt(adapter.itemCount - 1)
                // After the removal, itemCount equals the removed index. With 16 rows, index 15
                // goes, itemCount becomes 15, and position 15 is reported.
                adapter.notifyItemRemoved(adapter.itemCount)

                fragment.isLoading = false

                // Pages here are 15 items. With 30 rows left and 50 source items, f is 45, and
                // indices 30 to 44 pass through prepareItems before being appended.
                val f = fragment.recyclerAdapter.itemCount + 15
                if (fragment.recyclerList.size > f) {
                    // Only the new slice goes through prepareItems, not the whole source list.
                    fragment.recyclerAdapter.addItems(fragment.prepareItems(fragment.recyclerList.subList(fragment.recyclerAdapter.itemCount, f)))
                } else {
                    fragment.recyclerAdapter.addItems(fragment.prepareItems(fragment.recyclerList.subList(fragment.recyclerAdapter.itemCount, fragment.recyclerList.size)))
                }
            }
            10 -> {
                // Same steps as kind 9, applied to QuizListFragment.
                val fragment = target as QuizListFragment
                val adapter = fragment.recyclerAdapter
                adapter.items.removeAt(adapter.itemCount - 1)
                adapter.notifyItemRemoved(adapter.itemCount)

                fragment.isLoading = false

                val f = fragment.recyclerAdapter.itemCount + 15
                if (fragment.recyclerList.size > f) {
                    fragment.recyclerAdapter.addItems(fragment.prepareItems(fragment.recyclerList.subList(fragment.recyclerAdapter.itemCount, f)))
                } else {
                    fragment.recyclerAdapter.addItems(fragment.prepareItems(fragment.recyclerList.subList(fragment.recyclerAdapter.itemCount, fragment.recyclerList.size)))
                }
            }
            11 -> {
                val fragment = target as TestTitleFragment
                val adapter = fragment.recyclerAdapter
                var time = 0L
                // Fetch the current time from an NTP server
                val client = NTPUDPClient()
                try {
                    // 5000 milliseconds bounds how long the NTP request waits for a reply.
                    client.setDefaultTimeout(5000)
                    val info = app.config.ApiConfig.networkTime(client)
                    // computeDetails derives offset and delay on the returned info, but the value
                    // kept below is the server's receive timestamp, not a locally adjusted time.
                    info.computeDetails()
                    // Only a successful read reaches the assignment to time.
                    val serverTime = info.message.receiveTimeStamp.time
                    // receiveTimeStamp.time is in milliseconds since 1970, converted from the NTP
                    // epoch by the library.
                    time = serverTime
                } catch (e: Exception) {
                    // falls back to 0 when the time server can't be reached
                } finally {
                    // Runs on both paths, so the client is closed whether or not the read
                    // succeeded.
                    client.close()
                }
                // Assigned only after the client is closed, so the adapter gets a single final
                // value.
                adapter.serverTime = time
            }
            12 -> {
                val fragment = target as QuizTestPdfFragment
                val adapter = fragment.recyclerAdapter
                adapter.items.removeAt(adapter.itemCount - 1)
                adapter.notifyItemRemoved(adapter.itemCount)

                // This branch clears pendingRefresh where the others clear isLoading, and it
                // appends items without prepareItems, unlike kinds 9 and 10.
                fragment.pendingRefresh = false

                val f = fragment.recyclerAdapter.itemCount + 15
                if (fragment.recyclerList.size > f) {
                    fragment.recyclerAdapter.addItems(fragment.recyclerList.subList(fragment.recyclerAdapter.itemCount, f))
                } else {
                    fragment.recyclerAdapter.addItems(fragment.recyclerList.subList(fragment.recyclerAdapter.itemCount, fragment.recyclerList.size))
                }
            }
            13 -> {
                val fragment = target as QuizSubjectiveFragment
                val adapter = fragment.recyclerAdapter
                var time = 0L
                // Fetch the current time from an NTP server
                val client = NTPUDPClient()
                try {
                    // Same NTP read as kind 11, feeding QuizSubjectiveFragment's adapter.
                    client.setDefaultTimeout(5000)
                    val info = app.config.ApiConfig.networkTime(client)
                    info.computeDetails()
                    val serverTime = info.message.receiveTimeStamp.time
                    time = serverTime
                } catch (e: Exception) {
                    // falls back to 0 when the time server can't be reached
                } finally {
                    client.close()
                }
                adapter.serverTime = time
            }
            14 -> {
                val fragment = target as QuizTestTitleFragment
                val adapter = fragment.recyclerAdapter
                adapter.items.removeAt(adapter.itemCount - 1)
                adapter.notifyItemRemoved(adapter.itemCount)

                // hasLoadedTitles is set to false at the point where the other paging branches
                // clear their loading flag.
                fragment.hasLoadedTitles = false

                val f = fragment.recyclerAdapter.itemCount + 15
                if (fragment.recyclerList.size > f) {
                    fragment.recyclerAdapter.addItems(fragment.recyclerList.subList(fragment.recyclerAdapter.itemCount, f))
                } else {
                    fragment.recyclerAdapter.addItems(fragment.recyclerList.subList(fragment.recyclerAdapter.itemCount, fragment.recyclerList.size))
                }
            }
            15 -> {
                val fragment = target as HomeFragment2
                // Same cached-then-fetch order as kind 6, but gated by AppConfig settings instead
                // of fragment fields, with no isActive check.
                if (AppConfig.isFeaturedFolderCoursesInHome()) {
                    if (!AppUtils.isListEmpty(fragment.folderCourseViewModel.featuredFolderCourses)) {
                        fragment.showFolderCourses(fragment.folderCourseViewModel.featuredFolderCourses)
                    }
                    fragment.folderCourseViewModel.getFeaturedFolderCourses(fragment)
                }
                if (AppConfig.isFeaturedNormalCoursesInHome()) {
                    if (!AppUtils.isListEmpty(fragment.courseViewModel.featuredNormalCourses)) {
                        fragment.showFeaturedCourses(fragment.courseViewModel.featuredNormalCourses)
                    }
                    fragment.courseViewModel.getFeaturedNormalCourses(fragment)
                }
            }
            16 -> {
                // With a null binding both safe calls do nothing. A rotation of 360 degrees draws
                // the same as 0.
                val controller = target as LivePollController
                (controller.binding?.toggleIcon as ImageView?)?.rotation = 360.0f
                (controller.binding?.recyclerView as RecyclerView?)?.visibility = View.GONE
            }
            17 -> {
                val seekBar = target as YouTubePlayerSeekBar
                // An empty string clears the label's text without hiding the label.
                seekBar.timeText.text = ""
            }
            18 -> {
                val playerView = target as YTubePlayerView
                // GONE removes the overlay from layout, not only from sight.
                playerView.overlayView.visibility = View.GONE
            }
            else -> {
                // Also reached by kinds 19 to 26: 22 has no branch of its own, and the library
                // branches of the others reached library internals and are left out. A target that
                // is not a function throws ClassCastException here.
                val callable = target as () -> Unit
                // Kinds outside 0 to 18, negative ones included, also end here.
                callable()
            }
        }
    }
}
