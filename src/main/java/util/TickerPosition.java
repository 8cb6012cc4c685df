package util;

/** The position of the market ticker, moved on by each delayed scroll step. */
public final class TickerPosition {
    public int position;
}
