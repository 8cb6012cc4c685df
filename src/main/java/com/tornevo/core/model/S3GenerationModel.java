package com.tornevo.core.model;

public class S3GenerationModel {
}
