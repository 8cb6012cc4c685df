package com.tornevo.core.model;

public class LiveUpcomingResponse {
}
