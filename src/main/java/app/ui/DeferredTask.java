/*
 * Runnable that carries one target object and an integer id, and on run() casts the object to the
 * type that id implies and performs one deferred UI step on it. Ids 0, 1 and 3 finish a paged list
 * load: each removes the trailing placeholder from a fragment's adapter, clears a boolean flag on
 * the fragment, and appends the next slice of the fragment's full list. Id 2 asks NTP for server
 * time and stores it on a title adapter; ids 4 to 7 show a dialog, reset a player controller,
 * reveal two buttons in a web page or hide an overlay; id 11 throws. The caller must pair each id
 * with the matching object type, or the cast fails with ClassCastException.
 */
package app.ui;

import android.webkit.WebView;

import app.adapter.OmrResultAdapter;
import app.adapter.TestSubjectiveAdapter;
import app.adapter.TestTitleAdapter;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.utils.PaymentHelper;
import com.tornevo.core.youtube.PlayerController;
import com.tornevo.core.youtube.YTubePlayerView;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

import java.net.InetAddress;
import java.util.List;

/**
 * Holds only the two final fields, so calling run() again on the same instance repeats the same
 * step against the same target.
 */
public final class DeferredTask implements Runnable {
    /**
     * Target of the step. Its runtime type must fit the id, for example a TestTitleFragment for 0,
     * a WebView for 6 or a String for 11.
     */
    public final Object kind;
    /**
     * Selects the branch in run(); the object's type is never checked against it before the cast.
     */
    public final int target;

    /**
     * The object comes first and the id second, and they are stored in the fields named kind and
     * target respectively.
     */
    public DeferredTask(Object obj, int taskId) {
        this.target = taskId;
        this.kind = obj;
    }

