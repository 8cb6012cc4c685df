/*
 * Dispatches clicks on a recorded-video player screen, with caseIndex choosing the action: open
 * the lecture PDF in PdfViewerActivity, fetch the linked quiz, request storage access, post a
 * comment, choose between two PDFs, or dismiss the activity's dialog. Every action reads or writes
 * state on the WebViewPlayerActivityNew instance, chiefly its AllRecordModel, view models, comment
 * list and cooldown flag. Posting follows a cooldown: a sent comment clears canComment and posts a
 * WebViewPlayerTask after commentDelay milliseconds. The PDF chooser builds a small Dialog and
 * wires its buttons to further listeners that have their own case indexes.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.firebase.database.ServerValue;
import com.kiran.guruji.R;

import app.binding.ReportBinding;
import app.adapter.CommentsAdapter;
import app.util.AppUtils;
import kotlin.text.StringsKt;
import timber.log.Timber;

import java.util.ArrayList;

public final class WebViewPlayerClickListener2 implements View.OnClickListener {
    /**
     * 0 opens the PDF viewer, 1 fetches the quiz, 2 handles storage access, 3 posts a comment, 4
     * opens a PDF or the chooser, and any other value dismisses the dialog.
     */
    public final int caseIndex;
    public final WebViewPlayerActivityNew activity;

    public WebViewPlayerClickListener2(WebViewPlayerActivityNew webViewPlayerActivityNew, int index) {
        this.caseIndex = index;
        this.activity = webViewPlayerActivityNew;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                WebViewPlayerActivityNew webViewPlayerActivityNew = this.activity;
                Intent intent = new Intent(webViewPlayerActivityNew, PdfViewerActivity.class);
                intent.putExtra("url", webViewPlayerActivityNew.allRecordModel.getPdfLink());
                intent.putExtra("title", webViewPlayerActivityNew.allRecordModel.getTitle());
                // The "key" extra is added only when getIsPdfEncrypted equals "1". Otherwise the
                // viewer receives no "key" extra at all.
                if ("1".equals(webViewPlayerActivityNew.allRecordModel.getIsPdfEncrypted())) {
                    intent.putExtra("key", webViewPlayerActivityNew.allRecordModel.getPdfEncryptionKey());
                }
                intent.putExtra("save_flag", webViewPlayerActivityNew.allRecordModel.getSaveFlag());
                webViewPlayerActivityNew.startActivity(intent);
                return;
            }
            case 1: {
                WebViewPlayerActivityNew webViewPlayerActivityNew = this.activity;
                StringBuilder sb = new StringBuilder();
                sb.append("\n                    onCreate: \n                    ");
                AllRecordModel allRecordModel = webViewPlayerActivityNew.allRecordModel;
                sb.append(allRecordModel);
                sb.append(".quizTitleId\n                    ");
                sb.append(webViewPlayerActivityNew.loginManager.getUserId());
                sb.append("\n                    ");
                // trimIndent removes blank first and last lines and the common leading indentation
                // from the built text before it is logged.
                Timber.d(StringsKt.trimIndent(sb.toString()));
                VideoQuizViewModel videoQuizViewModel = webViewPlayerActivityNew.videoQuizViewModel;
                AllRecordModel allRecordModel2 = webViewPlayerActivityNew.allRecordModel;
                videoQuizViewModel.fetchQuizByTitleId(webViewPlayerActivityNew, allRecordModel2.getQuizTitleId());
                return;
            }
            case 2: {
                WebViewPlayerActivityNew webViewPlayerActivityNew = this.activity;
                // The request type is set before any branch, so it is already in place whether
                // handleStorageAccess runs now or a permission request is made.
                webViewPlayerActivityNew.storageRequestType = "2";
                // Storage permission is only needed below Android 13
                if (Build.VERSION.SDK_INT >= 33) {
                    webViewPlayerActivityNew.handleStorageAccess();
                } else if (ContextCompat.checkSelfPermission(webViewPlayerActivityNew,
                        "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    // 0 is PackageManager.PERMISSION_GRANTED, so a read permission that is already
                    // granted goes straight to handleStorageAccess.
                    webViewPlayerActivityNew.handleStorageAccess();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(webViewPlayerActivityNew,
                        "android.permission.READ_EXTERNAL_STORAGE")) {
                    // When the system says a rationale should be shown, this click only shows a
                    // toast and makes no request.
                    Toast.makeText(webViewPlayerActivityNew,
                            webViewPlayerActivityNew.getResources().getString(R.string.storage_permission), 0).show();
                } else {
                    // Otherwise the permission is requested with the activity's
                    // storagePermissionRequestCode, which the permission result callback receives
                    // back.
                    ActivityCompat.requestPermissions(webViewPlayerActivityNew,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                            webViewPlayerActivityNew.storagePermissionRequestCode);
                }
                return;
            }
            case 3: {
                WebViewPlayerActivityNew webViewPlayerActivityNew = this.activity;
                ReportBinding binding = webViewPlayerActivityNew.binding;
                String comment = binding.commentInput.getText().toString();
                VideoRecordViewModel videoRecordViewModel = webViewPlayerActivityNew.videoRecordViewModel;
                // A blocked user gets a toast before the text is checked, and the input is left as
                // typed.
                if (videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(webViewPlayerActivityNew,
                            webViewPlayerActivityNew.getResources().getString(R.string.comment_disabled), 0).show();
                } else if (comment.length() > 0) {
                    if (webViewPlayerActivityNew.canComment) {
                        // Block further comments until the delayed task runs
                        webViewPlayerActivityNew.canComment = false;
                        // The input is cleared only after a successful send, so rejected text
                        // stays in the box.
                        new Handler().postDelayed(new WebViewPlayerTask(webViewPlayerActivityNew, 1),
                                webViewPlayerActivityNew.commentDelay);
                        RecordedCommentModel model = new RecordedCommentModel(
                                webViewPlayerActivityNew.loginManager.getUserId(),
                                webViewPlayerActivityNew.loginManager.getName(), comment, ServerValue.TIMESTAMP,
                                new ArrayList<>());
                        FirebaseViewModel firebaseViewModel = webViewPlayerActivityNew.firebaseViewModel;
                        // The model is sent with the server-timestamp placeholder and only
                        // afterwards given the device time for the local copy.
                        firebaseViewModel.sendRecordedComment(model, webViewPlayerActivityNew.firebaseNode);
                        model.setPostedAt(System.currentTimeMillis());
                        // Each local entry is wrapped in a one-item ArrayMap and inserted at index
                        // 0, so the newest comment leads the list passed to updateComments.
                        ArrayMap map = new ArrayMap();
                        map.put("", model);
                        webViewPlayerActivityNew.localChat.add(0, map);
                        CommentsAdapter commentsAdapter = webViewPlayerActivityNew.commentsAdapter;
                        commentsAdapter.updateComments(webViewPlayerActivityNew.localChat);
                        webViewPlayerActivityNew.binding.commentInput.setText("");
                    } else {
                        // The cooldown message gives the delay in whole seconds through integer
                        // division: 30000 gives 30 and 45500 gives 45.
                        String string = webViewPlayerActivityNew.getResources().getString(R.string.wait_30secs);
                        String message = String.format(string,
                                Integer.valueOf(webViewPlayerActivityNew.commentDelay / 1000));
                        Toast.makeText(webViewPlayerActivityNew, message, 0).show();
                    }
                } else {
                    // Only a zero-length input reaches here; text made only of spaces passes the
                    // length check and is sent.
                    Toast.makeText(webViewPlayerActivityNew,
                            webViewPlayerActivityNew.getResources().getString(R.string.enter_comment_first), 0).show();
                }
                return;
            }
            case 4: {
                WebViewPlayerActivityNew webViewPlayerActivityNew = this.activity;
                AllRecordModel allRecordModel = webViewPlayerActivityNew.allRecordModel;
                // Both PDFs available: let the user pick one
                if (!AppUtils.isBlank(allRecordModel.getPdfLink())
                        && !AppUtils.isBlank(webViewPlayerActivityNew.allRecordModel.getPdfLink2())) {
                    // The chooser's two buttons receive the close icon, the activity and this
                    // record, with 16 and 14 selecting the branch inside those listeners. The
                    // close icon gets the dialog with index 3.
                    AllRecordModel selectedRecord = webViewPlayerActivityNew.allRecordModel;
                    Dialog dialog = new Dialog(webViewPlayerActivityNew);
                    dialog.setContentView(R.layout.open_pdf_options);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    Button firstPdfButton = (Button) dialog.findViewById(R.id.pdf1_btn);
                    Button secondPdfButton = (Button) dialog.findViewById(R.id.pdf2_btn);
                    ImageView closeButton = (ImageView) dialog.findViewById(R.id.close);
                    firstPdfButton.setOnClickListener(
                            new PdfOptionClickListener(closeButton, webViewPlayerActivityNew, selectedRecord, 16));
                    secondPdfButton.setOnClickListener(
                            new ClickActionHandler(closeButton, webViewPlayerActivityNew, selectedRecord, 14));
                    closeButton.setOnClickListener(new DialogClickListener(dialog, 3));
                    dialog.show();
                    return;
                }
                // With at most one link set, the first PDF is opened with its key if present.
                // Otherwise openPdf receives the second link and its own key, including when
                // neither link is set.
                if (!AppUtils.isBlank(webViewPlayerActivityNew.allRecordModel.getPdfLink())) {
                    String pdfLink = webViewPlayerActivityNew.allRecordModel.getPdfLink();
                    String pdfEncryptionKey = webViewPlayerActivityNew.allRecordModel.getPdfEncryptionKey();
                    webViewPlayerActivityNew.openPdf(pdfLink, pdfEncryptionKey);
                } else {
                    String pdfLink2 = webViewPlayerActivityNew.allRecordModel.getPdfLink2();
                    String pdf2EncryptionKey = webViewPlayerActivityNew.allRecordModel.getPdf2EncryptionKey();
                    webViewPlayerActivityNew.openPdf(pdfLink2, pdf2EncryptionKey);
                }
                return;
            }
            default: {
                WebViewPlayerActivityNew webViewPlayerActivityNew = this.activity;
                // Dismisses the dialog held on the activity, so that field must already be
                // assigned when this listener is clicked.
                Dialog dialog = webViewPlayerActivityNew.dialog;
                dialog.dismiss();
                return;
            }
        }
    }
}
