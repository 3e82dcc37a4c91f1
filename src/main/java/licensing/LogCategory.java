package licensing;

/**
 * A player feature that a licence edition may or may not include: a web-player script names the
 * features it uses, and it runs only when the licence's edition includes each of them.
 */
public enum LogCategory {
    ADS,
    IMA_DAI
}
