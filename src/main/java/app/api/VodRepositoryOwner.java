package app.api;

import common.Checks;
import remote.HistoryRepository;

public final class VodRepositoryOwner {
    public final HistoryRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public VodRepositoryOwner(HistoryRepository repository, int variant) {
        // Every variant, including unknown ones, reports "vodApiRepository", so the variant never
        // changes behaviour here.
        switch (variant) {
            case 1:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                // Returning keeps the final field assigned exactly once.
                return;
            case 2:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            default:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
        }
    }
}
