package com.tornevo.core.model;

/** One page of blogs. */
public class NewBlogsResponseModel extends CaResponse {
}
