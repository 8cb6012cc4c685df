package com.tornevo.core.model;

/** The answer to a help request: its message. */
public class HelpResponseModel extends CustomResponse {
}
