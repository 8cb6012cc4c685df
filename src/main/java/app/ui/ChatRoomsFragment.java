/*
 * Shows a course's chat rooms in a list and subscribes the device to push topics for them. Once
 * the view exists, onViewCreated gets the chat-room view model, sets up the adapter and asks the
 * view model for the rooms of the course id in the arguments. The rooms come back through
 * showChatRooms. That method builds one topic name per room except "General", adds them to a JSON
 * list in shared preferences and subscribes to each one. It then hands the whole list to the
 * adapter. A tap on a room calls onRoomClick, which stores the room on the view model and opens
 * the chat screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ChatRoomAdapter;
import app.binding.ChatRoomsBinding;
import app.callbacks.ChatRoomCallbacks;
import app.tasks.TaskRunnable;
import app.ui2.AppConfig;
import app.ui2.StringListToken;
import app.util.AppUtils;

import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.kiran.guruji.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Acts as both the callback for the chat-room request and the click listener for adapter rows, so
 * the view model and the adapter both call back into this instance.
 */
public final class ChatRoomsFragment extends BaseFragment implements ChatRoomCallbacks, ChatRoomAdapter.ChatRoomClickListener {
    /**
     * Created in onViewCreated; showChatRooms reads it, so the rooms request must not come back
     * before this is set.
     */
    public ChatRoomAdapter adapter;
    public ChatRoomsBinding binding;
    public FolderCourseChatRoomViewModel chatRoomViewModel;
    /**
     * Set only through withFolder, then passed to the view model's init and to the chat activity
     * as the "isFolder" extra.
     */
    public boolean isFolder;
    /**
     * Filled from the "courseid" argument, or left empty when that key is missing.
     */
    public String courseId = "";

