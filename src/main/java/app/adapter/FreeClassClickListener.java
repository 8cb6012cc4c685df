/*
 * Routes taps on a free class by mode: mode 0 plays its video and any other mode opens its PDF. A
 * link containing both "vimeo.com" and "event" opens in WebViewActivity with rotation allowed. Any
 * other Vimeo link goes to the FreeClassFragment view model, which fetches playable links. Every
 * remaining link is treated as a YouTube video id for YoutubePlayer2Activity. All activities start
 * from the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.FreeClassFragment;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.FreeClassModel;

public final class FreeClassClickListener implements View.OnClickListener {
    public final FreeClassAdapter adapter;
    public final FreeClassModel freeClass;
    public final int mode;

    public FreeClassClickListener(FreeClassAdapter freeClassAdapter, FreeClassModel freeClassModel, int mode) {
        this.mode = mode;
        this.adapter = freeClassAdapter;
        this.freeClass = freeClassModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The file link must be non-null, because contains is called on it. The
                // "vimeo.com" test runs before the "event" test, so a non-Vimeo link containing
                // "event" still goes to the YouTube player.
                if (this.freeClass.getFile_link().contains("vimeo.com")) {
                    if (this.freeClass.getFile_link().contains("event")) {
                        Intent intent = new Intent(this.adapter.context, WebViewActivity.class);
                        intent.putExtra("url", this.freeClass.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate", true);
                        this.adapter.context.startActivity(intent);
                    } else {
                        // The adapter's listener must be a FreeClassFragment, or this cast throws
                        // a ClassCastException. The fragment itself is passed to fetchVideoLinks
                        // together with the class.
                        FreeClassFragment fragment = (FreeClassFragment) this.adapter.listener;
                        fragment.viewModel.fetchVideoLinks(fragment, this.freeClass);
                    }
                } else {
                    Intent intent = new Intent(this.adapter.context, YoutubePlayer2Activity.class);
                    // The link is passed unchanged as the video id.
                    intent.putExtra("videoId", this.freeClass.getFile_link());
                    intent.putExtra("title", this.freeClass.getTitle());
                    this.adapter.context.startActivity(intent);
                }
                return;
            default:
                Intent intent = new Intent(this.adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", this.freeClass.getPdf_link());
                intent.putExtra("title", this.freeClass.getTitle());
                // The PDF link also fills the "save_flag" extra.
                intent.putExtra("save_flag", this.freeClass.getPdf_link());
                this.adapter.context.startActivity(intent);
                return;
        }
    }
}
