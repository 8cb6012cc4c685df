/*
 * Handles taps on the streaming screen's controls, with the mode code given at construction
 * choosing the action. Depending on the mode, it closes the download dialog, swaps the video panel
 * for the content panel, marks the recording completed, or starts a download after a storage
 * permission check. Other modes hand the recording to a web player, open one of two PDFs, show the
 * rating or quality dialogs, or open a special course. Every branch reads and writes fields of the
 * activity passed in, so its binding, dialogs, models and player must be set before a click
 * arrives.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.SpecialCourseModel;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kiran.guruji.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.adapter.PlaybackSpeedAdapter;
import app.binding.StreamingLayoutBinding;
import app.binding.VideoItemBinding;
import app.util.AppUtils;
import logging.AppLogger;

public final class StreamingClickListener implements View.OnClickListener {
    public final NewStreamingActivity activity;
    /**
     * Values 0 to 7 each select one action in onClick, and any other value opens the special
     * course screen.
     */
    public final int mode;

    public StreamingClickListener(NewStreamingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                NewStreamingActivity activity = this.activity;
                Dialog downloadDialog = activity.downloadDialog;
                downloadDialog.dismiss();
                return;
            }
            case 1: {
                NewStreamingActivity activity = this.activity;
                StreamingLayoutBinding binding = activity.binding;
                binding.contentLayout.setVisibility(View.VISIBLE);
                StreamingLayoutBinding currentBinding = activity.binding;
                ((VideoItemBinding) currentBinding.videoItemLayout).getRootLayout().setVisibility(View.GONE);
                return;
            }
            case 2: {
                NewStreamingActivity activity = this.activity;
                AllRecordModel allRecordModel = activity.allRecordModel;
                // The button is hidden and the toast shown straight after handing the record to
                // the completion handler, without waiting for its result.
                AppUtils.markAsCompleted(allRecordModel, activity, activity.completionHandler);
                StreamingLayoutBinding binding = activity.binding;
                binding.markCompleteButton.setVisibility(View.GONE);
                Toast.makeText(activity, "Mark as Completed Done", 0).show();
                return;
            }
            case 3: {
                NewStreamingActivity activity = this.activity;
                // Download type "2" is stored before the permission check, so it stays set even
                // when the download is deferred or refused.
                activity.downloadType = "2";
                // On API 33 and above the storage check is skipped and the download starts at
                // once. Below that, a granted permission (0 is PERMISSION_GRANTED) starts it, a
                // needed rationale shows a toast instead, and otherwise the system prompt is
                // raised.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.startDownload();
                    return;
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity.startDownload();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), 0).show();
                    return;
                } else {
                    // On this path the listener does not start the download; the answer comes back
                    // to the activity under its storagePermissionRequestCode.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, activity.storagePermissionRequestCode);
                    return;
                }
            }
            case 4: {
                NewStreamingActivity activity = this.activity;
                String webUrl = "";
                ExoPlayer exoPlayer = activity.player;
                // Playback is stopped before leaving, so the stream does not keep running behind
                // the web player.
                if (((BasePlayer) exoPlayer).isPlaying()) {
                    Player player = activity.player;
                    player.stop();
                }
                // The DRM branch builds a query from the selected quality's secured path and the
                // record's secured video key, each URL-encoded. The other branch appends the
                // record's current URL to the embed base unencoded.
                if (activity.useDrmPlayer) {
                    // If encoding fails, webUrl stays empty and is still stored as the embed URL
                    // and the web player still opens.
                    if (activity.selectedQuality != null) {
                        AppLogger.log("Model : %s", activity.allRecordModel.toString());
                        AppLogger.log("qualityModel : %s", activity.selectedQuality.toString());
                        try {
                            StringBuilder sb = new StringBuilder();
                            sb.append("https://drm-player.example/drm-player?src=");
                            QualityModel qualityModel = activity.selectedQuality;
                            // URLEncoder with UTF-8 turns spaces into '+' and escapes '&', '=' and
                            // '/', so neither value can split the query string.
                            sb.append(URLEncoder.encode(qualityModel.getPathSecured(), "UTF-8"));
                            sb.append("&video_key=");
                            AllRecordModel allRecordModel = activity.allRecordModel;
                            sb.append(URLEncoder.encode(allRecordModel.getVideoKeySecured(), "UTF-8"));
                            webUrl = sb.toString();
                        } catch (UnsupportedEncodingException e) {
                            AppLogger.log("UnsupportedEncodingException : %s", e.toString());
                        }
                    } else {
                        // Without a selected quality nothing is saved or launched, though the
                        // player may already have been stopped above.
                        Toast.makeText(activity, "Quality is empty", 0).show();
                        return;
                    }
                } else {
                    StringBuilder builder = new StringBuilder("https://cms.streamos.co/embed?url=");
                    AllRecordModel allRecordModel = activity.allRecordModel;
                    // The current URL is appended as is, so an '&' inside it would read as a
                    // separate parameter of the embed URL.
                    builder.append(allRecordModel.getCurrentUrl());
                    webUrl = builder.toString();
                }
                // the DRM player URL carries the video key, so only other URLs are logged in full
                AppLogger.log("webUrl : %s", activity.useDrmPlayer ? "<drm player url>" : webUrl);
                AllRecordModel allRecordModel = activity.allRecordModel;
                // The embed URL is set on the model before serialising, so the saved JSON includes
                // it. The intent itself carries only the flag that hides download buttons.
                allRecordModel.setEmbedUrl(webUrl);
                Gson gson = new Gson();
                AppUtils.saveRecordJson(activity, gson.toJson(activity.allRecordModel));
                Intent intent = new Intent(activity, WebViewPlayerActivity.class);
                intent.putExtra("hide_download_buttons", true);
                activity.startActivity(intent);
                return;
            }
            case 5: {
                NewStreamingActivity activity = this.activity;
                // With both links non-empty, a chooser dialog lets the user pick one. Otherwise a
                // single link is opened with its own key, as traced below.
                if (!AppUtils.isNullOrEmpty(activity.allRecordModel.getPdfLink())) {
                    if (!AppUtils.isNullOrEmpty(activity.allRecordModel.getPdfLink2())) {
                        // both PDFs are available, so the user picks one
                        AllRecordModel recordModel = activity.allRecordModel;
                        Dialog dialog = new Dialog(activity);
                        dialog.setContentView(R.layout.open_pdf_options);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A transparent window background replaces the default dialog frame,
                            // so only the layout's own background shows.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        Button button = (Button) dialog.findViewById(R.id.pdf1_btn);
                        Button button2 = (Button) dialog.findViewById(R.id.pdf2_btn);
                        ImageView imageView = (ImageView) dialog.findViewById(R.id.close);
                        button.setOnClickListener(new PdfOptionClickListener(imageView, activity, recordModel, 7));
                        button2.setOnClickListener(new ClickActionHandler(imageView, activity, recordModel, 7));
                        imageView.setOnClickListener(new DialogDismissListener(dialog, 0));
                        dialog.show();
                        return;
                    }
                }
                // For example, with the first link empty and the second set, this opens the second
                // link with the second key. With both empty it still calls openPdf with the empty
                // second link.
                if (AppUtils.isNullOrEmpty(activity.allRecordModel.getPdfLink())) {
                    String pdfLink2 = activity.allRecordModel.getPdfLink2();
                    String pdf2EncryptionKey = activity.allRecordModel.getPdf2EncryptionKey();
                    activity.openPdf(pdfLink2, pdf2EncryptionKey);
                    return;
                }
                String pdfLink = activity.allRecordModel.getPdfLink();
                String pdfEncryptionKey = activity.allRecordModel.getPdfEncryptionKey();
                activity.openPdf(pdfLink, pdfEncryptionKey);
                return;
            }
            case 6: {
                NewStreamingActivity activity = this.activity;
                Dialog ratingDialog = activity.ratingDialog;
                // Touches outside do not close the dialog, so it closes only through its own
                // controls or the back key.
                ratingDialog.setCanceledOnTouchOutside(false);
                ((TextView) activity.ratingDialogLayoutBinding.contentView).setText(activity.getResources().getString(R.string.rate_this_teacher));
                ((RatingBar) activity.ratingDialogLayoutBinding.inputView).setOnRatingBarChangeListener(new RatingChangeListener(activity, 0));
                ((Button) activity.ratingDialogLayoutBinding.actionView).setOnClickListener(new StreamingClickListener2(activity, 7));
                activity.ratingDialog.show();
                return;
            }
            case 7: {
                NewStreamingActivity activity = this.activity;
                // The settings dialog is closed before the quality dialog opens, so only one is on
                // screen.
                activity.settingsDialog.dismiss();
                TextView textView = (TextView) activity.playerQualityLayoutBinding.inputView;
                ArrayList<String> qualities = activity.videoQualities;
                // The label shows the quality at the spinner's selected index; if that index is
                // outside videoQualities, get throws IndexOutOfBoundsException.
                textView.setText(qualities.get(((MaterialSpinner) activity.binding.qualitySpinner).getSelectedIndex()));
                // A new adapter and layout manager are set on each open, so the list reflects
                // videoQualities as it stands at click time.
                PlaybackSpeedAdapter playbackSpeedAdapter = new PlaybackSpeedAdapter(activity.videoQualities, -1, false, activity);
                ((RecyclerView) activity.playerQualityLayoutBinding.contentView).setLayoutManager(new LinearLayoutManager(activity));
                ((RecyclerView) activity.playerQualityLayoutBinding.contentView).setAdapter(playbackSpeedAdapter);
                activity.qualityDialog.show();
                return;
            }
            default: {
                NewStreamingActivity activity = this.activity;
                Intent intent = new Intent(activity, SliderCourseActivity.class);
                SpecialCourseModel specialCourseModel = activity.specialCourseModel;
                // Only the course id and the special flag are passed; specialCourseModel must be
                // non-null, or this throws NullPointerException.
                intent.putExtra("id", specialCourseModel.getCourseID());
                intent.putExtra("isSpecial", true);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
