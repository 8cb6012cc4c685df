/*
 * A one-argument Kotlin function that tests whether a course-expiry notification belongs to a
 * given course. It compares the id and folder-wise-course value of the notification's course model
 * with the two strings captured at construction.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.tornevo.core.model.CourseExpiryNotificationModel;

public final class CourseMatchPredicate extends Lambda implements Function1 {
    public final String courseId;
    public final String folderWiseCourse;

    public CourseMatchPredicate(String str, String str2) {
        super(1);
        this.courseId = str;
        this.folderWiseCourse = str2;
    }

    @Override 
    public final Object invoke(Object obj) {
        CourseExpiryNotificationModel courseExpiryNotificationModel = (CourseExpiryNotificationModel) obj;
        Intrinsics.checkNotNullParameter(courseExpiryNotificationModel, "it");
        // Both values must match. areEqual treats two nulls as equal, so a null captured id
        // matches a null course id.
        return (Boolean.valueOf(Intrinsics.areEqual(courseExpiryNotificationModel.getCourseModel().getId(), this.courseId) && Intrinsics.areEqual(courseExpiryNotificationModel.getCourseModel().getFolderWiseCourse(), this.folderWiseCourse)));
    }
}
