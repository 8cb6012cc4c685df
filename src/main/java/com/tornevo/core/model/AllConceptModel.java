package com.tornevo.core.model;

public class AllConceptModel {
}
