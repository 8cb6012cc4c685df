/*
 * DiffUtil callback for CourseModel lists: two entries are the same item when their ids are equal,
 * and unchanged when the models are equal.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.CourseModel;

import kotlin.jvm.internal.Intrinsics;

public final class CourseDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        CourseModel courseModel = (CourseModel) obj;
        CourseModel courseModel2 = (CourseModel) obj2;
        if (!Intrinsics.areEqual(courseModel.getId(), courseModel2.getId())) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        CourseModel courseModel = (CourseModel) obj;
        CourseModel courseModel2 = (CourseModel) obj2;
        // Relies on CourseModel.equals; Intrinsics.areEqual also counts two nulls as equal.
        return Intrinsics.areEqual(courseModel, courseModel2);
    }
}
