package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderViewPager;
import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import app.layout.EmptyStateBinding;

/**
 * One holder for several small layouts: the card slider (bind), the pricing plans sheet (inflate),
 * a text row (a layout with one text), the broadcast chat (input and list) and the shorts pager with
 * its empty state. Each constructor fills the views of its layout; the others stay null.
 */
public final class BookmarkBinding {
    /** Which layout this holder was built for. */
    public final int variant;
    public final View root;
    public final View layout;
    public final TextView text;
    public final CardSliderViewPager cardSliderViewPager;
    public final CardSliderViewPager cardSliderPager;
    public final RecyclerView pricingRecycler;
    /** The pricing plans list under the names the course screens use. */
    public final RecyclerView recycler;
    public final RecyclerView recyclerView;
    public final RecyclerView pricingList;
    public final MessageInput messageInput;
    public final MessagesList messagesList;
    public final EmptyStateBinding emptyState;
    public final View pager;

    private BookmarkBinding(int variant, View root, View layout, TextView text, CardSliderViewPager cardSliderViewPager,
            RecyclerView pricingRecycler, MessageInput messageInput, MessagesList messagesList, EmptyStateBinding emptyState,
            View pager) {
        this.variant = variant;
        this.root = root;
        this.layout = layout;
        this.text = text;
        this.cardSliderViewPager = cardSliderViewPager;
        this.cardSliderPager = cardSliderViewPager;
        this.pricingRecycler = pricingRecycler;
        this.recycler = pricingRecycler;
        this.recyclerView = pricingRecycler;
        this.pricingList = pricingRecycler;
        this.messageInput = messageInput;
        this.messagesList = messagesList;
        this.emptyState = emptyState;
        this.pager = pager;
    }

    /** A text row: its root, the layout that takes the clicks and the text. */
    public BookmarkBinding(View root, View layout, TextView text, int variant) {
        this(variant, root, layout, text, null, null, null, null, null, null);
    }

    /** The broadcast chat: the message input and the message list. */
    public BookmarkBinding(View root, MessageInput messageInput, MessagesList messagesList, int variant) {
        this(variant, root, null, null, null, null, messageInput, messagesList, null, null);
    }

    /** The shorts screen: the pager and its empty state. */
    public BookmarkBinding(View root, EmptyStateBinding emptyState, View pager, int variant) {
        this(variant, root, null, null, null, null, null, null, emptyState, pager);
    }

    /**
     * The root, typed as the caller's layout root (a LinearLayout or a RelativeLayout, depending on
     * the layout this holder was built for).
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        return (T) root;
    }

    /** The card slider include (layout card_slider_layout). */
    public static BookmarkBinding bind(View view) {
        CardSliderViewPager pager = ViewBindings.findChildViewById(view, R.id.card_slider_view_pager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.card_slider_view_pager));
        }
        return new BookmarkBinding(1, view, null, null, pager, null, null, null, null, pager);
    }

    /** The pricing plans sheet (layout pricing_plans_layout). */
    public static BookmarkBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pricing_plans_layout, null, false);
        RecyclerView recycler = ViewBindings.findChildViewById(view, R.id.pricing_recycler);
        return new BookmarkBinding(2, view, null, null, null, recycler, null, null, null, null);
    }
}
