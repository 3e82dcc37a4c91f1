package app.dispatch;

/**
 * The player's track dispatcher as the control view models hold it (AdBreakViewModel,
 * PlayerPresenter): they only keep the reference, so no member is called through this name.
 */
public final class DispatcherProvider {
}
