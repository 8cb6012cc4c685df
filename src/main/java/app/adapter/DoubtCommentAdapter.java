package app.adapter;

import com.tornevo.core.model.AllRecordModel;

public class DoubtCommentAdapter {

    /**
     * Told when a comment is deleted or its recorded video is opened.
     */
    public interface DoubtCommentListener {
        void deleteComment(String commentId);

        void playRecordVideo(AllRecordModel video);
    }
}
