package app.di;

import app.contract.Navigation;

/**
 * Declares no members; abstract methods of both interfaces fall to subclasses.
 */
public abstract class ViewBindings implements Navigation, jg.a_2 {
}
