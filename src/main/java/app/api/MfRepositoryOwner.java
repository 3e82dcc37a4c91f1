package app.api;

import common.Checks;
import remote.HistoryRepository;

public final class MfRepositoryOwner {
    public final HistoryRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public MfRepositoryOwner(HistoryRepository repository, int variant) {
        // Variants 1 and 4 report "mfApiRepository"; 2, 3 and any other value report
        // "vodApiRepository". Every branch stores the same field.
        switch (variant) {
            case 1:
                Checks.checkParameter(repository, "mfApiRepository");
                this.repository = repository;
                // Each branch returns right after assigning, so the final field is set exactly
                // once on every path.
                return;
            case 2:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            case 3:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            case 4:
                Checks.checkParameter(repository, "mfApiRepository");
                this.repository = repository;
                return;
            default:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
        }
    }
}
