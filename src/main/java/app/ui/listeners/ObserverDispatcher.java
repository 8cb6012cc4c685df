/*
 * Serves as one LiveData observer type for four screens, with caseIndex deciding how the untyped
 * target is cast and what type the emitted value has. Case 0 turns a Firebase snapshot of
 * admin-user chat into chat UI models, marking other users' messages as read along the way. Case 1
 * shows course subcategories, case 2 stops a pull-to-refresh spinner, and the default stores and
 * shows quiz results. The caller must pair each index with the matching target and value types, or
 * the casts throw ClassCastException.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.QuizQuestionsModel;
import com.google.firebase.database.DataSnapshot;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import app.ui.CourseListFragment2;
import app.ui.CourseTypeFragment;
import app.ui.QuizResultFragment;
import app.util.AppUtils;
import timber.log.Timber;

import java.util.ArrayList;

public final class ObserverDispatcher implements Observer {
    /**
     * 0 is admin chat, 1 is course subcategories, 2 is the course type refresh, and any other
     * value is quiz results.
     */
    public final int caseIndex;
    public final Object target;

    public ObserverDispatcher(Object obj, int index) {
        this.caseIndex = index;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) this.target;
                DataSnapshot dataSnapshot = (DataSnapshot) obj;
                ArrayList<AdminUserChatModel> chats = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    // getValue maps each child into the model class. Only entries whose user flag
                    // equals "0", ignoring case, are kept.
                    AdminUserChatModel model = child.getValue(AdminUserChatModel.class);
                    if (model.getUserFlag() != null && model.getUserFlag().equalsIgnoreCase("0")) {
                        // Messages from other users are marked as read
                        if (!model.getUserId().equals(adminUserChatActivity.loginManager.getUserId())) {
                            // Only messages from users other than the logged-in one are changed.
                            // Each gets its local read status set and a read-status update keyed
                            // by the child's key; the user's own messages are kept as they are.
                            model.setReadStatus("1");
                            Timber.d("Key - %s", child.getKey());
                            adminUserChatActivity.chatViewModel.setReadStatus();
                            adminUserChatActivity.chatViewModel.updateReadStatus(child.getKey());
                        }
                        chats.add(model);
                    }
                }
                // When no entry matches, the HELP_FIRST_MESSAGE preference is set to false.
                if (chats.isEmpty()) {
                    adminUserChatActivity.sharedPreferences.edit().putBoolean("HELP_FIRST_MESSAGE", false).apply();
                }
                // The adapter is cleared and refilled on each emission, so every snapshot replaces
                // the whole list rather than adding to it.
                if (!AppUtils.isListEmpty(chats)) {
                    Timber.d("getAdminUserChats : %s", chats.toString());
                    MessagesListAdapter messagesAdapter = adminUserChatActivity.messagesAdapter;
                    messagesAdapter.clear();
                    ArrayList<AUUIChatModel> uiChats = new ArrayList<>();
                    for (AdminUserChatModel model : chats) {
                        // Each message gets its own ChatUser, built from the sender's id and name.
                        ChatUser user = new ChatUser(model.getUserId(), model.getUserName(), "");
                        // The cast to Long throws ClassCastException if postedAt holds any other
                        // type.
                        uiChats.add(new AUUIChatModel(model.getUserId(), model.getUserName(), model.getUserComment(),
                                model.getUserFlag(), (Long) model.getPostedAt(), user, model.getUserEmail(),
                                model.getUserPhone(), model.getReadStatus(), model.getImage(), model.getType(),
                                model.getUrl()));
                    }
                    // The true argument is ChatKit's reverse flag for the list being appended.
                    adminUserChatActivity.messagesAdapter.addToEnd(uiChats, true);
                }
                return;
            }
            case 1: {
                CourseListFragment2 courseListFragment = (CourseListFragment2) this.target;
                CourseSubCategoryResponse response = (CourseSubCategoryResponse) obj;
                // A null response is ignored, and the subcategories already on screen stay as they
                // are.
                if (response != null) {
                    courseListFragment.displaySubCategories(response);
                }
                return;
            }
            case 2:
                ((CourseTypeFragment) this.target).swipeRefreshLayout.setRefreshing(false);
                return;
            default: {
                QuizResultFragment quizResultFragment = (QuizResultFragment) this.target;
                // The result is stored on the fragment first. Then the progress bar is hidden (8
                // is GONE) and the quiz is drawn.
                QuizQuestionsModel model = quizResultFragment.quizQuestionsModel = (QuizQuestionsModel) obj;
                quizResultFragment.binding.progressBar.setVisibility(8);
                quizResultFragment.displayQuiz(model);
                return;
            }
        }
    }
}