    /**
     * Inflates with no parent and throws NullPointerException naming the missing resource if the
     * layout has no chat_rooms RecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_folder_course_chat_rooms, (ViewGroup) null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.chat_rooms);
        if (recyclerView != null) {
            this.binding = new ChatRoomsBinding((LinearLayout) inflate, recyclerView, 1);
            LinearLayout root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.chat_rooms)));
    }

    /**
     * Topic names are built only when the list is non-empty and the view model has a selected
     * course; in every case the list is still passed to the adapter afterwards.
     */
    @Override
    public void showChatRooms(List<? extends FolderCourseChatRoomModel> list) {
        Timber.i(String.valueOf(list));
        if (!AppUtils.isNullOrEmpty(list)) {
            FolderCourseChatRoomViewModel folderCourseChatRoomViewModel = this.chatRoomViewModel;
            if (folderCourseChatRoomViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatRoomViewModel");
                throw null;
            }
            CourseModel selectedCourseModel = folderCourseChatRoomViewModel.getSelectedCourseModel();
            if (selectedCourseModel != null) {
                Context context = this.context;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                SharedPreferences appPreferences = AppUtils.getAppPreferences(context);
                Intrinsics.checkNotNullExpressionValue(appPreferences, "getAppPreferences(...)");
                Intrinsics.checkNotNull(list);
                // Only subscriptions skip "General"; the adapter still gets the unfiltered list,
                // so that room still appears on screen.
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    if (!Intrinsics.areEqual(((FolderCourseChatRoomModel) obj).getRoom_name(), "General")) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String room_id = ((FolderCourseChatRoomModel) it.next()).getRoom_id();
                    Intrinsics.checkNotNullExpressionValue(room_id, "getRoom_id(...)");
                    // Room ids are lowercased with Locale.ROOT, so the result does not depend on
                    // the device language, and spaces become dashes: "Maths Doubts" becomes
                    // "maths-doubts".
                    String lowerCase = room_id.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    arrayList2.add(StringsKt.replace(lowerCase, " ", "-", false));
                }
                String courseSlug = selectedCourseModel.getCourseSlug();
                Intrinsics.checkNotNullExpressionValue(courseSlug, "getCourseSlug(...)");
                StringListToken stringListToken = new StringListToken();
                Type type = stringListToken.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                // Gson.fromJson returns null when the key is missing, and an empty or null result
                // is replaced with a new list, so addAll always has a list to work on.
                List arrayList3 = (List) new Gson().fromJson(appPreferences.getString("COURSE_GROUP_CHAT", null), type);
                if (AppUtils.isNullOrEmpty(arrayList3)) {
                    arrayList3 = new ArrayList();
                }
                ArrayList arrayList4 = new ArrayList();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    String str = (String) it2.next();
                    // With course slug "ssc" and room id "maths-doubts" the topic is
                    // "com.example.academy-ssc-maths-doubts".
                    arrayList4.add("com.example.academy-" + courseSlug + "-" + str);
                }
                if (arrayList3 != null) {
                    // New topics are appended with no check for duplicates, so a topic that is
                    // already stored is added again each time the same rooms arrive.
                    arrayList3.addAll(arrayList4);
                }
                // apply() writes asynchronously; the in-memory preferences already hold the new
                // value when this returns.
                appPreferences.edit().putString("COURSE_GROUP_CHAT", new Gson().toJson(arrayList3)).apply();
                Iterator it3 = arrayList4.iterator();
                while (it3.hasNext()) {
                    String str2 = (String) it3.next();
                    Timber.i("Subscribing to " + str2);
                    FirebaseMessaging.getInstance().subscribeToTopic(str2);
                    String str3 = str2;
                    Intrinsics.checkNotNullParameter(str3, "topic");
                    // Besides the Firebase subscription, each topic is also handed to a
                    // TaskRunnable on its own thread when AppConfig.isEnablePushy() is true.
                    if (AppConfig.isEnablePushy()) {
                        new Thread(new TaskRunnable(str3, context, 9)).start();
                    }
                }
            }
        }
        ChatRoomAdapter chatRoomAdapter = this.adapter;
        if (chatRoomAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatRoomAdapter");
            throw null;
        }
        // The list differ compares old and new lists off the main thread and updates only the rows
        // that changed.
        chatRoomAdapter.differ.submitList((List<FolderCourseChatRoomModel>) list);
    }

    /**
     * Returns a new fragment with isFolder set and leaves this instance unchanged; the caller must
     * use the returned fragment.
     */
    public final ChatRoomsFragment withFolder(boolean z) {
        ChatRoomsFragment chatRoomsFragment = new ChatRoomsFragment();
        chatRoomsFragment.isFolder = z;
        return chatRoomsFragment;
    }

    /**
     * Rooms with an empty or null id are ignored; otherwise the room is stored on the view model
     * before the chat activity is started.
     */
    @Override
    public void onRoomClick(FolderCourseChatRoomModel folderCourseChatRoomModel) {
        if (!AppUtils.isNullOrEmpty(folderCourseChatRoomModel.getRoom_id())) {
            FolderCourseChatRoomViewModel folderCourseChatRoomViewModel = this.chatRoomViewModel;
            if (folderCourseChatRoomViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatRoomViewModel");
                throw null;
            }
            folderCourseChatRoomViewModel.setChatRoom(folderCourseChatRoomModel);
            Intent intent = new Intent(this.context, (Class<?>) FolderCourseChatActivity.class);
            intent.putExtra("isFolder", this.isFolder);
            startActivity(intent);
        }
    }

    /**
     * Order matters here: the view model is initialised with isFolder and the adapter is attached
     * before getChatRooms runs, because showChatRooms uses both.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.chatRoomViewModel = new ViewModelProvider(this).get(FolderCourseChatRoomViewModel.class);
        FolderCourseChatRoomViewModel folderCourseChatRoomViewModel = this.chatRoomViewModel;
        if (folderCourseChatRoomViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatRoomViewModel");
            throw null;
        }
        folderCourseChatRoomViewModel.init(this.isFolder);
        FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        String string = requireArguments().getString("courseid", "");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.courseId = string;
        this.adapter = new ChatRoomAdapter(this);
        ChatRoomsBinding chatRoomsBinding = this.binding;
        if (chatRoomsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        chatRoomsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        ChatRoomsBinding chatRoomsBinding2 = this.binding;
        if (chatRoomsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ChatRoomAdapter chatRoomAdapter = this.adapter;
        if (chatRoomAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatRoomAdapter");
            throw null;
        }
        chatRoomsBinding2.recyclerView.setAdapter(chatRoomAdapter);
        FolderCourseChatRoomViewModel folderCourseChatRoomViewModel2 = this.chatRoomViewModel;
        if (folderCourseChatRoomViewModel2 != null) {
            folderCourseChatRoomViewModel2.getChatRooms(this, this.courseId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chatRoomViewModel");
            throw null;
        }
    }
}
