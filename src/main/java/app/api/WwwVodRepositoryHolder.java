package app.api;

import common.Checks;
import remote.ApiService;

public final class WwwVodRepositoryHolder {
    public final ApiService repository;

    // Each variant reports its own parameter name when the repository is null.
    public WwwVodRepositoryHolder(ApiService repository, int variant) {
        // Odd variants 1 and 3 and any unknown value report "wwwApiRepository"; 2 and 4 report
        // "vodApiRepository".
        switch (variant) {
            case 1:
                Checks.checkParameter(repository, "wwwApiRepository");
                this.repository = repository;
                // Returning right after assigning keeps the final field set once on every path.
                return;
            case 2:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            case 3:
                Checks.checkParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
            case 4:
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
