package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;

import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.DispatchClickListener;
import app.ui2.AppConfig;
import app.util.AppUtils;

/** A folder course opened by id (notification, pop-up, slider): overview and content tabs, and its purchase. */
public class FolderNewCourseDetailActivity extends CoursePurchaseActivity {
    /** 1 while the course's book is chosen on the book sheet. */
    public int bookSelection;
    public int singleBookSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFolderCourse(() -> {
            showFolderCourseTabs(AppUtils.getString(R.string.new_folder_ui_overview_tile),
                    AppUtils.getString(R.string.new_folder_ui_content_tile), AppConfig.folderCourseDemoTitle());
            if (!"1".equals(courseModel.getIsPaid())) {
                showButton(R.id.buy_button, new ClickDispatcher2(this, 10));
            }
        });
    }

    /** After the book sheet: pays for the course, with or without the book. */
    public void continueWithCourse(CourseModel course, StoreOrderModel bookUser) {
        showPaymentDialog(course, bookUser);
    }

    /** Buys the course, offering its add-ons first when it has any. */
    public void purchaseCourse(CourseModel course, String id, String itemType) {
        if (!offerUpSells(course, new DispatchClickListener(this, course, 5))) {
            showPaymentDialog(course, null);
        }
    }

    public void proceedToPayment(CourseModel course, StoreOrderModel bookUser) {
        showPaymentDialog(course, bookUser);
    }

    public void showPaymentDialog(CourseModel course, StoreOrderModel bookUser) {
        showPaymentDialog(course, PurchaseType.FolderCourse, 0, bookSelection == 1 || singleBookSelection == 1 ? 1 : 0);
    }
}
