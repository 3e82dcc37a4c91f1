/*
 * Concrete TokenBase built from a config and listener; its only addition is a setListener override
 * that replaces the inherited listener field.
 */
package app.auth.jwt;

import app.auth.token.TokenBase;
import app.auth.token.TokenConfig;
import app.auth.token.TokenListener;

public final class TokenSlot extends TokenBase {
    public TokenSlot(TokenConfig tokenConfig, TokenListener tokenListener) {
        super(tokenConfig, tokenListener);
    }

    @Override
    public final void setListener(TokenListener tokenListener) {
        listener = tokenListener;
    }
}
