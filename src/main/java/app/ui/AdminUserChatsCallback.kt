/*
 * Turns a Firebase Realtime Database snapshot of chat messages into list items for
 * AdminUserChatFragment, acting as a one-argument function. Each child is read as an
 * AdminUserChatModel, and only those whose userFlag is "0" (case-insensitive) are kept. Kept
 * messages posted by someone other than the logged-in user are marked read locally, and the
 * fragment's view model is asked to update the read status for that child key. If nothing is kept,
 * the HELP_FIRST_MESSAGE preference is set to false; otherwise the adapter is emptied and refilled
 * with one AUUIChatModel per message, in snapshot order.
 */
package app.ui

import app.util.AppUtils
import com.tornevo.core.model.AUUIChatModel
import com.tornevo.core.model.AdminUserChatModel
import com.tornevo.core.model.ChatUser
import com.google.firebase.database.DataSnapshot
import kotlin.jvm.internal.Lambda
import timber.log.Timber

class AdminUserChatsCallback(private val chatFragment: AdminUserChatFragment) : Lambda<Unit>(1), (DataSnapshot) -> Unit {

    override fun invoke(dataSnapshot: DataSnapshot) {
        val messages: MutableList<AdminUserChatModel> = ArrayList()
        for (ds in dataSnapshot.children) {
            val note = ds.getValue(AdminUserChatModel::class.java)
            if (note!!.userFlag != null && note.userFlag!!.equals("0", ignoreCase = true)) {
                // Messages from other users are marked as read
                if (note.userId != chatFragment.loginManager.getUserId()) {
                    // This is set before the model is added, so the item built from it below
                    // already shows the message as read.
                    note.readStatus = "1"
                    Timber.d("Key - %s", ds.key)
                    chatFragment.adminUserChatViewModel.setReadStatus()
                    chatFragment.adminUserChatViewModel.updateReadStatus(ds.key)
                }
                messages.add(note)
            }
        }
        if (messages.isEmpty()) {
            chatFragment.sharedPreferences.edit().putBoolean("HELP_FIRST_MESSAGE", false).apply()
        }
        if (!AppUtils.isListEmpty(messages)) {
            Timber.d("getAdminUserChats : %s", messages.toString())
            val items = chatFragment.adapter.items
            if (items != null) {
                // The snapshot holds the full message list, so the old items are removed first;
                // otherwise each update would append duplicates.
                items.clear()
                chatFragment.adapter.notifyDataSetChanged()
            }
            val chatItems = ArrayList<AUUIChatModel>()
            for (model in messages) {
                val user = ChatUser(model.userId, model.userName, "")
                // The cast of postedAt to Long throws unless the parsed value really is a Long,
                // which aborts the whole refresh.
                chatItems.add(
                    AUUIChatModel(
                        model.userId,
                        model.userName,
                        model.userComment,
                        model.userFlag,
                        model.postedAt as Long,
                        user,
                        model.userEmail,
                        model.userPhone,
                        model.readStatus,
                        model.image,
                        model.type,
                        model.url
                    )
                )
            }
            chatFragment.adapter.addToEnd(chatItems, true)
        }
    }
}
