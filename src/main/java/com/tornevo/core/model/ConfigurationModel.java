/*
 * Bundles the configuration sections and a few loose values into one object, filled only by its
 * 24-argument constructor and then read through getters. With no setters, changing any part means
 * building a new instance. Callers fetch a section and then read that section's own values, e.g.
 * getCourse().getBUY_NOW_TEXT(), so the section itself needs a null check first.
 */
package com.tornevo.core.model;

/**
 * The app configuration: one object per section. Its values apply once configurationUpdated is "1".
 * The constructor takes the values in the order of the built-in defaults; positions that nothing
 * reads are named by their kind and place.
 */
public class ConfigurationModel {
    private String text1;
    private Authentication authentication;
    private Basic basic;
    /**
     * Kept as a String, so callers compare it as text with "1" instead of parsing it as a number
     * or a boolean.
     */
    private String configurationUpdated;
    private Course course;
    private CurrentAffairs currentAffairs;
    /**
     * flag7, number9 and flag22 are primitives, so unlike the section fields they can never be
     * null.
     */
    private boolean flag7;
    private String text8;
    private int number9;
    private String text10;
    private JobAlerts jobAlerts;
    private TestPass testPass;
    private Quiz quiz;
    private String text14;
    private Sections sections;
    private Social social;
    private StudyMaterial studyMaterial;
    private ApiVersions apiVersions;
    private Test test;
    private FilterKey filterKey;
    private String text21;
    private boolean flag22;
    private PaidCourse paidCourse;
    private FolderCourse folderCourse;

    /**
     * Arguments bind by position only, so two same-typed values passed in swapped order, such as
     * text8 and text10 or two section objects of equal type, compile without error but land in the
     * wrong fields.
     */
    public ConfigurationModel(String text1, Authentication authentication, Basic basic, String configurationUpdated,
                              Course course, CurrentAffairs currentAffairs, boolean flag7, String text8, int number9,
                              String text10, JobAlerts jobAlerts, TestPass testPass, Quiz quiz, String text14,
                              Sections sections, Social social, StudyMaterial studyMaterial, ApiVersions apiVersions,
                              Test test, FilterKey filterKey, String text21, boolean flag22, PaidCourse paidCourse,
                              FolderCourse folderCourse) {
        this.text1 = text1;
        this.authentication = authentication;
        this.basic = basic;
        this.configurationUpdated = configurationUpdated;
        this.course = course;
        this.currentAffairs = currentAffairs;
        this.flag7 = flag7;
        this.text8 = text8;
        this.number9 = number9;
        this.text10 = text10;
        this.jobAlerts = jobAlerts;
        this.testPass = testPass;
        this.quiz = quiz;
        this.text14 = text14;
        this.sections = sections;
        this.social = social;
        this.studyMaterial = studyMaterial;
        this.apiVersions = apiVersions;
        this.test = test;
        this.filterKey = filterKey;
        this.text21 = text21;
        this.flag22 = flag22;
        this.paidCourse = paidCourse;
        this.folderCourse = folderCourse;
    }

    /**
     * Each getter returns the stored reference rather than a copy, so every holder of this
     * configuration sees the same section object.
     */
    public Authentication getAuthentication() {
        return authentication;
    }

    public Basic getBasic() {
        return basic;
    }

    public String getConfigurationUpdated() {
        return configurationUpdated;
    }

    public Course getCourse() {
        return course;
    }

    public CurrentAffairs getCurrentAffairs() {
        return currentAffairs;
    }

    public JobAlerts getJobAlerts() {
        return jobAlerts;
    }

    public TestPass getTestPass() {
        return testPass;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public Social getSocial() {
        return social;
    }

    public StudyMaterial getStudyMaterial() {
        return studyMaterial;
    }

    public Test getTest() {
        return test;
    }

    public FilterKey getFilterKey() {
        return filterKey;
    }

    public FolderCourse getFolderCourse() {
        return folderCourse;
    }
}
