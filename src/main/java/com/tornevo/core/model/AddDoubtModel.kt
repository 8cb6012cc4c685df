package com.tornevo.core.model

/**
 * A doubt posted by a student to a teacher of the course. Kotlin, because the caller passes its
 * arguments by name.
 */
class AddDoubtModel(
    val question: String?,
    val categoryId: String?,
    val student_id: String?,
    val studentName: String?,
    val courseId: String?,
    val teacher_id: String?,
    val image_url: String?,
    val teacherName: String?,
    val audioUrl: String?
)
