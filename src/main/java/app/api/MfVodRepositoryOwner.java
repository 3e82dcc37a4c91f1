package app.api;

import common.Checks;
import remote.HistoryRepository;

public final class MfVodRepositoryOwner {
    public final HistoryRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public MfVodRepositoryOwner(HistoryRepository repository, int variant) {
        // Variants 1 and 4 report "vodApiRepository"; 2, 3 and any other value report
        // "mfApiRepository". The stored field is identical in all branches.
        switch (variant) {
            case 1:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                // Returning right after assigning keeps the final field set once per path.
                return;
            case 2:
                Checks.checkParameter(repository, "mfApiRepository");
                this.repository = repository;
                return;
            case 3:
                Checks.checkParameter(repository, "mfApiRepository");
                this.repository = repository;
                return;
            case 4:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            default:
                Checks.checkParameter(repository, "mfApiRepository");
                this.repository = repository;
                return;
        }
    }
}
