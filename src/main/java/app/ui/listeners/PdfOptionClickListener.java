/*
 * Routes many unrelated clicks through one View.OnClickListener: the int kind chosen at
 * construction selects a branch of onClick, and the three Object slots carry that branch's inputs,
 * which are cast back to concrete types only when the click arrives. The caller must pair each
 * kind with objects of the expected types in the expected slots; a mismatch fails with
 * ClassCastException at click time, not at construction. Branches dismiss dialogs and bottom
 * sheets, launch activities with extras, call view models, or forward to adapter listeners. All
 * four fields are final, so an instance repeats the same action on the same objects every time it
 * is clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.BrokerBodyModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StockTrackerDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TileType;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;

import app.adapter.BookmarkAdapter;
import app.adapter.CardSliderAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseClickHandler;
import app.adapter.CourseDetailAdapter;
import app.adapter.FolderCourseAdapter;
import app.adapter.ImageAdapter;
import app.adapter.JobAdapter;
import app.adapter.PricingPlansAdapter;
import app.adapter.QuizAdapter;
import app.adapter.RecordAdapter;
import app.adapter.StudyAdapter;
import app.binding.CartDialogBinding;
import app.binding.CourseCardBinding;
import app.binding.CourseViewBinding;
import app.binding.PlayerSettingsBinding;
import app.navigation.FragmentNavigator;
import app.listener.RecordListener;
import app.pricing.PricingPlanItemBinding;
import app.slider.SliderItemBinding;
import app.state.ScrollState;
import app.stock.StockItemBinding;
import app.text.EditTextUtils;
import app.ui.AddressFragment;
import app.ui.PaymentSheetFragment;
import app.ui.WebViewFragment;
import app.util.AppUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shared click listener: {@code kind} selects the action, the three slots hold the values it works on.
 */
