/*
 * Dispatches taps on NewStreamingActivity's controls, and the action given at construction chooses
 * one of ten behaviours. These are: fetch the linked quiz, open the lecture PDF, start storage
 * access, post a chat comment, open all comments, show the settings dialog, toggle full screen,
 * submit a teacher rating, replace settings with the speed picker, or forward the tap to the
 * action layout. Every branch reads activity fields at click time and throws if a required one is
 * unassigned. Action 5 installs action 8 of this class on the settings sheet's extra row.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.firebase.database.ServerValue;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.adapter.CommentsAdapter;
import app.adapter.PlaybackSpeedAdapter;
import app.binding.PlayerSettingsBinding;
import app.binding.StreamingLayoutBinding;
import app.adapter.ItemHolder;
import app.ui2.AppConfig;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for NewStreamingActivity controls, with behaviour chosen by action from 0 to 8 and
 * any other value as default. Each `Intrinsics.throwUninitializedPropertyAccessException(...);
 * throw null;` pair ends in a NullPointerException if that call returns.
 */
public final class StreamingClickListener2 implements View.OnClickListener {
    public final NewStreamingActivity activity;

    /**
     * The action is fixed for the listener's lifetime, so each instance serves a single control.
     */
    public StreamingClickListener2(NewStreamingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    /**
     * Each branch first checks that the activity is non-null, then reads the fields it needs in
     * order and stops at the first unassigned one, after any side effects already performed.
     */
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                NewStreamingActivity newStreamingActivity = this.activity;
                int staticCode = NewStreamingActivity.staticCode;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                VideoQuizViewModel videoQuizViewModel = newStreamingActivity.videoQuizViewModel;
                // Passes the activity and the current record's quiz title id to
                // VideoQuizViewModel. Handling of the fetched quiz is left to the view model, and
                // the branch returns straight after the call.
                if (videoQuizViewModel != null) {
                    AllRecordModel record = newStreamingActivity.allRecordModel;
                    if (record != null) {
                        videoQuizViewModel.fetchQuizByTitleId(newStreamingActivity, record.getQuizTitleId());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
                    throw null;
                }
            }
            case 1: {
                NewStreamingActivity newStreamingActivity = this.activity;
                int staticCode = NewStreamingActivity.staticCode;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                // Builds the PDF viewer intent from the current record: url, title and save_flag
                // always, plus the key extra only for encrypted files. allRecordModel is read
                // again and checked before each use, so any null read ends the branch with an
                // exception before startActivity.
                Intent intent = new Intent(newStreamingActivity, PdfViewerActivity.class);
                AllRecordModel allRecordModel = newStreamingActivity.allRecordModel;
                if (allRecordModel != null) {
                    intent.putExtra("url", allRecordModel.getPdfLink());
                    AllRecordModel allRecordModel2 = newStreamingActivity.allRecordModel;
                    if (allRecordModel2 != null) {
                        intent.putExtra("title", allRecordModel2.getTitle());
                        AllRecordModel allRecordModel3 = newStreamingActivity.allRecordModel;
                        if (allRecordModel3 != null) {
                            // "1".equals tolerates a null flag: "1" adds the encryption key, while
                            // "0", null or any other text leaves it out.
                            if ("1".equals(allRecordModel3.getIsPdfEncrypted())) {
                                AllRecordModel allRecordModel4 = newStreamingActivity.allRecordModel;
                                if (allRecordModel4 != null) {
                                    intent.putExtra("key", allRecordModel4.getPdfEncryptionKey());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                    throw null;
                                }
                            }
                            AllRecordModel allRecordModel5 = newStreamingActivity.allRecordModel;
                            if (allRecordModel5 != null) {
                                intent.putExtra("save_flag", allRecordModel5.getSaveFlag());
                                // startActivity runs only after every extra has been put, so the
                                // viewer never starts with a partial set of url, title and
                                // save_flag.
                                newStreamingActivity.startActivity(intent);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
            }

            case 2: {
                NewStreamingActivity newStreamingActivity = this.activity;
                int staticCode = NewStreamingActivity.staticCode;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                // The flag is set before the checks and remains "1" whatever the permission
                // outcome.
                newStreamingActivity.storageActionFlag = "1";
                if (Build.VERSION.SDK_INT >= 33) {
                    newStreamingActivity.proceedWithStorageAccess();
                } else if (ContextCompat.checkSelfPermission(newStreamingActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    newStreamingActivity.proceedWithStorageAccess();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(newStreamingActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // When a rationale is due, only a short toast is shown and nothing is
                    // requested, so the user must tap again.
                    Toast.makeText(newStreamingActivity, newStreamingActivity.getResources().getString(R.string.storage_permission), 0).show();
                } else {
                    // Unlike the fixed code used by the player screens, the request code is the
                    // activity's storagePermissionRequestCode, and that value returns in
                    // onRequestPermissionsResult.
                    int requestCode = newStreamingActivity.storagePermissionRequestCode;
                    ActivityCompat.requestPermissions(newStreamingActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
                }
                break;
            }

            case 3: {
                NewStreamingActivity newStreamingActivity = this.activity;
                int staticCode = NewStreamingActivity.staticCode;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                StreamingLayoutBinding streamingLayoutBinding = newStreamingActivity.binding;
                if (streamingLayoutBinding != null) {
                    // Checks run in a fixed order: a blocked user sees comment_disabled even with
                    // text typed, then an empty input shows enter_comment_first, then the rate
                    // limit applies. The length test does not trim, so input of only spaces passes
                    // and is posted.
                    String message = streamingLayoutBinding.commentInput.getText().toString();
                    VideoRecordViewModel videoRecordViewModel = newStreamingActivity.videoRecordViewModel;
                    if (videoRecordViewModel != null) {
                        if (videoRecordViewModel.isUserBlocked()) {
                            Toast.makeText(newStreamingActivity, newStreamingActivity.getResources().getString(R.string.comment_disabled), 0).show();
                        } else if (message.length() <= 0) {
                            Toast.makeText(newStreamingActivity, newStreamingActivity.getResources().getString(R.string.enter_comment_first), 0).show();
                        } else if (newStreamingActivity.canPostComment) {
                            // The gate is closed at once, and a CommentPostRunnable is queued on
                            // the main thread after chatDelay() milliseconds; while canPostComment
                            // stays false, further taps land in the wait branch below. The
                            // runnable is scheduled before the send, so it runs even if a later
                            // field check throws.
                            newStreamingActivity.canPostComment = false;
                            Looper mainLooper = Looper.getMainLooper();
                            new Handler(mainLooper).postDelayed(new CommentPostRunnable(newStreamingActivity, 1), AppConfig.chatDelay());
                            // Author name and id are taken from loginManager at the moment of
                            // sending, and the reply list starts empty.
                            String userName = newStreamingActivity.loginManager.getName();
                            String userId = newStreamingActivity.loginManager.getUserId();
                            // ServerValue.TIMESTAMP is the Firebase placeholder map that the
                            // database replaces with its own time when the comment is written.
                            Map<String, String> postedAtMillis = ServerValue.TIMESTAMP;
                            ArrayList<RecordedCommentModel> arrayList = new ArrayList<>();
                            RecordedCommentModel recordedCommentModel = new RecordedCommentModel(userName, userId, message, postedAtMillis, arrayList);
                            FirebaseViewModel firebaseViewModel = newStreamingActivity.firebaseViewModel;
                            // The comment is sent only once both firebaseViewModel and
                            // firebaseNode are set. If either is missing, the branch throws after
                            // canPostComment has already been cleared and the delay queued.
                            if (firebaseViewModel != null) {
                                String firebaseNode = newStreamingActivity.firebaseNode;
                                if (firebaseNode != null) {
                                    // The model is sent while its posted-at field still holds the
                                    // ServerValue.TIMESTAMP map. Only after the send is the local
                                    // copy given the device clock time.
                                    firebaseViewModel.sendRecordedComment(recordedCommentModel, firebaseNode);
                                    recordedCommentModel.setPostedAt(System.currentTimeMillis());
                                    // The local entry is wrapped in a one-entry map so it matches
                                    // the element type of localChat, which holds comment maps
                                    // rather than bare models.
                                    ArrayMap arrayMap = new ArrayMap();
                                    //noinspection unchecked
                                    arrayMap.put("", recordedCommentModel);
                                    List<Map<String, RecordedCommentModel>> list = newStreamingActivity.localChat;
                                    if (list != null) {
                                        // Inserted at index 0 so the newest comment appears first;
                                        // the adapter then receives the whole list rather than a
                                        // single insertion.
                                        list.add(0, arrayMap);
                                        CommentsAdapter commentsAdapter = newStreamingActivity.commentsAdapter;
                                        if (commentsAdapter != null) {
                                            List<Map<String, RecordedCommentModel>> list2 = newStreamingActivity.localChat;
                                            if (list2 != null) {
                                                commentsAdapter.updateComments(list2);
                                                StreamingLayoutBinding streamingLayoutBinding2 = newStreamingActivity.binding;
                                                if (streamingLayoutBinding2 != null) {
                                                    // The input is cleared only after the send, the
                                                    // local insert and the adapter update have all run,
                                                    // so an exception earlier keeps the typed text.
                                                    streamingLayoutBinding2.commentInput.setText("");
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("localChat");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("localChat");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("firebaseNode");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
                                throw null;
                            }
                        } else {
                            // Rate-limited path: the wait message is formatted with chatDelay()
                            // divided by 1000 in integer arithmetic, so 30000 ms shows 30 and 2500
                            // ms shows 2.
                            String string = newStreamingActivity.getResources().getString(R.string.wait_30secs);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            int chatDelay = AppConfig.chatDelay();
                            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(chatDelay / 1000)}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                            Toast.makeText(newStreamingActivity, format, 0).show();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }

            case 4: {
                NewStreamingActivity newStreamingActivity = this.activity;
                int staticCode = NewStreamingActivity.staticCode;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                // Opens AllCommentsActivity with the record title as "title" and firebaseNode as
                // "key", the same extras the YouTube player screen sends.
                Intent intent3 = new Intent(newStreamingActivity, AllCommentsActivity.class);
                AllRecordModel allRecordModel6 = newStreamingActivity.allRecordModel;
                if (allRecordModel6 != null) {
                    intent3.putExtra("title", allRecordModel6.getTitle());
                    String firebaseNode = newStreamingActivity.firebaseNode;
                    if (firebaseNode != null) {
                        intent3.putExtra("key", firebaseNode);
                        newStreamingActivity.startActivity(intent3);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseNode");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
            }

            case 5: {
                NewStreamingActivity newStreamingActivity = this.activity;
                int staticCode = NewStreamingActivity.staticCode;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                PlayerSettingsBinding playerSettingsBinding = newStreamingActivity.playerSettingsLayoutBinding;
                // Opening settings hides middleView and shows the current speed text in rightView.
                // It then attaches fresh listeners to middleView and extraView before showing
                // settingsDialog. The listeners are replaced on every opening: extraView's is case
                // 8 of this class, and middleView's is StreamingClickListener with action 7.
                if (playerSettingsBinding != null) {
                    ((LinearLayout) playerSettingsBinding.middleView).setVisibility(8);
                    PlayerSettingsBinding playerSettingsBinding2 = newStreamingActivity.playerSettingsLayoutBinding;
                    if (playerSettingsBinding2 != null) {
                        TextView textView = (TextView) playerSettingsBinding2.rightView;
                        // selectedSpeed must already be set; if it is not, the settings dialog
                        // never opens.
                        String selectedSpeed = newStreamingActivity.selectedSpeed;
                        if (selectedSpeed != null) {
                            textView.setText(selectedSpeed);
                            PlayerSettingsBinding playerSettingsBinding3 = newStreamingActivity.playerSettingsLayoutBinding;
                            if (playerSettingsBinding3 != null) {
                                ((LinearLayout) playerSettingsBinding3.middleView).setOnClickListener(new StreamingClickListener(newStreamingActivity, 7));
                                PlayerSettingsBinding playerSettingsBinding4 = newStreamingActivity.playerSettingsLayoutBinding;
                                if (playerSettingsBinding4 != null) {
                                    ((LinearLayout) playerSettingsBinding4.extraView).setOnClickListener(new StreamingClickListener2(newStreamingActivity, 8));
                                    Dialog dialog = newStreamingActivity.settingsDialog;
                                    if (dialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("settingsDialog");
                                        throw null;
                                    }
                                    // settingsDialog is shown only after both listeners are
                                    // attached, so its rows never appear without handlers.
                                    dialog.show();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("playerSettingsLayoutBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("playerSettingsLayoutBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("selectedSpeed");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("playerSettingsLayoutBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("playerSettingsLayoutBinding");
                throw null;
            }

            case 6: {
                NewStreamingActivity newStreamingActivity = this.activity;
                int staticCode = NewStreamingActivity.staticCode;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                // Chooses by isFullScreen alone; unlike the player screen's listener, this branch
                // does not write the flag itself.
                if (newStreamingActivity.isFullScreen) {
                    newStreamingActivity.exitFullScreen();
                } else {
                    newStreamingActivity.enterFullScreen();
                }
                break;
            }

            case 7: {
                NewStreamingActivity newStreamingActivity = this.activity;
                int staticCode = NewStreamingActivity.staticCode;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                DashboardViewModel dashboardViewModel = newStreamingActivity.dashboardViewModel;
                AllRecordModel allRecordModel = newStreamingActivity.allRecordModel;
                if (allRecordModel != null) {
                    String courseId = allRecordModel.getCourseId();
                    AllRecordModel allRecordModel2 = newStreamingActivity.allRecordModel;
                    if (allRecordModel2 != null) {
                        String id = allRecordModel2.getId();
                        AllRecordModel allRecordModel3 = newStreamingActivity.allRecordModel;
                        if (allRecordModel3 != null) {
                            // Sends the course id, the record id, ytFlag converted with
                            // String.valueOf (a flag 1 becomes "1"), and teacherRating and
                            // ratingFeedback from the activity. The rating dialog is dismissed as
                            // soon as the call returns, without waiting for any response.
                            dashboardViewModel.rateTeacher(newStreamingActivity, courseId, id, String.valueOf(allRecordModel3.getYtFlag()), newStreamingActivity.teacherRating, newStreamingActivity.ratingFeedback);
                            Dialog dialog2 = newStreamingActivity.ratingDialog;
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("ratingDialog");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
                break;
            }

            case 8: {
                NewStreamingActivity newStreamingActivity = this.activity;
                int staticCode = NewStreamingActivity.staticCode;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                AppCompatDialog dialog4 = newStreamingActivity.settingsDialog;
                if (dialog4 != null) {
                    // The settings dialog is closed before the speed dialog is prepared, so the
                    // two are not on screen together.
                    dialog4.dismiss();
                    List<String> speeds = AppUtils.getPlaybackSpeeds();
                    List<String> speedOptions = AppUtils.getPlaybackSpeeds();
                    String selectedSpeed = newStreamingActivity.selectedSpeed;
                    if (selectedSpeed != null) {
                        // The index is looked up in a second list from getPlaybackSpeeds. That
                        // list must be an ArrayList for the cast, and in the same order as the
                        // adapter's list for the highlight to match. A selectedSpeed missing from
                        // the options gives -1.
                        int selectedIndex = ((ArrayList) speedOptions).indexOf(selectedSpeed);
                        PlaybackSpeedAdapter speedAdapter = new PlaybackSpeedAdapter(speeds, selectedIndex, true, newStreamingActivity);
                        ItemHolder itemHolder = newStreamingActivity.playerSpeedLayoutBinding;
                        if (itemHolder != null) {
                            RecyclerView recyclerView = (RecyclerView) itemHolder.recyclerView;
                            // A new layout manager and adapter are set every time the speed dialog
                            // opens, so the highlighted row reflects selectedSpeed at that moment.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(newStreamingActivity);
                            recyclerView.setLayoutManager(layoutManager);
                            ItemHolder itemHolder2 = newStreamingActivity.playerSpeedLayoutBinding;
                            if (itemHolder2 != null) {
                                RecyclerView recyclerView2 = (RecyclerView) itemHolder2.recyclerView;
                                RecyclerView.Adapter adapter = speedAdapter;
                                recyclerView2.setAdapter(adapter);
                                // speedDialog must already exist; it is only shown here, never
                                // built.
                                Dialog dialog5 = newStreamingActivity.speedDialog;
                                if (dialog5 != null) {
                                    dialog5.show();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("speedDialog");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("playerSpeedLayoutBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("playerSpeedLayoutBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedSpeed");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsDialog");
                    throw null;
                }
                break;
            }
            default: {
                NewStreamingActivity newStreamingActivity = this.activity;
                int staticCode = NewStreamingActivity.staticCode;
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                StreamingLayoutBinding streamingLayoutBinding3 = newStreamingActivity.binding;
                // Forwards the tap by performing a click on actionLayout, so whatever listener
                // that layout has runs as if the user had tapped it.
                if (streamingLayoutBinding3 != null) {
                    ((RelativeLayout) streamingLayoutBinding3.actionLayout).performClick();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
        }
    }
}
