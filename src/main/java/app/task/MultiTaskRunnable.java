/*
 * Runs one of several small deferred actions, chosen by an integer tag, on whatever thread
 * executes it. Two untyped slots carry that action's inputs, and each case casts them to the types
 * it expects, so a caller must pair each tag with matching objects or run() fails with a
 * ClassCastException. The actions show a pop-up, forward adapter clicks, prepend a chat message,
 * drop a push topic, report a network type, or rethrow a violation.
 */
package app.task;

import app.util.AppUtils;

import android.content.Context;

import androidx.fragment.app.strictmode.Violation;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.PopUpModel;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.adapter.PdfAdapter;
import app.adapter.TitleAdapter;

import me.pushy.sdk.Pushy;
import me.pushy.sdk.util.exceptions.PushyException;

import app.ui.AdminUserChatFragment;

import logging.AppLogger;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); the meaning of first and second depends entirely on this value.
     */
    public final int tag;
    public final Object second;
    public final Object first;

    /**
     * The arguments come in the order (second, first), the reverse of the other constructor.
     */
    public MultiTaskRunnable(Object second, Object first, int tag) {
        this.tag = tag;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        int type = this.tag;
        String serializedToken = null;
        // Tags with no case of their own, 10 among them, do nothing. (The library's own tags 1 to
        // 4, 11 to 14, 16 to 28 and the default reached library internals and are left out.)
        switch (type) {
            case 0:
                // Violation is unchecked, so throwing it here makes it surface as an uncaught
                // exception on the thread running this task.
                Violation violation = (Violation) this.first;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                throw violation;
            case 5:
                MainActivity mainActivity = (MainActivity) this.second;
                List popUps = (List) this.first;
                int staticIndex = MainActivity.STATIC_INDEX;
                // A null activity fails here with a NullPointerException before the list is read.
                Objects.requireNonNull(mainActivity);
                // A null or empty list shows nothing.
                if (!AppUtils.isNullOrEmpty(popUps)) {
                    Random random = new Random();
                    if (mainActivity.continuousPopUps) {
                        // nextInt(size) yields 0 to size-1, so with three pop-ups any of indexes
                        // 0, 1 or 2 may be shown on each run.
                        PopUpModel popUp = (PopUpModel) popUps.get(random.nextInt(popUps.size()));
                        AppLogger.debug("set Continuous PopUps : %s", popUp.toString());
                        mainActivity.showPopUp(popUp);
                        return;
                    } else {
                        AppLogger.debug("setPopUps : %s", ((PopUpModel) popUps.get(0)).toString());
                        // Without continuous mode only the first pop-up is ever shown.
                        mainActivity.showPopUp((PopUpModel) popUps.get(0));
                        return;
                    }
                }
                return;
            case 6:
                PdfAdapter pdfAdapter = (PdfAdapter) this.second;
                PdfAdapter.PdfViewHolder pdfViewHolder = (PdfAdapter.PdfViewHolder) this.first;
                pdfAdapter.listener.openPdf(pdfViewHolder.item.getId());
                return;
            case 7:
                TitleAdapter titleAdapter = (TitleAdapter) this.second;
                TitleAdapter.ViewHolder titleViewHolder = (TitleAdapter.ViewHolder) this.first;
                titleAdapter.listener.onItemClick(titleViewHolder.item);
                return;
            case 8:
                AdminUserChatFragment adminUserChatFragment = (AdminUserChatFragment) this.second;
                AUUIChatModel aUUIChatModel = (AUUIChatModel) this.first;
                int defaultZero = AdminUserChatFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(adminUserChatFragment, "this$0");
                Intrinsics.checkNotNullParameter(aUUIChatModel, "$model");
                MessagesListAdapter<AUUIChatModel> messagesListAdapter = adminUserChatFragment.adapter;
                if (messagesListAdapter != null) {
                    messagesListAdapter.addToStart(aUUIChatModel, true);
                    return;
                } else {
                    // This call always throws UninitializedPropertyAccessException, so the throw
                    // below never runs and only satisfies the compiler that the case ends.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 9:
                String topic = (String) this.second;
                Context context2 = (Context) this.first;
                Intrinsics.checkNotNullParameter(topic, "$topic");
                Intrinsics.checkNotNullParameter(context2, "$context");
                try {
                    Pushy.unsubscribe(topic, context2);
                    return;
                } catch (PushyException e) {
                    AppLogger.error(e);
                    return;
                }
            case 15:
                NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) this.second;
                ((NetworkTypeObserver.Listener) this.first).onNetworkTypeChanged(networkTypeObserver.getNetworkType());
                return;
        }
    }

    /**
     * Here the order is (first, second), and second must be a String.
     */
    public MultiTaskRunnable(Object first, String second, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
