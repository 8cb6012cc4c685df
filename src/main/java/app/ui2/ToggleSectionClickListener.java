/*
 * Handles taps for a LivePollController's poll list and leaderboard. With switching_field 0 or 1,
 * it toggles the list in binding or in landscapeBinding, flipping both the list's visibility and
 * the arrow's rotation. Any other value requests the poll leaderboard.
 */
package app.ui2;

import android.view.View;

public final class ToggleSectionClickListener implements View.OnClickListener {
    public final int switching_field;
    public final LivePollController livePollController;

    public ToggleSectionClickListener(LivePollController livePollController, int i) {
        this.switching_field = i;
        this.livePollController = livePollController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                LivePollController controller = this.livePollController;
                // 0 is View.VISIBLE and 8 is View.GONE, so an INVISIBLE list counts as hidden and
                // is shown on tap. A rotation of 360 degrees looks the same as 0.
                if (controller.binding.recyclerView.getVisibility() == 0) {
                    controller.binding.arrowIcon.setRotation(360.0f);
                    controller.binding.recyclerView.setVisibility(8);
                    return;
                }
                controller.binding.arrowIcon.setRotation(180.0f);
                controller.binding.recyclerView.setVisibility(0);
                return;
            case 1:
                LivePollController controller2 = this.livePollController;
                if (controller2.landscapeBinding.recyclerView.getVisibility() == 0) {
                    controller2.landscapeBinding.arrowIcon.setRotation(360.0f);
                    controller2.landscapeBinding.recyclerView.setVisibility(8);
                    return;
                }
                controller2.landscapeBinding.arrowIcon.setRotation(180.0f);
                controller2.landscapeBinding.recyclerView.setVisibility(0);
                return;
            default:
                LivePollController controller3 = this.livePollController;
                // The controller itself is passed first. key is read from the controller at tap
                // time, not when the listener was built.
                controller3.firebaseViewModel.getPollLeaderboard(controller3, controller3.key);
                return;
        }
    }
}
