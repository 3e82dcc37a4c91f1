package app.fullscreen;

/**
 * The base of the fullscreen handlers: the view that goes fullscreen (target) and the ancestor
 * hidden while it is fullscreen, as FullscreenDialogHolder uses them.
 */
public abstract class FullscreenBase {
  public final Object target;
  public Object hiddenAncestor;

  public FullscreenBase(Object target) {
    this.target = target;
  }
}
