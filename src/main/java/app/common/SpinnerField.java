package app.common;

/** The spinners of the offline test form; each ordinal is the field's slot in the form's lists. */
public enum SpinnerField {
    EXAM,
    LANGUAGE_1,
    LANGUAGE_2,
    EXAM_CENTER,
    DISTRICT,
    TEHSIL,
    OPTION
}
