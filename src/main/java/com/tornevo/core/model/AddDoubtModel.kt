package com.tornevo.core.model

/**
 * A doubt posted by a student to a teacher of the course. Kotlin, because the caller passes its
 * arguments by name.
 */
class AddDoubtModel(
    private val question: String?,
    private val categoryId: String?,
    private val student_id: String?,
    private val studentName: String?,
    private val courseId: String?,
    private val teacher_id: String?,
    private val image_url: String?,
    private val teacherName: String?,
    private val audioUrl: String?
)
