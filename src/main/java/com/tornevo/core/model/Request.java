package com.tornevo.core.model;

import java.util.List;

/** The request part of a Vimeo player config: the video's files. */
public class Request {
    private Files files;

    public Files getFiles() {
        return files;
    }

    /** The files of a Vimeo video; progressive ones are plain MP4 links. */
    public static class Files {
        private List<Progressive> progressive;

        public List<Progressive> getProgressive() {
            return progressive;
        }
    }
}