    @Override
    public final void run() {
        int taskId = this.target;
        Object obj = this.kind;
        // Ids 0 to 7 and 11 are matched explicitly; any other id does nothing. (The library's own
        // ids 8 to 10, 12, 13 and the default reached library internals and are left out.)
        switch (taskId) {
            case 0:
                // A wrong type fails at this cast. A null obj passes the cast and is then rejected
                // by checkNotNullParameter with a NullPointerException.
                TestTitleFragment testTitleFragment = (TestTitleFragment) obj;
                int defaultArg = TestTitleFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(testTitleFragment, "this$0");
                TestTitleAdapter testTitleAdapter = testTitleFragment.recyclerAdapter;
                // remove(getItemCount() - 1) needs at least one item; with none the index is -1
                // and remove throws IndexOutOfBoundsException.
                if (testTitleAdapter != null) {
                    // Drop the loading footer before appending the next page
                    testTitleAdapter.items.remove(testTitleAdapter.getItemCount() - 1);
                    // After the removal getItemCount() equals the removed index, so the removed
                    // position is reported exactly: with 31 items before, index 30 is removed and
                    // position 30 is notified.
                    testTitleAdapter.notifyItemRemoved(testTitleAdapter.getItemCount());
                    // The flag is cleared before the append, so it is already false if the subList
                    // call below throws.
                    testTitleFragment.hasSelectedTest = false;
                    TestTitleAdapter testTitleAdapter2 = testTitleFragment.recyclerAdapter;
                    if (testTitleAdapter2 != null) {
                        // Pages of 15: with getItemCount() at 30 and 50 entries in recyclerList,
                        // entries 30 to 44 are appended; with 40 the else branch appends 30 to 39.
                        int titleEnd = testTitleAdapter2.getItemCount() + 15;
                        List list = testTitleFragment.recyclerList;
                        // A null recyclerList is reported as Kotlin's
                        // UninitializedPropertyAccessException rather than a plain
                        // NullPointerException; the throw null after it is never reached.
                        if (list == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                            throw null;
                        } else if (list.size() > titleEnd) {
                            TestTitleAdapter testTitleAdapter3 = testTitleFragment.recyclerAdapter;
                            if (testTitleAdapter3 != null) {
                                List list2 = testTitleFragment.recyclerList;
                                if (list2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                                    throw null;
                                }
                                // The slice goes through the fragment's copyToList before
                                // addItems. Id 1 instead hands the subList view, which is backed
                                // by recyclerList, straight to its adapter.
                                testTitleAdapter3.addItems(testTitleFragment.copyToList(list2.subList(testTitleAdapter3.getItemCount(), titleEnd)));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                            throw null;
                        } else {
                            // Last page: everything from the current count to the end of
                            // recyclerList is appended, which may be fewer than 15 entries or
                            // none.
                            TestTitleAdapter testTitleAdapter4 = testTitleFragment.recyclerAdapter;
                            if (testTitleAdapter4 != null) {
                                List list3 = testTitleFragment.recyclerList;
                                if (list3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                                    throw null;
                                }
                                // subList needs getItemCount() to be no larger than
                                // recyclerList.size(), else it throws IndexOutOfBoundsException,
                                // which is not caught here.
                                int titleStart = testTitleAdapter4.getItemCount();
                                List list4 = testTitleFragment.recyclerList;
                                if (list4 != null) {
                                    testTitleAdapter4.addItems(testTitleFragment.copyToList(list3.subList(titleStart, list4.size())));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
            // Same paging sequence as id 0, for a QuizSubjectiveFragment, with pages of 15 and
            // isLoading cleared before the append.
            case 1:
                QuizSubjectiveFragment quizSubjectiveFragment = (QuizSubjectiveFragment) obj;
                int initialIndex = QuizSubjectiveFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(quizSubjectiveFragment, "this$0");
                TestSubjectiveAdapter testSubjectiveAdapter = quizSubjectiveFragment.recyclerAdapter;
                if (testSubjectiveAdapter != null) {
                    // As in id 0, at least one item is needed; an empty adapter gives index -1 and
                    // remove throws.
                    testSubjectiveAdapter.items.remove(testSubjectiveAdapter.getItemCount() - 1);
                    testSubjectiveAdapter.notifyItemRemoved(testSubjectiveAdapter.getItemCount());
                    quizSubjectiveFragment.isLoading = false;
                    TestSubjectiveAdapter testSubjectiveAdapter2 = quizSubjectiveFragment.recyclerAdapter;
                    if (testSubjectiveAdapter2 != null) {
                        int subjectiveEnd = testSubjectiveAdapter2.getItemCount() + 15;
                        List<TestSubjectiveModel> list5 = quizSubjectiveFragment.recyclerList;
                        if (list5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                            throw null;
                        } else if (list5.size() > subjectiveEnd) {
                            TestSubjectiveAdapter testSubjectiveAdapter3 = quizSubjectiveFragment.recyclerAdapter;
                            if (testSubjectiveAdapter3 != null) {
                                List<TestSubjectiveModel> list6 = quizSubjectiveFragment.recyclerList;
                                if (list6 != null) {
                                    testSubjectiveAdapter3.addItems(list6.subList(testSubjectiveAdapter3.getItemCount(), subjectiveEnd));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                            throw null;
                        } else {
                            TestSubjectiveAdapter testSubjectiveAdapter4 = quizSubjectiveFragment.recyclerAdapter;
                            if (testSubjectiveAdapter4 != null) {
                                List<TestSubjectiveModel> list7 = quizSubjectiveFragment.recyclerList;
                                if (list7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                                    throw null;
                                }
                                int subjectiveStart = testSubjectiveAdapter4.getItemCount();
                                List<TestSubjectiveModel> list8 = quizSubjectiveFragment.recyclerList;
                                if (list8 != null) {
                                    // Final page example: 22 entries with 15 shown appends entries
                                    // 15 to 21.
                                    testSubjectiveAdapter4.addItems(list7.subList(subjectiveStart, list8.size()));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
            // The time query runs synchronously inside run(), so the thread that runs this task
            // waits until networkTime returns or fails.
            case 2:
                QuizTestTitleFragment quizTestTitleFragment = (QuizTestTitleFragment) obj;
                int testMode = QuizTestTitleFragment.INITIAL_TEST_MODE;
                Intrinsics.checkNotNullParameter(quizTestTitleFragment, "this$0");
                TestTitleAdapter testTitleAdapter5 = quizTestTitleFragment.recyclerAdapter;
                if (testTitleAdapter5 != null) {
                    // Server time from NTP, 0 when it cannot be fetched
                    long serverTime;
                    NTPUDPClient ntpClient = new NTPUDPClient();
                    try {
                        // The timeout is in milliseconds and is set before the query, so a server
                        // that does not answer ends in an exception after about 5 seconds instead
                        // of a wait with no limit.
                        ntpClient.setDefaultTimeout(5000);
                        TimeInfo timeInfo = app.config.ApiConfig.networkTime(ntpClient);
                        timeInfo.computeDetails();
                        // The value taken is the server's receive timestamp converted to Java
                        // epoch milliseconds, not the local clock. computeDetails only fills the
                        // offset and delay fields of timeInfo, and neither is read here.
                        serverTime = timeInfo.getMessage().getReceiveTimeStamp().getTime();
                    } catch (Exception unused) {
                        // Any failure, including a null result from networkTime, yields 0, so 0 in
                        // serverTime marks a time that could not be fetched.
                        serverTime = 0L;
                    } finally {
                        // close runs on both the success and the failure path, so the client's
                        // datagram socket is released even after a timeout.
                        ntpClient.close();
                    }
                    testTitleAdapter5.serverTime = serverTime;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                throw null;
            // Paging for an OmrResultFragment with pages of 10 and loadingMore cleared. Unlike ids
            // 0 and 1, the whole step sits in a try, so every failure here, including the
            // UninitializedPropertyAccessException thrown for a null adapter, is logged through
            // AppLogger and run() returns normally.
            case 3:
                OmrResultFragment omrResultFragment = (OmrResultFragment) obj;
                int startIndex = OmrResultFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(omrResultFragment, "this$0");
                try {
                    OmrResultAdapter omrResultAdapter = omrResultFragment.adapter;
                    if (omrResultAdapter != null) {
                        omrResultAdapter.items.remove(omrResultAdapter.getItemCount() - 1);
                        omrResultAdapter.notifyItemRemoved(omrResultAdapter.getItemCount());
                        omrResultFragment.loadingMore = false;
                        OmrResultAdapter omrResultAdapter2 = omrResultFragment.adapter;
                        if (omrResultAdapter2 != null) {
                            // Pages of 10 here: with getItemCount() at 20 and 25 attempts, the last
                            // branch appends attempts 20 to 24.
                            int omrEnd = omrResultAdapter2.getItemCount() + 10;
                            // Example: 5 items shown and 30 attempts give omrEnd 15; 30 > 15, so
                            // attempts 5 to 14 are appended.
                            if (omrResultFragment.attempts.size() > omrEnd) {
                                OmrResultAdapter omrResultAdapter3 = omrResultFragment.adapter;
                                if (omrResultAdapter3 != null) {
                                    omrResultAdapter3.addItems(omrResultFragment.attempts.subList(omrResultAdapter3.getItemCount(), omrEnd));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            } else if (omrResultFragment.attempts.size() > omrEnd) {
                                OmrResultAdapter omrResultAdapter4 = omrResultFragment.adapter;
                                if (omrResultAdapter4 != null) {
                                    omrResultAdapter4.addItems(omrResultFragment.attempts.subList(omrResultAdapter4.getItemCount(), omrEnd));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            } else {
                                OmrResultAdapter omrResultAdapter5 = omrResultFragment.adapter;
                                if (omrResultAdapter5 != null) {
                                    int omrStart = omrResultAdapter5.getItemCount();
                                    // subList throws IndexOutOfBoundsException if getItemCount()
                                    // exceeds attempts.size(); the catch below logs it.
                                    omrResultAdapter5.addItems(omrResultFragment.attempts.subList(omrStart, omrResultFragment.attempts.size()));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } catch (Exception e) {
                    AppLogger.log(e);
                    return;
                }
            // dialog is used without a null check, so a helper whose dialog has not been built
            // throws NullPointerException here.
            case 4:
                ((PaymentHelper) obj).dialog.show();
                return;
            case 5:
                // Only this case and ids 0 to 3 null-check the target with checkNotNullParameter;
                // ids 4, 6 and 7 dereference it directly and fail with a plain
                // NullPointerException.
                PlayerController playerController = (PlayerController) obj;
                Intrinsics.checkNotNullParameter(playerController, "this$0");
                playerController.update(0.0f);
                return;
            // Each loadUrl with the javascript: scheme runs its own script in the page and sets
            // display to inline on the first element with the given class names. If no element
            // matches, [0] is undefined and that one script fails inside the page without raising
            // anything in Java.
            case 6:
                WebView webView = (WebView) obj;
                int playerViewState = YTubePlayerView.DEFAULT_STATE;
                webView.loadUrl("javascript:(function() { document.getElementsByClassName('ytp-button ytp-settings-button')[0].style.display='inline'; })()");
                webView.loadUrl("javascript:(function() { document.getElementsByClassName('ytp-fullscreen-button ytp-button')[0].style.display='inline'; })()");
                return;
            // 8 is View.GONE, so the overlay takes no space in the layout rather than only
            // becoming invisible.
            case 7:
                ((YTubePlayerView) obj).overlayView.setVisibility(8);
                return;
            // The carried string becomes the exception message, and the exception leaves run() to
            // whatever code invoked it.
            case 11:
                String str = (String) obj;
                throw new RuntimeException(str);
        }
    }
}
