/*
 * Forwards a tap to another view of a LivePollController by calling callOnClick, which runs that
 * view's own click listener as if it had been tapped. switching_field picks the target: 0 is the
 * arrow in binding, 1 is the arrow in landscapeBinding, and any other value is
 * portraitLeaderboard.
 */
package app.ui2;

import android.view.View;

public final class ForwardClickListener implements View.OnClickListener {
    public final int switching_field;
    public final LivePollController livePollController;

    public ForwardClickListener(LivePollController livePollController, int i) {
        this.switching_field = i;
        this.livePollController = livePollController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                LivePollController controller = this.livePollController;
                controller.binding.arrowIcon.callOnClick();
                return;
            case 1:
                LivePollController controller2 = this.livePollController;
                controller2.landscapeBinding.arrowIcon.callOnClick();
                return;
            default:
                LivePollController controller3 = this.livePollController;
                controller3.portraitLeaderboard.callOnClick();
                return;
        }
    }
}
