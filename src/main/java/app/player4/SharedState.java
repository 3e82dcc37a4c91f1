/*
 * Static holders shared across the player: a mutable AdConfig, an AdConfigCodec instance, and an
 * exception handler that prints failures.
 */
package app.player4;

import kbs.ad.config.AdConfigCodec;
import fk.AdConfig;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class SharedState {
    public static AdConfig config;
    public final static AdConfigCodec scope = new AdConfigCodec(8);
    public static final PrintingExceptionHandler exceptionHandler = new PrintingExceptionHandler(CoroutineExceptionHandler.Key, 1);
}
