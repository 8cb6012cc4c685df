package com.tornevo.core.model;

/** One page of current affairs bytes. */
public class CurrentAffairBytesResponseModel extends CaResponse {
}
