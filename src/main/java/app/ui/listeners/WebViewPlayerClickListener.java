/*
 * Sends taps on the video player screen to one of five behaviours chosen by the action code. These
 * are fetching the video's quiz, opening a file picker behind a storage-permission check, and
 * posting a comment. The other two are offering or opening the attached PDFs, and launching the
 * PDF viewer for the first PDF. Every branch reads or writes state on the WebViewPlayerActivity
 * passed in. Comment posting is rate-limited by the activity's commentAllowed flag and
 * commentDelay.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.firebase.database.ServerValue;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.CommentsAdapter;
import app.util.AppUtils;
import app.binding.WebViewPlayerBinding;
import logging.AppLogger;
import kotlin.text.StringsKt;

public final class WebViewPlayerClickListener implements View.OnClickListener {
    /**
     * 0 fetches the quiz, 1 opens the file picker, 2 posts a comment, 3 handles the PDFs, and any
     * other value opens the first PDF in PdfViewerActivity.
     */
    public final int action;
    public final WebViewPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                WebViewPlayerActivity playerActivity = this.activity;
                StringBuilder sb = new StringBuilder();
                sb.append("\n                    onCreate: \n                    ");
                sb.append(playerActivity.allRecordModel);
                sb.append(".quizTitleId\n                    ");
                sb.append(playerActivity.loginManager.getUserId());
                sb.append("\n                    ");
                // trimIndent drops the blank first and last lines and the shared indentation, so
                // the log reads onCreate:, then the record, then the user id, each on its own
                // line.
                AppLogger.log(StringsKt.trimIndent(sb.toString()));
                VideoQuizViewModel videoQuizViewModel = playerActivity.videoQuizViewModel;
                videoQuizViewModel.fetchQuizByTitleId(playerActivity, playerActivity.allRecordModel.getQuizTitleId());
                return;
            }
            case 1: {
                WebViewPlayerActivity playerActivity = this.activity;
                // The picker type is set before the permission check, so it is in place whichever
                // branch runs.
                playerActivity.pickerType = "2";
                // A result of 0 is PackageManager.PERMISSION_GRANTED, so the picker opens at once.
                if (ContextCompat.checkSelfPermission(playerActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    playerActivity.openFilePicker();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(playerActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(playerActivity, playerActivity.getResources().getString(R.string.storage_permission), 0).show();
                    return;
                } else {
                    ActivityCompat.requestPermissions(playerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                    return;
                }
            }
            case 2: {
                WebViewPlayerActivity playerActivity = this.activity;
                WebViewPlayerBinding webViewPlayerBinding = playerActivity.binding;
                String comment = webViewPlayerBinding.commentInput.getText().toString();
                VideoRecordViewModel videoRecordViewModel = playerActivity.videoRecordViewModel;
                // The checks run in order: blocked user, then empty input, then the rate limit.
                // Only the first one that fails shows its message.
                if (videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(playerActivity, playerActivity.getResources().getString(R.string.comment_disabled), 0).show();
                } else if (!(comment.length() > 0)) {
                    Toast.makeText(playerActivity, playerActivity.getResources().getString(R.string.enter_comment_first), 0).show();
                } else if (playerActivity.commentAllowed) {
                    // The flag is cleared before sending, so repeat taps get the wait message
                    // until something sets it true again. new Handler() binds to the looper of the
                    // thread running this click.
                    playerActivity.commentAllowed = false;
                    new Handler().postDelayed(new androidx.activity.DelayedStep(playerActivity, 26), playerActivity.commentDelay);
                    // ServerValue.TIMESTAMP is replaced by the Firebase server's own time when the
                    // write is stored.
                    RecordedCommentModel recordedCommentModel = new RecordedCommentModel(playerActivity.loginManager.getUserId(), playerActivity.loginManager.getUserName(), comment, ServerValue.TIMESTAMP, new ArrayList());
                    FirebaseViewModel firebaseViewModel = playerActivity.firebaseViewModel;
                    String firebaseNode = playerActivity.firebaseNode;
                    firebaseViewModel.sendRecordedComment(recordedCommentModel, firebaseNode);
                    // The local copy gets the device time for display, because the server
                    // placeholder is not a number on this side.
                    recordedCommentModel.setPostedAt(System.currentTimeMillis());
                    ArrayMap arrayMap = new ArrayMap();
                    arrayMap.put("", recordedCommentModel);
                    ArrayList localChat = playerActivity.localChat;
                    // The comment is wrapped in a one-entry map to match the element shape of
                    // localChat. It is inserted at index 0 so the newest comment comes first, and
                    // then the adapter is refreshed and the input cleared.
                    localChat.add(0, arrayMap);
                    CommentsAdapter commentsAdapter = playerActivity.commentsAdapter;
                    commentsAdapter.updateList(playerActivity.localChat);
                    playerActivity.binding.commentInput.setText("");
                } else {
                    String string = playerActivity.getResources().getString(R.string.wait_30secs);
                    // The delay is shown in whole seconds by integer division: a commentDelay of
                    // 30000 shows 30, and 45500 shows 45.
                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(playerActivity.commentDelay / 1000)}, 1));
                    Toast.makeText(playerActivity, format, 0).show();
                }
                return;
            }
            case 3: {
                WebViewPlayerActivity playerActivity = this.activity;
                // Both links present: let the user choose which PDF to open
                if (!AppUtils.isTextEmpty(playerActivity.allRecordModel.getPdfLink())) {
                    if (!AppUtils.isTextEmpty(playerActivity.allRecordModel.getPdfLink2())) {
                        AllRecordModel allRecordModel = playerActivity.allRecordModel;
                        Dialog dialog = new Dialog(playerActivity);
                        dialog.setContentView(R.layout.open_pdf_options);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A transparent window background leaves only the layout's own drawing
                            // visible.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        Button button = (Button) dialog.findViewById(R.id.pdf1_btn);
                        Button button2 = (Button) dialog.findViewById(R.id.pdf2_btn);
                        ImageView imageView = (ImageView) dialog.findViewById(R.id.close);
                        button.setOnClickListener(new ClickActionListener(imageView, playerActivity, allRecordModel, 14));
                        button2.setOnClickListener(new ClickActionHandler(imageView, playerActivity, allRecordModel, 11));
                        imageView.setOnClickListener(new DialogDismissListener(dialog, 2));
                        // Returning here skips the direct-open code below, which handles the case
                        // where at most one link is non-empty.
                        dialog.show();
                        return;
                    }
                }
                // The first link and its key are used when that link is present; otherwise the
                // second link and its key are used.
                if (!AppUtils.isTextEmpty(playerActivity.allRecordModel.getPdfLink())) {
                    String pdfLink = playerActivity.allRecordModel.getPdfLink();
                    String pdfEncryptionKey = playerActivity.allRecordModel.getPdfEncryptionKey();
                    playerActivity.openPdf(pdfLink, pdfEncryptionKey);
                } else {
                    String pdfLink2 = playerActivity.allRecordModel.getPdfLink2();
                    String pdf2EncryptionKey = playerActivity.allRecordModel.getPdf2EncryptionKey();
                    playerActivity.openPdf(pdfLink2, pdf2EncryptionKey);
                }
                return;
            }
            default: {
                WebViewPlayerActivity playerActivity = this.activity;
                Intent intent = new Intent(playerActivity, PdfViewerActivity.class);
                // Only the first PDF link is sent, with the record's title and save flag added as
                // further extras.
                intent.putExtra("url", playerActivity.allRecordModel.getPdfLink());
                intent.putExtra("title", playerActivity.allRecordModel.getTitle());
                // The key is added only when isPdfEncrypted is exactly "1"; any other value,
                // including null, leaves it out.
                if ("1".equals(playerActivity.allRecordModel.getIsPdfEncrypted())) {
                    intent.putExtra("key", playerActivity.allRecordModel.getPdfEncryptionKey());
                }
                intent.putExtra("save_flag", playerActivity.allRecordModel.getSaveFlag());
                playerActivity.startActivity(intent);
                return;
            }
        }
    }

    public WebViewPlayerClickListener(WebViewPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
