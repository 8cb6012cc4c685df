/*
 * Holds one testimonial: the author's name, the rating, the text and the image link, all kept as
 * strings.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/** A testimonial; it travels in the testimonial screen's Intent. */
public class TestimonialsDataModel implements Serializable {
    private String name;
    /**
     * The rating is a string, so it must be parsed before any numeric use.
     */
    private String rating;
    private String testimonial;
    private String image;

    public String getName() {
        return name;
    }

    public String getRating() {
        return rating;
    }

    public String getTestimonial() {
        return testimonial;
    }

    public String getImage() {
        return image;
    }
}
