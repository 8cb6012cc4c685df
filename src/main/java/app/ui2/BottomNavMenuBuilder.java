/*
 * Builds the items of a BottomNavigationView from a list of models. populateMenu sorts the models,
 * clears the menu, moves each model's position up by one and inserts a home model at index 0. It
 * then maps each model's type string to a fixed menu item id and loads an icon resource named
 * after that type. The caller's list is changed in place, so after the call it holds the added
 * home model and the shifted positions.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.tornevo.core.model.BottomNavModel;
import com.tornevo.core.model.BottomNavType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kiran.guruji.R;

import java.util.List;
import java.util.Locale;

import app.util.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.AppLogger;

public final class BottomNavMenuBuilder {

    public final Context context;

    public BottomNavMenuBuilder(Context context) {
        this.context = context;
    }

    /**
     * Precondition: bottomNavModels must be a mutable list, because it is sorted and added to.
     * Calling this twice on the same list inserts a second home model and shifts positions twice;
     * for example, a model at position 2 ends at 4.
     */
    public final void populateMenu(BottomNavigationView navigation, List<BottomNavModel> bottomNavModels) {
        // Sort the input list
        if (bottomNavModels.size() > 1) {
            // Sorting runs before the home model is inserted, so home stays first whatever the
            // comparator does. Lists of zero or one model skip the sort.
            CollectionsKt.sortWith(bottomNavModels, new BottomNavOrderComparator<>());
        }

        // Clearing first makes each call rebuild the menu instead of appending to items left from
        // an earlier call.
        navigation.getMenu().clear();

        // Shift positions to make room for the home entry at the front
        for (BottomNavModel model : bottomNavModels) {
            model.setPosition(model.getPosition() + 1); // Increment position
        }

        final String homeTitle = this.context.getResources().getString(R.string.home);
        final String homeType = BottomNavType.HOME.getValue();
        // Home is given the type HOME.getValue(), so in the loop below it maps to navigation_home
        // and its icon is looked up as ic_bottom_nav_ plus that value.
        bottomNavModels.add(0, new BottomNavModel(0, homeTitle, homeType));

        // Menu generation
        int id;
        for (BottomNavModel bottomNavModel : bottomNavModels) {
            String type = bottomNavModel.getType();
            // Type strings are matched exactly and case-sensitively against each BottomNavType
            // value, and the first match sets the menu item id.
            if (Intrinsics.areEqual(type, BottomNavType.HOME.getValue())) {
                id = R.id.navigation_home;
            } else if (Intrinsics.areEqual(type, BottomNavType.SHORTS.getValue())) {
                id = R.id.navigation_shorts;
            } else if (Intrinsics.areEqual(type, BottomNavType.FEED.getValue())) {
                id = R.id.navigation_feed;
            } else if (Intrinsics.areEqual(type, BottomNavType.SPECIAL_CLASS.getValue())) {
                id = R.id.navigation_special_classes;
            } else if (Intrinsics.areEqual(type, BottomNavType.MY_COURSES.getValue())) {
                id = R.id.navigation_my_courses;
            } else if (Intrinsics.areEqual(type, BottomNavType.MY_PURCHASES.getValue())) {
                id = R.id.navigation_purchases;
            } else if (Intrinsics.areEqual(type, BottomNavType.DOWNLOADS.getValue())) {
                id = R.id.navigation_downloads;
            } else if (Intrinsics.areEqual(type, BottomNavType.FREE_COURSE.getValue())) {
                id = R.id.navigation_free_course;
            } else if (Intrinsics.areEqual(type, BottomNavType.HELP.getValue())) {
                id = R.id.navigation_help;
            } else if (Intrinsics.areEqual(type, BottomNavType.WHATSAPP_HELP.getValue())) {
                id = R.id.navigation_whatsapp_help;
            } else if (Intrinsics.areEqual(type, BottomNavType.PROFILE.getValue())) {
                id = R.id.navigation_profile;
            } else if (Intrinsics.areEqual(type, BottomNavType.MY_ZONE.getValue())) {
                id = R.id.navigation_zone;
            } else if (Intrinsics.areEqual(type, BottomNavType.NOTIFICATIONS.getValue())) {
                id = R.id.navigation_notifications;
            } else if (Intrinsics.areEqual(type, BottomNavType.SUBSCRIPTIONS.getValue())) {
                id = R.id.navigation_subscriptions;
            } else if (Intrinsics.areEqual(type, BottomNavType.FOLDER_SUBSCRIPTIONS.getValue())) {
                id = R.id.navigation_folder_subscriptions;
            } else if (Intrinsics.areEqual(type, BottomNavType.BOTTOM_FOLDER_FILTER_COURSE.getValue())) {
                id = R.id.navigation_folder_filter;
            } else if (Intrinsics.areEqual(type, BottomNavType.BOTTOM_FOLDER_LEVEL_COURSE.getValue())) {
                id = R.id.navigation_folder_level;
            } else if (Intrinsics.areEqual(type, BottomNavType.HELP_CHAT.getValue())) {
                id = R.id.navigation_chat;
            } else if (Intrinsics.areEqual(type, BottomNavType.MARKET.getValue())) {
                id = R.id.navigation_markets;
            } else if (Intrinsics.areEqual(type, BottomNavType.TIMETABLE.getValue())) {
                id = R.id.navigation_timetable;
            } else if (Intrinsics.areEqual(type, BottomNavType.MY_DOUBTS.getValue())) {
                id = R.id.navigation_discuss;
            } else if (Intrinsics.areEqual(type, BottomNavType.CODE_LAB_LINK.getValue())) {
                id = R.id.navigation_code_lab;
            } else if (Intrinsics.areEqual(type, BottomNavType.CODE_LAB_HELP.getValue())) {
                id = R.id.navigation_code_help;
            } else if (Intrinsics.areEqual(type, BottomNavType.BROADCAST.getValue())) {
                id = R.id.navigation_broadcast;
            }else if (Intrinsics.areEqual(type, BottomNavType.COURSES.getValue())) {
                id = R.id.navigation_courses;
            }else if (Intrinsics.areEqual(type, BottomNavType.JOB_ALERTS.getValue())) {
                id = R.id.navigation_job_alerts;
            }else {
                // A type that matches none of the values gets the home id, the same id the home
                // entry uses.
                id = R.id.navigation_home;
            }

            String title = bottomNavModel.getTitle();
            // The icon name comes from the type, not the title, so changing a title leaves its
            // icon unchanged.
            String iconName = bottomNavModel.getType();

            Drawable drawable;
            try {
                // Locale.ROOT keeps the lowercasing independent of the device language.
                iconName = iconName.toLowerCase( Locale.ROOT);
                // Spaces become underscores, so a type of "Free Course" would be looked up as
                // ic_bottom_nav_free_course.
                iconName = StringsKt.replace(iconName, " ", "_", false);
                AppLogger.log("ic_bottom_nav_" + iconName);
                drawable = ContextCompat.getDrawable(this.context, AppUtils.getResourceId(this.context, "ic_bottom_nav_" + iconName));
                if (drawable == null) {
                    // When the named drawable resolves to null, the home icon is used instead.
                    drawable = ContextCompat.getDrawable(this.context, AppUtils.getResourceId(this.context, "ic_bottom_nav_home"));
                }
            } catch (Exception e) {
                // Any exception from the lookup also falls back to the home icon, including a null
                // type, because toLowerCase throws on it.
                drawable = ContextCompat.getDrawable(this.context, AppUtils.getResourceId(this.context, "ic_bottom_nav_home"));
            }

            // The bottom navigation holds at most five entries
            if (navigation.getMenu().size() != 5) {
                // All items share group 0 and order 0, so they appear in the order they are added.
                // Once five items are present, later models are skipped, and since home takes the
                // first slot, at most four input models show; for example, seven models give home
                // plus the first four after sorting.
                navigation.getMenu().add(0, id, 0, title).setIcon(drawable);
            }
        }
    }
}
