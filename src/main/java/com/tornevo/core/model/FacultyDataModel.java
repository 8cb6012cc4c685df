package com.tornevo.core.model;

import java.io.Serializable;

/** A faculty member of a course; travels to FacultyActivity as the "faculty" extra. */
public class FacultyDataModel implements Serializable {
}
