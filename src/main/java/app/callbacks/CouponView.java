package app.callbacks;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * The teacher course detail screen: the selected course, progress and the OTP check.
 */
public interface CouponView {
    void showCourse(TeacherPaidCourseModel course);

    void showProgress();

    void dismissProgress();

    void showOtpDialog();

    void closeOtpAndFinish();
}
