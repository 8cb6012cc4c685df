package app.ui2;

import com.tornevo.core.model.CourseExpiryNotificationModel;

/**
 * A course matches only when both its id and its folder-wise course value agree, so the same id
 * under a different folder-wise value counts as another entry.
 */
public final class CourseMatchPredicate extends ub.j_2 implements tb.l_2 {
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
        ec.e0_2.j(courseExpiryNotificationModel, "it");
        return (Boolean.valueOf(ec.e0_2.c(courseExpiryNotificationModel.getCourseModel().getId(), this.courseId) && ec.e0_2.c(courseExpiryNotificationModel.getCourseModel().getFolderWiseCourse(), this.folderWiseCourse)));
    }
}
