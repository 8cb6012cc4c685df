package com.tornevo.core.model;

/** The score of a submitted quiz; read directly by the score screens. */
public class QuizSolutionResponseModel {
    public int score;
    public int total;
}
