/*
 * Returns a new CloseableRegistry on each get() call, caching nothing.
 */
package app.di;

import app.contract.CloseableRegistry;

public final class EngineProvider implements javax.inject.Provider {
  @Override
  public final Object get() {
    return new CloseableRegistry();
  }
}
