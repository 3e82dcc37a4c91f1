package app.api;

import common.Checks;
import remote.ApiService;

public final class WwwRepositoryHolder {
    public final ApiService repository;

    // Each variant reports its own parameter name when the repository is null.
    public WwwRepositoryHolder(ApiService repository, int variant) {
        // Only variant 2 reports "vodApiRepository"; 1 and all other values report
        // "wwwApiRepository".
        switch (variant) {
            case 1:
                Checks.checkParameter(repository, "wwwApiRepository");
                this.repository = repository;
                // Returning keeps the final field assigned exactly once.
                return;
            case 2:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            default:
                Checks.checkParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
        }
    }
}