public final class PdfOptionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 through 28 each have their own case. Any other
     * value, including negatives, runs the default branch, which expects a PaymentSheetFragment in
     * first and a BottomSheetDialog in second.
     */
    public final int kind;
    /**
     * The slot roles differ per kind. For example, kind 11 keeps a Dialog here, while kind 0 keeps
     * a Dialog here and reads its activity from first. Read each case's casts to learn what it
     * expects.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * General constructor taking the three values, then the kind. Nothing is checked here, so
     * wrong types or nulls only surface when onClick casts or null-checks them.
     */
    public PdfOptionClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        // Arrow-style cases never fall through, so exactly one branch runs per click. A return
        // inside a case only ends onClick early, which skips the rest of that case, such as the
        // error toast in kind 0.
        switch (kind) {
            case 0 -> {
                // Kind 0 submits a broker ID from a dialog. first is the activity owning the
                // dialog binding and payment view model, second is the broker body to fill, and
                // third is the dialog to close.
                BaseActivity baseActivity = (BaseActivity) first;
                BrokerBodyModel brokerBodyModel = (BrokerBodyModel) second;
                Dialog dialog = (Dialog) third;
                // The text is read from the broker ID input held in the activity's dialog binding,
                // so that binding must already be inflated when the button is clicked.
                String obj = EditTextUtils.getText(baseActivity.dialogBinding.brokerIdInput);
                // A non-empty ID is written into the model, and the dialog is closed before the
                // purchase request is sent. A null or empty ID skips all three steps and shows the
                // toast, leaving the dialog open so the user can type one and tap again.
                if (!AppUtils.isNullOrEmpty(obj)) {
                    brokerBodyModel.setBrokerId(obj);
                    dialog.dismiss();
                    baseActivity.paymentViewModel.addPurchaseThroughBrokerId(baseActivity, brokerBodyModel);
                    return;
                }
                // A duration of 0 is Toast.LENGTH_SHORT. The toast uses the dialog binding's root
                // context rather than the activity.
                Toast.makeText(baseActivity.dialogBinding.getRoot().getContext(), "Please enter the Broker ID", 0).show();
            }
            case 1 -> {
                // Kind 1 handles choosing the second option in the report-options layout of
                // ExoLiveActivity. second is a string, and third is a one-element Boolean array
                // used as a mutable flag.
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) first;
                String str = (String) second;
                Boolean[] boolArr = (Boolean[]) third;
                // The first option is given the plain color -1 and the second gets the selected
                // drawable, so only one option looks selected at a time. Kind 3 does the reverse
                // for the first option.
                exoLiveActivity.optionsBinding.firstOption.setBackgroundColor(-1);
                exoLiveActivity.optionsBinding.secondOption.setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                str.equals(exoLiveActivity.optionsBinding.secondOption.getText().toString());
                // Setting element 0 records that some option was picked. A one-element array is
                // used so the same flag object can be shared with the dialog's submit handler.
                // Kind 4 reads element 0 of such an array before it lets a report through.
                boolArr[0] = true;
            }
            case 2 -> {
                // Kind 2 confirms a book purchase from a bottom sheet on LinkedCourseActivity.
                // Each checkNotNullParameter throws NullPointerException naming the slot if that
                // value is null, before the sheet is touched.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) first;
                LinkedCourseActivity linkedCourseActivity = (LinkedCourseActivity) second;
                CourseModel courseModel = (CourseModel) third;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(linkedCourseActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                bottomSheetDialog.dismiss();
                // The book flag must be 1 before openCourse runs, so that openCourse sees the
                // choice made in this sheet.
                linkedCourseActivity.isBookSelected = 1;
                linkedCourseActivity.openCourse(courseModel);
            }
            case 3 -> {
                // Kind 3 is the first-option counterpart of kind 1 for LivePlayer1Activity. It
                // selects the first option, resets the second, and sets the shared flag.
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) first;
                String str2 = (String) second;
                Boolean[] boolArr2 = (Boolean[]) third;
                livePlayer1Activity.optionsBinding.firstOption.setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                livePlayer1Activity.optionsBinding.secondOption.setBackgroundColor(-1);
                str2.equals(livePlayer1Activity.optionsBinding.firstOption.getText().toString());
                boolArr2[0] = true;
            }
            case 4 -> {
                // Kind 4 submits the report dialog of LivePlayer1Activity. If the flag is true, a
                // moderation notice is shown and the dialog closes. If it is false, a prompt to
                // pick an issue is shown and the dialog stays open. A duration of 1 is
                // Toast.LENGTH_LONG.
                LivePlayer1Activity livePlayer1Activity2 = (LivePlayer1Activity) first;
                Boolean[] boolArr3 = (Boolean[]) second;
                Dialog dialog2 = (Dialog) third;
                // Throws NullPointerException if the activity slot is null, before the flag is
                // read. Both branches then take their context from the activity's activity field.
                Objects.requireNonNull(livePlayer1Activity2);
                if (boolArr3[0]) {
                    Context context = livePlayer1Activity2.activity;
                    Toast.makeText(context, context.getResources().getString(R.string.report_content_moderator), 1).show();
                    dialog2.dismiss();
                }
                else {
                    Context context = livePlayer1Activity2.activity;
                    Toast.makeText(context, context.getResources().getString(R.string.select_an_issue), 1).show();
                }
            }
            case 5 -> {
                // Kind 5 mirrors kind 1 for LivePlayer2Activity. It highlights the second option,
                // resets the first, and sets element 0 of the flag array to true.
                LivePlayer2Activity livePlayer2Activity = (LivePlayer2Activity) first;
                String str3 = (String) second;
                Boolean[] boolArr4 = (Boolean[]) third;
                livePlayer2Activity.optionsBinding.firstOption.setBackgroundColor(-1);
                livePlayer2Activity.optionsBinding.secondOption.setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                str3.equals(livePlayer2Activity.optionsBinding.secondOption.getText().toString());
                boolArr4[0] = true;
            }
            case 6 -> {
                // Kind 6 continues checkout from the cart's bottom sheet. first is the sheet,
                // second the cart screen, and third the dialog binding, whose root view supplies
                // the context for the next screen.
                BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) first;
                NewCartActivity newCartActivity = (NewCartActivity) second;
                CartDialogBinding cartDialogBinding = (CartDialogBinding) third;
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bottomDialog");
                Intrinsics.checkNotNullParameter(newCartActivity, "this$0");
                Intrinsics.checkNotNullParameter(cartDialogBinding, "$this_apply");
                bottomSheetDialog2.dismiss();
                // If cartItems was never assigned, an UninitializedPropertyAccessException is
                // thrown. The throw on the next line is never reached, because that call always
                // throws.
                List<DialogPaymentModel> list = newCartActivity.cartItems;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cartItems");
                    throw null;
                }
                // Any book or store item in the cart needs the book order details first
                boolean z = false;
                // The scan stops at the first item that has a book selected or is a store item. An
                // empty list never enters the loop, so z stays false and the order is created
                // directly. Example: for a cart of [course with isBookSelected 0, store item], the
                // second item matches and z becomes true.
                if (!list.isEmpty()) {
                    Iterator<DialogPaymentModel> it = list.iterator();
                    while (it.hasNext()) {
                        DialogPaymentModel next = it.next();
                        if (next.isBookSelected() == 1 || next.getItemType() == PurchaseType.Store) {
                            z = true;
                            break;
                        }
                    }
                }
                // Carts with physical goods go to the book order details screen, marked
                // fromCart=true, and the cart activity finishes so back navigation does not return
                // to it. All other carts call createOrderForCart straight away, passing the cart
                // activity.
                if (z) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromCart", true);
                    Intent intent = new Intent(cartDialogBinding.rootView.getContext(), BookOrderDetailActivity.class);
                    intent.putExtras(bundle);
                    newCartActivity.startActivity(intent);
                    newCartActivity.finish();
                }
                else {
                    newCartActivity.paymentViewModel.createOrderForCart(newCartActivity, "");
                }
            }
            case 7 -> {
                // Kind 7 opens a record's PDF from NewStreamingActivity. Slot order here is close
                // view, then activity, then model. This differs from kind 10, where the activity
                // comes first.
                ImageView imageView = (ImageView) first;
                NewStreamingActivity newStreamingActivity = (NewStreamingActivity) second;
                AllRecordModel allRecordModel = (AllRecordModel) third;
                Intrinsics.checkNotNullParameter(imageView, "$close");
                Intrinsics.checkNotNullParameter(newStreamingActivity, "this$0");
                Intrinsics.checkNotNullParameter(allRecordModel, "$allRecordModel");
                // callOnClick runs whatever listener is attached to the close view, and it does so
                // before the PDF opens.
                imageView.callOnClick();
                String pdfLink = allRecordModel.getPdfLink();
                // Both the link and the key are required non-null. A null value throws
                // NullPointerException naming the getter, and openPdf is never called.
                Intrinsics.checkNotNullExpressionValue(pdfLink, "getPdfLink(...)");
                String pdfEncryptionKey = allRecordModel.getPdfEncryptionKey();
                Intrinsics.checkNotNullExpressionValue(pdfEncryptionKey, "getPdfEncryptionKey(...)");
                newStreamingActivity.openPdf(pdfLink, pdfEncryptionKey);
            }
            case 8 -> {
                // Kind 8 buys an offline-center course with its book. The sheet is dismissed, the
                // book flag is set, and an AddressFragment is pushed with the order details as
                // arguments.
                OfflineCenterCoursesActivity offlineCenterCoursesActivity = (OfflineCenterCoursesActivity) first;
                BottomSheetDialog bottomSheetDialog3 = (BottomSheetDialog) second;
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) third;
                Objects.requireNonNull(offlineCenterCoursesActivity);
                bottomSheetDialog3.dismiss();
                offlineCenterCoursesActivity.isBookSelected = 1;
                Bundle bundle2 = new Bundle();
                // The string id is parsed to an int. For example, "42" gives 42, but a non-numeric
                // or null id throws NumberFormatException before the fragment is built.
                bundle2.putInt("id", Integer.parseInt(offlineCenterCourseModel.getId()));
                // itemType is the literal 1 here, whereas kind 9 takes the key from
                // PurchaseType.Course.
                bundle2.putInt("itemType", 1);
                bundle2.putString("courseName", offlineCenterCourseModel.getCourseName());
                bundle2.putString("amount", offlineCenterCourseModel.getPrice());
                // The book amount is the book's discounted price. If getBook returns null, this
                // throws NullPointerException.
                bundle2.putString("bookAmount", offlineCenterCourseModel.getBook().getDiscountPrice());
                // This always passes 1, because the flag was assigned just above. The activity
                // label string tells the fragment which screen launched it.
                bundle2.putInt("isBookSelected", offlineCenterCoursesActivity.isBookSelected);
                bundle2.putString("activity", "OfflineCenterCoursesActivity");
                AddressFragment addressFragment = new AddressFragment();
                addressFragment.setArguments(bundle2);
                // The container is prepared before the transaction begins, and the new transaction
                // is stored on the activity's own field.
                offlineCenterCoursesActivity.prepareContainer();
                FragmentManager fragmentManager = offlineCenterCoursesActivity.fragmentManager;
                offlineCenterCoursesActivity.fragmentTransaction = fragmentManager.beginTransaction();
                // adds the fragment to the container
                offlineCenterCoursesActivity.fragmentTransaction.add(R.id.offlineCenterFragmentLayout, addressFragment, "BOOK_ORDER_DETAIL");
                // The back-stack entry uses the same tag as the fragment, so pressing back pops
                // the address fragment and shows the course list again.
                offlineCenterCoursesActivity.fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
                offlineCenterCoursesActivity.fragmentTransaction.commit();
            }
            case 9 -> {
                // Kind 9 is the slider-course version of kind 8. Here the flag is set before the
                // sheet is dismissed, the amount comes from the activity's coursePrice formatted
                // by AppUtils rather than from the model, and the whole course model is passed as
                // a Serializable.
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) first;
                BottomSheetDialog bottomSheetDialog4 = (BottomSheetDialog) second;
                CourseModel courseModel2 = (CourseModel) third;
                sliderCourseActivity.isBookSelected = 1;
                bottomSheetDialog4.dismiss();
                Bundle bundle3 = new Bundle();
                // As in kind 8, a non-numeric course id throws NumberFormatException here.
                bundle3.putInt("id", Integer.parseInt(courseModel2.getId()));
                bundle3.putInt("itemType", PurchaseType.Course.getKey());
                bundle3.putString("courseName", courseModel2.getCourseName());
                bundle3.putString("amount", AppUtils.formatPrice(sliderCourseActivity.coursePrice));
                bundle3.putInt("isBookSelected", sliderCourseActivity.isBookSelected);
                bundle3.putString("activity", "SliderCourseActivity");
                bundle3.putSerializable("courseModel", courseModel2);
                AddressFragment addressFragment2 = new AddressFragment();
                addressFragment2.setArguments(bundle3);
                // The activity's showFragment performs the display, instead of this listener
                // building a transaction itself.
                sliderCourseActivity.showFragment(addressFragment2);
            }
            case 10 -> {
                // Kind 10 opens the second PDF of a record on StreamingActivity. Unlike kinds 7,
                // 14 and 16, the second link and key are passed to openPdf2 without null checks.
                StreamingActivity streamingActivity = (StreamingActivity) first;
                ImageView imageView2 = (ImageView) second;
                AllRecordModel allRecordModel2 = (AllRecordModel) third;
                Objects.requireNonNull(streamingActivity);
                imageView2.callOnClick();
                streamingActivity.openPdf2(allRecordModel2.getPdfLink2(), allRecordModel2.getPdf2EncryptionKey());
            }
            case 11 -> {
                // Kind 11 handles the button of the test-result dialog. It is built by the
                // three-argument constructor, which puts the dialog in third, the button in first
                // and the activity in second.
                Dialog dialog3 = (Dialog) third;
                // The Button is held as a TextView, because only its label is read.
                TextView textView = (Button) first;
                TestOmrMainActivity testOmrMainActivity = (TestOmrMainActivity) second;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                Intrinsics.checkNotNullParameter(testOmrMainActivity, "this$0");
                dialog3.dismiss();
                // The dialog is dismissed first. The branch is then chosen by comparing the
                // button's label with the view_result string: a match fetches the OMR result, and
                // any other label shows a "declared soon" message and finishes the activity.
                if (Intrinsics.areEqual(textView.getText(), AppUtils.getString(R.string.view_result))) {
                    TestOmrViewModel testOmrViewModel = testOmrMainActivity.testOmrViewModel;
                    // If testOmrViewModel was never assigned, an
                    // UninitializedPropertyAccessException is thrown and no request is sent, even
                    // though the dialog is already closed.
                    if (testOmrViewModel != null) {
                        testOmrViewModel.getTestOmrWithUrl(testOmrMainActivity, false);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                        throw null;
                    }
                }
                else {
                    Toast.makeText(testOmrMainActivity, testOmrMainActivity.getResources().getString(R.string.result_would_be_declared_soon), 1).show();
                    testOmrMainActivity.finish();
                }
            }
            case 12 -> {
                // Kind 12 submits a teacher rating from the rating dialog in
                // VideoDoubtPlayerActivity. second holds the chosen rating, and third is the
                // dialog.
                VideoDoubtPlayerActivity videoDoubtPlayerActivity = (VideoDoubtPlayerActivity) first;
                ScrollState scrollState = (ScrollState) second;
                Dialog dialog4 = (Dialog) third;
                Intrinsics.checkNotNullParameter(videoDoubtPlayerActivity, "this$0");
                Intrinsics.checkNotNullParameter(scrollState, "$userRating");
                Intrinsics.checkNotNullParameter(dialog4, "$ratingDialog");
                CourseLiveDoubtsViewModel courseLiveDoubtsViewModel = videoDoubtPlayerActivity.courseLiveDoubtsViewModel;
                if (courseLiveDoubtsViewModel != null) {
                    // The rating is sent as text. For example, a value of 4 becomes "4".
                    String rating = String.valueOf(scrollState.value);
                    VideoDoubtUserDataModel doubtUserData = videoDoubtPlayerActivity.doubtUserData;
                    // doubtUserData must be set before the click, or checkNotNull throws
                    // NullPointerException. It supplies both the accepting teacher's id and the
                    // doubt key.
                    Intrinsics.checkNotNull(doubtUserData);
                    String teacherId = String.valueOf(doubtUserData.getAcceptedByTeacherId());
                    VideoDoubtUserDataModel doubtUserData2 = videoDoubtPlayerActivity.doubtUserData;
                    Intrinsics.checkNotNull(doubtUserData2);
                    // The request is posted first, and the dialog closes only afterwards. If the
                    // view model is missing, the exception below is thrown and the dialog stays
                    // open.
                    courseLiveDoubtsViewModel.postTeacherRating(videoDoubtPlayerActivity, rating, teacherId, doubtUserData2.getDoubtKey());
                    dialog4.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("courseLiveDoubtsViewModel");
                throw null;
            }
            case 13 -> {
                // Kind 13 handles the PDF option on VideoDownloadActivity. The slot order is
                // activity, close view, model. It runs the close view's listener, then opens the
                // first PDF link with its key.
                VideoDownloadActivity videoDownloadActivity = (VideoDownloadActivity) first;
                ImageView imageView3 = (ImageView) second;
                AllRecordModel allRecordModel3 = (AllRecordModel) third;
                Objects.requireNonNull(videoDownloadActivity);
                imageView3.callOnClick();
                videoDownloadActivity.openPdf(allRecordModel3.getPdfLink(), allRecordModel3.getPdfEncryptionKey());
            }
            case 14 -> {
                // Kind 14 is identical to kind 7 but targets WebViewPlayerActivity. Null link or
                // key values throw before openPdf is called.
                ImageView imageView4 = (ImageView) first;
                WebViewPlayerActivity webViewPlayerActivity = (WebViewPlayerActivity) second;
                AllRecordModel allRecordModel4 = (AllRecordModel) third;
                Intrinsics.checkNotNullParameter(imageView4, "$close");
                Intrinsics.checkNotNullParameter(webViewPlayerActivity, "this$0");
                Intrinsics.checkNotNullParameter(allRecordModel4, "$allRecordModel");
                imageView4.callOnClick();
                String pdfLink2 = allRecordModel4.getPdfLink();
                Intrinsics.checkNotNullExpressionValue(pdfLink2, "getPdfLink(...)");
                String pdfEncryptionKey2 = allRecordModel4.getPdfEncryptionKey();
                Intrinsics.checkNotNullExpressionValue(pdfEncryptionKey2, "getPdfEncryptionKey(...)");
                webViewPlayerActivity.openPdf(pdfLink2, pdfEncryptionKey2);
            }
            case 15 -> {
                // Kind 15 mirrors kind 1 for WebViewPlayerActivityLiveNew. It selects the second
                // option and sets element 0 of the flag array.
                WebViewPlayerActivityLiveNew webViewPlayerActivityLiveNew = (WebViewPlayerActivityLiveNew) first;
                String str4 = (String) second;
                Boolean[] boolArr5 = (Boolean[]) third;
                webViewPlayerActivityLiveNew.optionsBinding.firstOption.setBackgroundColor(-1);
                webViewPlayerActivityLiveNew.optionsBinding.secondOption.setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                str4.equals(webViewPlayerActivityLiveNew.optionsBinding.secondOption.getText().toString());
                boolArr5[0] = true;
            }
            case 16 -> {
                // Kind 16 is identical to kind 7 but targets WebViewPlayerActivityNew.
                ImageView imageView5 = (ImageView) first;
                WebViewPlayerActivityNew webViewPlayerActivityNew = (WebViewPlayerActivityNew) second;
                AllRecordModel allRecordModel5 = (AllRecordModel) third;
                Intrinsics.checkNotNullParameter(imageView5, "$close");
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew, "this$0");
                Intrinsics.checkNotNullParameter(allRecordModel5, "$allRecordModel");
                imageView5.callOnClick();
                String pdfLink3 = allRecordModel5.getPdfLink();
                Intrinsics.checkNotNullExpressionValue(pdfLink3, "getPdfLink(...)");
                String pdfEncryptionKey3 = allRecordModel5.getPdfEncryptionKey();
                Intrinsics.checkNotNullExpressionValue(pdfEncryptionKey3, "getPdfEncryptionKey(...)");
                webViewPlayerActivityNew.openPdf(pdfLink3, pdfEncryptionKey3);
            }
            case 17 -> {
                // Kind 17 opens a study-material link from a StudyAdapter row. PDF links open in
                // the in-app viewer, and all other links go to the system.
                StudyAdapter studyAdapter = (StudyAdapter) first;
                StudyModel studyModel = (StudyModel) second;
                StudyAdapter.StudyViewHolder studyViewHolder = (StudyAdapter.StudyViewHolder) third;
                Objects.requireNonNull(studyAdapter);
                // The check is a case-sensitive suffix test. "notes/a.pdf" opens the in-app
                // viewer, while "notes/a.PDF" or a link with a query after ".pdf" goes to the
                // system VIEW intent below.
                if (studyModel.getPdfLink().endsWith(".pdf")) {
                    ((Button) studyViewHolder.views.button).setEnabled(false);
                    // The no-argument Handler binds to the calling thread's Looper, which for a
                    // click callback is the main thread.
                    new Handler().postDelayed(new androidx.activity.DelayedStep(studyViewHolder, 29), 2500L);
                    // The title, url and save flag extras come straight from the model, so the
                    // viewer receives the model's save_flag value unchanged.
                    Intent intent2 = new Intent(studyAdapter.activity, PdfViewerActivity.class);
                    intent2.putExtra("title", studyModel.getTitle());
                    intent2.putExtra("url", studyModel.getPdfLink());
                    intent2.putExtra("save_flag", studyModel.getSaveFlag());
                    studyAdapter.activity.startActivity(intent2);
                    return;
                }
                // Non-PDF links use an implicit ACTION_VIEW intent. If no installed app can handle
                // the URI, startActivity throws ActivityNotFoundException.
                studyAdapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(studyModel.getPdfLink())));
            }
            case 18 -> {
                // Kind 18 handles a tap on a home slider card. The typeflag string is parsed again
                // at each step of the chain to pick the screen. Flags 1 to 8, 10, 11 and 20 are
                // handled, and any other number does nothing.
                SliderModel sliderModel = (SliderModel) first;
                SliderItemBinding sliderItemBinding = (SliderItemBinding) second;
                CardSliderAdapter cardSliderAdapter = (CardSliderAdapter) third;
                Intrinsics.checkNotNullParameter(sliderModel, "$model");
                Intrinsics.checkNotNullParameter(sliderItemBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(cardSliderAdapter, "this$0");
                // A null or empty typeflag skips the whole chain silently. A non-numeric flag
                // throws NumberFormatException at the first parseInt.
                if (!AppUtils.isNullOrEmpty(sliderModel.getTypeflag())) {
                    String typeflag = sliderModel.getTypeflag();
                    Intrinsics.checkNotNullExpressionValue(typeflag, "getTypeflag(...)");
                    if (Integer.parseInt(typeflag) == 1) {
                        // Flag 1 opens the slider course screen with the type, item id and url,
                        // and marks the launch as not coming from a notification.
                        Intent intent3 = new Intent(sliderItemBinding.getRoot().getContext(), SliderCourseActivity.class);
                        intent3.putExtra("type", sliderModel.getTypeflag());
                        intent3.putExtra("id", sliderModel.getItemid());
                        intent3.putExtra("url", sliderModel.getUrl());
                        intent3.putExtra("is_notification", false);
                        sliderItemBinding.getRoot().getContext().startActivity(intent3);
                    }
                    else {
                        String typeflag1 = sliderModel.getTypeflag();
                        Intrinsics.checkNotNullExpressionValue(typeflag1, "getTypeflag(...)");
                        if (Integer.parseInt(typeflag1) == 2) {
                            // Flag 2 opens the test-series screen. It receives no url extra.
                            Intent intent4 = new Intent(sliderItemBinding.getRoot().getContext(), SliderTestSeriesActivity.class);
                            intent4.putExtra("type", sliderModel.getTypeflag());
                            intent4.putExtra("id", sliderModel.getItemid());
                            intent4.putExtra("is_notification", false);
                            sliderItemBinding.getRoot().getContext().startActivity(intent4);
                        }
                        else {
                            String typeflag2 = sliderModel.getTypeflag();
                            Intrinsics.checkNotNullExpressionValue(typeflag2, "getTypeflag(...)");
                            if (Integer.parseInt(typeflag2) == 3) {
                                // Flag 3 plays the slider's url in the video player, passing
                                // is_slider=true so that screen knows its source.
                                Intent intent5 = new Intent(sliderItemBinding.getRoot().getContext(), YoutubePlayer2Activity.class);
                                intent5.putExtra("title", sliderModel.getTitle());
                                intent5.putExtra("url", sliderModel.getUrl());
                                intent5.putExtra("is_notification", false);
                                intent5.putExtra("is_slider", true);
                                sliderItemBinding.getRoot().getContext().startActivity(intent5);
                            }
                            else {
                                String typeflag3 = sliderModel.getTypeflag();
                                Intrinsics.checkNotNullExpressionValue(typeflag3, "getTypeflag(...)");
                                if (Integer.parseInt(typeflag3) == 4) {
                                    // Flag 4 opens the course list with no extras.
                                    Intent intent6 = new Intent(sliderItemBinding.getRoot().getContext(), CourseActivity.class);
                                    sliderItemBinding.getRoot().getContext().startActivity(intent6);
                                }
                                else {
                                    String typeflag4 = sliderModel.getTypeflag();
                                    Intrinsics.checkNotNullExpressionValue(typeflag4, "getTypeflag(...)");
                                    if (Integer.parseInt(typeflag4) == 5) {
                                        // Flag 5 needs a url. Empty or null urls show "Empty Url"
                                        // instead of launching anything.
                                        if (!AppUtils.isNullOrEmpty(sliderModel.getUrl())) {
                                            String url = sliderModel.getUrl();
                                            Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
                                            Intent intent7;
                                            // The match is a case-sensitive substring test on the
                                            // url. Matching urls leave the app through an
                                            // ACTION_VIEW intent, and all others load in the
                                            // in-app WebViewActivity.
                                            if (StringsKt.contains(url, "amazon.in", false)) {
                                                intent7 = new Intent("android.intent.action.VIEW");
                                                intent7.setData(Uri.parse(sliderModel.getUrl()));
                                            }
                                            else {
                                                intent7 = new Intent(sliderItemBinding.getRoot().getContext(), WebViewActivity.class);
                                                intent7.putExtra("url", sliderModel.getUrl());
                                                intent7.putExtra("is_notification", false);
                                            }
                                            sliderItemBinding.getRoot().getContext().startActivity(intent7);
                                        }
                                        else {
                                            Toast.makeText(sliderItemBinding.getRoot().getContext(), "Empty Url", 0).show();
                                        }
                                    }
                                    else {
                                        String typeflag5 = sliderModel.getTypeflag();
                                        Intrinsics.checkNotNullExpressionValue(typeflag5, "getTypeflag(...)");
                                        if (Integer.parseInt(typeflag5) == 6) {
                                            // Flag 6 opens the live player for the slider's
                                            // special class. getSpecialClass must be non-null, or
                                            // the first extra throws NullPointerException. Quality
                                            // selection is forced off.
                                            Intent intent8 = new Intent(sliderItemBinding.getRoot().getContext(), ExoLiveActivity.class);
                                            intent8.putExtra("url", sliderModel.getSpecialClass().getFileLink());
                                            intent8.putExtra("isPremiere", sliderModel.getSpecialClass().getIsPremiere());
                                            intent8.putExtra("chatID", sliderModel.getSpecialClass().getRecordingSchedule());
                                            intent8.putExtra("title", sliderModel.getSpecialClass().getTitle());
                                            intent8.putExtra("image", sliderModel.getSpecialClass().getThumbnail());
                                            intent8.putExtra("courseID", sliderModel.getSpecialClass().getCourseId());
                                            intent8.putExtra("liveCourseID", sliderModel.getSpecialClass().getVideoId());
                                            intent8.putExtra("isVideoSeekable", sliderModel.getSpecialClass().getLiveRewindEnable());
                                            intent8.putExtra("ytFlag", sliderModel.getSpecialClass().getYtFlag());
                                            intent8.putExtra("specialClass", true);
                                            intent8.putExtra("qualitySelectionEnabled", false);
                                            intent8.putExtra("live_quiz_id", sliderModel.getSpecialClass().getLiveQuizId());
                                            intent8.putExtra("specialCourseModel", sliderModel.getSpecialClass().getSpecialCourse());
                                            intent8.putExtra("mainModel", sliderModel.getSpecialClass());
                                            sliderItemBinding.getRoot().getContext().startActivity(intent8);
                                        }
                                        else {
                                            String typeflag6 = sliderModel.getTypeflag();
                                            Intrinsics.checkNotNullExpressionValue(typeflag6, "getTypeflag(...)");
                                            if (Integer.parseInt(typeflag6) == 7) {
                                                // Flag 7 uses the adapter's useFolderExplore setting
                                                // to choose between the two folder-course screens.
                                                // Both receive the item id.
                                                Intent intent9 = cardSliderAdapter.useFolderExplore ? new Intent(sliderItemBinding.getRoot().getContext(), FolderCourseExploreActivity.class) : new Intent(sliderItemBinding.getRoot().getContext(), FolderNewCourseDetailActivity.class);
                                                intent9.putExtra("id", sliderModel.getItemid());
                                                sliderItemBinding.getRoot().getContext().startActivity(intent9);
                                            }
                                            else {
                                                String typeflag7 = sliderModel.getTypeflag();
                                                Intrinsics.checkNotNullExpressionValue(typeflag7, "getTypeflag(...)");
                                                if (Integer.parseInt(typeflag7) == 8) {
                                                    Context context = sliderItemBinding.getRoot().getContext();
                                                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                                    String tileType = sliderModel.getTileType();
                                                    Intrinsics.checkNotNullExpressionValue(tileType, "getTileType(...)");
                                                    // Flag 8 lets TileType build the intent from the
                                                    // tile type string, and this code launches whatever
                                                    // intent it returns.
                                                    sliderItemBinding.getRoot().getContext().startActivity(
                                                            TileType.INSTANCE.getTileActivity(context, tileType));
                                                }
                                                else {
                                                    String typeflag8 = sliderModel.getTypeflag();
                                                    Intrinsics.checkNotNullExpressionValue(typeflag8, "getTypeflag(...)");
                                                    if (Integer.parseInt(typeflag8) == 10) {
                                                        // Flag 10 opens study material with no extras,
                                                        // unlike flag 20's book-only mode below.
                                                        Intent intent10 = new Intent(sliderItemBinding.getRoot().getContext(), StudyMaterialActivity.class);
                                                        sliderItemBinding.getRoot().getContext().startActivity(intent10);
                                                    }
                                                    else {
                                                        String typeflag9 = sliderModel.getTypeflag();
                                                        Intrinsics.checkNotNullExpressionValue(typeflag9, "getTypeflag(...)");
                                                        if (Integer.parseInt(typeflag9) == 11) {
                                                            Intent intent11 = new Intent(sliderItemBinding.getRoot().getContext(), PDFNotesDynamicActivity.class);
                                                            intent11.putExtra("is_notification", false);
                                                            sliderItemBinding.getRoot().getContext().startActivity(intent11);
                                                        }
                                                        else {
                                                            String typeflag10 = sliderModel.getTypeflag();
                                                            Intrinsics.checkNotNullExpressionValue(typeflag10, "getTypeflag(...)");
                                                            if (Integer.parseInt(typeflag10) == 20) {
                                                                Intent intent12;
                                                                // Flag 20 with item id "0" opens study material in
                                                                // book-only mode. Any other id, null included, opens
                                                                // the store for that id.
                                                                if (Intrinsics.areEqual("0", sliderModel.getItemid())) {
                                                                    intent12 = new Intent(sliderItemBinding.getRoot().getContext(), StudyMaterialActivity.class);
                                                                    intent12.putExtra("isBook", false);
                                                                    intent12.putExtra("categorizedBook", false);
                                                                    intent12.putExtra("onlyBook", true);
                                                                }
                                                                else {
                                                                    intent12 = new Intent(sliderItemBinding.getRoot().getContext(), StoreActivity.class);
                                                                    intent12.putExtra("id", sliderModel.getItemid());
                                                                    intent12.putExtra("is_notification", false);
                                                                }
                                                                sliderItemBinding.getRoot().getContext().startActivity(intent12);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            case 19 -> {
                // Kind 19 reports a pricing-plan tap. It sends the adapter's course together with
                // the tapped plan to the adapter's listener. A null plan throws
                // NullPointerException first.
                PricingPlanItemBinding pricingPlanItemBinding = (PricingPlanItemBinding) first;
                PricingPlansAdapter pricingPlansAdapter = (PricingPlansAdapter) second;
                CoursePricingPlansModel coursePricingPlansModel = (CoursePricingPlansModel) third;
                Intrinsics.checkNotNullParameter(pricingPlanItemBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(pricingPlansAdapter, "this$0");
                PricingPlansAdapter.PlanSelectionListener planSelectionListener = pricingPlansAdapter.listener;
                CourseModel courseModel7 = pricingPlansAdapter.courseModel;
                Intrinsics.checkNotNull(coursePricingPlansModel);
                planSelectionListener.onPricingPlanSelected(courseModel7, coursePricingPlansModel);
            }
            case 20 -> {
                // Kind 20 handles a tap on a course card. Only an allowPayment value of exactly
                // "0" blocks the click with a toast. Null, empty, "1" or any other value passes
                // the course to the adapter's click handler.
                CourseModel courseModel3 = (CourseModel) first;
                CourseCardBinding courseCardBinding = (CourseCardBinding) second;
                CourseAdapter2 courseAdapter2 = (CourseAdapter2) third;
                Intrinsics.checkNotNullParameter(courseModel3, "$course");
                Intrinsics.checkNotNullParameter(courseCardBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(courseAdapter2, "this$0");
                if (AppUtils.isNullOrEmpty(courseModel3.getAllowPayment()) || !Intrinsics.areEqual(courseModel3.getAllowPayment(), "0")) {
                    courseAdapter2.handler.onCourseClick(courseModel3);
                }
                else {
                    Toast.makeText(((CardView) courseCardBinding.cardView).getContext(), "Payment is disabled for this Course", 0).show();
                }
            }
            case 21 -> {
                // Kind 21 handles an image tap in ImageAdapter. A locked image shows a purchase
                // prompt and stops there. An unlocked one opens full screen.
                ImageAdapter imageAdapter = (ImageAdapter) first;
                AllRecordModel allRecordModel6 = (AllRecordModel) second;
                PlayerSettingsBinding playerSettingsBinding = (PlayerSettingsBinding) third;
                Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(allRecordModel6, "$model");
                Intrinsics.checkNotNullParameter(playerSettingsBinding, "$this_apply");
                if (imageAdapter.isLocked(allRecordModel6)) {
                    Toast.makeText(imageAdapter.context, "You have to purchase the course to see this image", 0).show();
                    return;
                }
                Intent intent13 = new Intent(playerSettingsBinding.getRelativeRoot().getContext(), FullImageViewActivity.class);
                intent13.putExtra("image", allRecordModel6.getThumbnail());
                // The showDownload extra is added only when the adapter allows downloads.
                // Otherwise the viewer gets no such extra at all.
                if (imageAdapter.allowDownload) {
                    intent13.putExtra("showDownload", true);
                }
                playerSettingsBinding.getRelativeRoot().getContext().startActivity(intent13);
            }
            case 22 -> {
                // Kind 22 buys a folder course from CourseDetailAdapter. A purchase notification
                // is saved before the adapter listener is called with the course, its id and the
                // purchase type.
                CourseCardBinding courseCardBinding2 = (CourseCardBinding) first;
                CourseModel courseModel4 = (CourseModel) second;
                CourseDetailAdapter courseDetailAdapter = (CourseDetailAdapter) third;
                Intrinsics.checkNotNullParameter(courseCardBinding2, "$this_apply");
                Intrinsics.checkNotNullParameter(courseModel4, "$course");
                Intrinsics.checkNotNullParameter(courseDetailAdapter, "this$0");
                // The card view's context is used to save the notification.
                Context context3 = ((CardView) courseCardBinding2.cardView).getContext();
                String courseName = courseModel4.getCourseName();
                // Name, id, thumbnail and test-series id must be non-null, or NullPointerException
                // is thrown before anything is saved. Price, price without GST and MRP are passed
                // through unchecked.
                Intrinsics.checkNotNullExpressionValue(courseName, "getCourseName(...)");
                String id = courseModel4.getId();
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                String courseThumbnail = courseModel4.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail, "getCourseThumbnail(...)");
                String price = courseModel4.getPrice();
                String priceWithoutGst = courseModel4.getPriceWithoutGst();
                String mrp = courseModel4.getMrp();
                String testSeriesId = courseModel4.getTest_series_id();
                Intrinsics.checkNotNullExpressionValue(testSeriesId, "getTest_series_id(...)");
                PurchaseType type = PurchaseType.FolderCourse;
                AppUtils.savePurchaseNotification(context3, new PurchaseNotificationModel(courseName, id, courseThumbnail, price, priceWithoutGst, mrp, testSeriesId, type));
                // The purchase type reaches the listener as the decimal string of
                // PurchaseType.FolderCourse's key.
                courseDetailAdapter.listener.onPurchase(courseModel4, courseModel4.getId(), String.valueOf(type.getKey()));
            }
            case 23 -> {
                JobAdapter jobAdapter = (JobAdapter) first;
                JobNotification jobNotification = (JobNotification) second;
                JobAdapter.JobViewHolder jobViewHolder = (JobAdapter.JobViewHolder) third;
                Objects.requireNonNull(jobAdapter);
                if (!AppUtils.isNullOrEmpty(jobNotification.getLink())) {
                    if (jobNotification.getLink().contains(".pdf")) {
                        Intent intent14 = new Intent(jobAdapter.activity, PdfViewerActivity.class);
                        intent14.putExtra("url", jobNotification.getLink());
                        intent14.putExtra("title", jobNotification.getTitle());
                        intent14.putExtra("save_flag", "0");
                        jobAdapter.activity.startActivity(intent14);
                    }
                    else {
                        FragmentNavigator.show(jobAdapter.activity, R.id.cf_fragment_container, WebViewFragment.newInstance(jobNotification.getLink()), "WebViewFragment");
                    }
                }
                else {
                    Toast.makeText(jobViewHolder.views.getRoot().getContext(), "Url is empty", 0).show();
                }
            }
            case 24 -> {
                // Kind 24 repeats kind 22 for FolderCourseAdapter. The context comes from the root
                // view, and the notification, null checks and listener call are the same.
                CourseViewBinding courseViewBinding = (CourseViewBinding) first;
                CourseModel courseModel5 = (CourseModel) second;
                FolderCourseAdapter folderCourseAdapter = (FolderCourseAdapter) third;
                Intrinsics.checkNotNullParameter(courseViewBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(courseModel5, "$course");
                Intrinsics.checkNotNullParameter(folderCourseAdapter, "this$0");
                Context context4 = courseViewBinding.getRoot().getContext();
                String courseName2 = courseModel5.getCourseName();
                Intrinsics.checkNotNullExpressionValue(courseName2, "getCourseName(...)");
                String id2 = courseModel5.getId();
                Intrinsics.checkNotNullExpressionValue(id2, "getId(...)");
                String courseThumbnail2 = courseModel5.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail2, "getCourseThumbnail(...)");
                String price2 = courseModel5.getPrice();
                String priceWithoutGst2 = courseModel5.getPriceWithoutGst();
                String mrp2 = courseModel5.getMrp();
                String testSeriesId2 = courseModel5.getTest_series_id();
                Intrinsics.checkNotNullExpressionValue(testSeriesId2, "getTest_series_id(...)");
                PurchaseType type2 = PurchaseType.FolderCourse;
                AppUtils.savePurchaseNotification(
                        context4,
                        new PurchaseNotificationModel(
                                courseName2,
                                id2,
                                courseThumbnail2,
                                price2,
                                priceWithoutGst2,
                                mrp2,
                                testSeriesId2,
                                type2));
                folderCourseAdapter.listener.onPurchase(courseModel5, courseModel5.getId(), String.valueOf(type2.getKey()));
            }
            case 25 -> {
                // Kind 25 selects a quiz. The listener is notified first, then the button label
                // changes to reattempt when checkattempt is 1. A non-numeric or null checkattempt
                // throws NumberFormatException after the listener has already run.
                QuizAdapter quizAdapter = (QuizAdapter) first;
                QuizTitleModel quizTitleModel = (QuizTitleModel) second;
                QuizAdapter.QuizViewHolder quizViewHolder = (QuizAdapter.QuizViewHolder) third;
                quizAdapter.listener.onQuizSelected(quizTitleModel);
                if (Integer.parseInt(quizTitleModel.getCheckattempt()) == 1) {
                    quizViewHolder.views.actionButton.setText(AppUtils.getString(R.string.reattempt));
                }
            }
            case 26 -> {
                // Kind 26 opens a recorded video. It updates view counts only if a record listener
                // is set, always marks the record watched, runs the close view's listener, and
                // then starts the player with no extras.
                RecordAdapter recordAdapter = (RecordAdapter) first;
                AllRecordModel allRecordModel7 = (AllRecordModel) second;
                ImageView imageView6 = (ImageView) third;
                Intrinsics.checkNotNullParameter(recordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(allRecordModel7, "$model");
                Intrinsics.checkNotNullParameter(imageView6, "$close");
                RecordListener recordListener = recordAdapter.recordListener;
                if (recordListener != null) {
                    recordListener.updateVideoViews(allRecordModel7.getId(), allRecordModel7.getYtFlag());
                }
                recordAdapter.recordCallback.markWatched(allRecordModel7);
                imageView6.callOnClick();
                recordAdapter.activity.startActivity(new Intent(recordAdapter.activity, PlayerRecordYoutube2Activity.class));
            }
            case 27 -> {
                // Kind 27 handles a course click from CourseClickHandler. second is the screen's
                // context, and only CourseActivity and MainActivity receive an action.
                CourseModel courseModel6 = (CourseModel) first;
                Context context2 = (Context) second;
                Intrinsics.checkNotNullParameter((CourseClickHandler) third, "this$0");
                // An isPaid value of "1" opens the course directly. A context that is neither of
                // the two activities does nothing in that case.
                if (Intrinsics.areEqual("1", courseModel6.getIsPaid())) {
                    if (context2 instanceof CourseActivity) {
                        ((CourseActivity) context2).openCourse(courseModel6);
                    }
                    else if (context2 instanceof MainActivity) {
                        ((MainActivity) context2).openCourse(courseModel6);
                    }
                }
                else {
                    // Unpaid path: the context must be non-null. A purchase notification of type
                    // Course is saved before any pricing screen opens.
                    Intrinsics.checkNotNull(context2);
                    String courseName3 = courseModel6.getCourseName();
                    Intrinsics.checkNotNullExpressionValue(courseName3, "getCourseName(...)");
                    String id3 = courseModel6.getId();
                    Intrinsics.checkNotNullExpressionValue(id3, "getId(...)");
                    String courseThumbnail3 = courseModel6.getCourseThumbnail();
                    Intrinsics.checkNotNullExpressionValue(courseThumbnail3, "getCourseThumbnail(...)");
                    String price3 = courseModel6.getPrice();
                    String priceWithoutGst3 = courseModel6.getPriceWithoutGst();
                    String mrp3 = courseModel6.getMrp();
                    String testSeriesId3 = courseModel6.getTest_series_id();
                    Intrinsics.checkNotNullExpressionValue(testSeriesId3, "getTest_series_id(...)");
                    AppUtils.savePurchaseNotification(context2, new PurchaseNotificationModel(courseName3, id3, courseThumbnail3, price3, priceWithoutGst3, mrp3, testSeriesId3, PurchaseType.Course));
                    String price = courseModel6.getPrice();
                    Intrinsics.checkNotNullExpressionValue(price, "getPrice(...)");
                    // The price must parse as an int, so a value such as "199.00" throws
                    // NumberFormatException. A negative price with isPaid "0", for example "-1",
                    // shows the invalid-price toast. "499" moves on to pricing.
                    if (Integer.parseInt(price) < 0 && Intrinsics.areEqual("0", courseModel6.getIsPaid())) {
                        Toast.makeText(context2, context2.getResources().getString(R.string.price_invalid), 0).show();
                    }
                    else if (context2 instanceof CourseActivity) {
                        CourseActivity courseActivity = (CourseActivity) context2;
                        // With no pricing plans, the single-price screen opens with "-1" as its
                        // second argument. Otherwise the plan list opens. MainActivity is handled
                        // the same way below.
                        if (AppUtils.isEmptyList(courseModel6.getPricingPlans())) {
                            courseActivity.openPricing(courseModel6, "-1");
                        }
                        else {
                            courseActivity.openPricingPlans(courseModel6);
                        }
                    }
                    else if (context2 instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) context2;
                        if (AppUtils.isEmptyList(courseModel6.getPricingPlans())) {
                            mainActivity.openPricing(courseModel6, "-1");
                        }
                        else {
                            mainActivity.openPricingPlans(courseModel6);
                        }
                    }
                }
            }
            case 28 -> {
                // Kind 28 toggles a bookmark on a stock item. Glide swaps the icon to show the new
                // state, and the listener receives the new state, the item and whether selection
                // mode is on.
                BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) first;
                StockItemBinding stockItemBinding = (StockItemBinding) second;
                StockTrackerDataModel stockTrackerDataModel = (StockTrackerDataModel) third;
                Intrinsics.checkNotNullParameter(bookmarkAdapter, "this$0");
                Intrinsics.checkNotNullParameter(stockItemBinding, "$this_apply");
                Unit result = null;
                // Outside selection mode, a null or empty items list means nothing happens at all:
                // no icon change and no callback.
                if (!bookmarkAdapter.selectionMode) {
                    if (!AppUtils.isEmptyList(bookmarkAdapter.items)) {
                        List<StockTrackerDataModel> list2 = bookmarkAdapter.items;
                        Intrinsics.checkNotNull(list2);
                        // An item already in the list is un-bookmarked (false), and any other item
                        // is bookmarked (true). Membership uses the model's equals.
                        if (list2.contains(stockTrackerDataModel)) {
                            Glide.with(stockItemBinding.getRoot().getContext()).load(Integer.valueOf(R.drawable.ic_un_bookmark)).into(stockItemBinding.icon);
                            BookmarkAdapter.BookmarkListener bookmarkListener = bookmarkAdapter.listener;
                            Intrinsics.checkNotNull(stockTrackerDataModel);
                            bookmarkListener.onBookmarkToggled(false, stockTrackerDataModel, false);
                        }
                        else {
                            Glide.with(stockItemBinding.getRoot().getContext()).load(Integer.valueOf(R.drawable.ic_bookmarked)).into(stockItemBinding.icon);
                            BookmarkAdapter.BookmarkListener bookmarkListener2 = bookmarkAdapter.listener;
                            Intrinsics.checkNotNull(stockTrackerDataModel);
                            bookmarkListener2.onBookmarkToggled(true, stockTrackerDataModel, false);
                        }
                    }
                }
                else {
                    // In selection mode, the same toggle runs whenever the list is non-null, even
                    // if it is empty. In that case contains is false, so the item is bookmarked.
                    List<StockTrackerDataModel> list3 = bookmarkAdapter.items;
                    if (list3 != null) {
                        if (list3.contains(stockTrackerDataModel)) {
                            Glide.with(stockItemBinding.getRoot().getContext()).load(Integer.valueOf(R.drawable.ic_un_bookmark)).into(stockItemBinding.icon);
                            BookmarkAdapter.BookmarkListener bookmarkListener3 = bookmarkAdapter.listener;
                            Intrinsics.checkNotNull(stockTrackerDataModel);
                            bookmarkListener3.onBookmarkToggled(false, stockTrackerDataModel, true);
                        }
                        else {
                            Glide.with(stockItemBinding.getRoot().getContext()).load(Integer.valueOf(R.drawable.ic_bookmarked)).into(stockItemBinding.icon);
                            BookmarkAdapter.BookmarkListener bookmarkListener4 = bookmarkAdapter.listener;
                            Intrinsics.checkNotNull(stockTrackerDataModel);
                            bookmarkListener4.onBookmarkToggled(true, stockTrackerDataModel, true);
                        }
                        // Marking the result lets the fallback below run only when the list was
                        // null.
                        result = Unit.INSTANCE;
                    }
                    // No bookmark list yet: treat the item as newly bookmarked
                    if (result == null) {
                        Glide.with(stockItemBinding.getRoot().getContext()).load(Integer.valueOf(R.drawable.ic_bookmarked)).into(stockItemBinding.icon);
                        BookmarkAdapter.BookmarkListener bookmarkListener5 = bookmarkAdapter.listener;
                        Intrinsics.checkNotNull(stockTrackerDataModel);
                        bookmarkListener5.onBookmarkToggled(true, stockTrackerDataModel, true);
                    }
                }
            }
            default -> {
                // The default branch serves a PaymentSheetFragment. It sets the book flag to 1
                // before dismissing the sheet and calling proceedWithBook, so proceedWithBook sees
                // the book choice.
                PaymentSheetFragment paymentSheetFragment = (PaymentSheetFragment) first;
                BottomSheetDialog bottomSheetDialog5 = (BottomSheetDialog) second;
                paymentSheetFragment.isBookSelected = 1;
                bottomSheetDialog5.dismiss();
                paymentSheetFragment.proceedWithBook();
            }
        }
    }

    /**
     * Fixed to kind 11. The dialog goes to third, the button to first and the activity to second,
     * matching the casts in that case.
     */
    public PdfOptionClickListener(Dialog dialog, Button button, TestOmrMainActivity testOmrMainActivity) {
        this.kind = 11;
        this.third = dialog;
        this.first = button;
        this.second = testOmrMainActivity;
    }
}
