package com.tornevo.core.model;

import java.io.Serializable;

/** A testimonial; it travels in the testimonial screen's Intent. */
public class TestimonialsDataModel implements Serializable {
}
