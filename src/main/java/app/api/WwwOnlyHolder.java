package app.api;

import common.Checks;
import remote.ApiService;

public final class WwwOnlyHolder {
    public final ApiService repository;

    // Each variant reports its own parameter name when the repository is null.
    public WwwOnlyHolder(ApiService repository, int variant) {
        // Both branches report "wwwApiRepository", so the variant has no effect.
        switch (variant) {
            case 1:
                Checks.checkParameter(repository, "wwwApiRepository");
                this.repository = repository;
                // Returning keeps the final field assigned exactly once.
                return;
            default:
                Checks.checkParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
        }
    }
}
