package app.api;

import common.Checks;
import remote.HistoryRepository;

public final class VodOnlyHolder {
    public final HistoryRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public VodOnlyHolder(HistoryRepository repository, int variant) {
        // All variants, including unknown ones, report "vodApiRepository"; the variant has no
        // effect on behaviour.
        switch (variant) {
            case 1:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                // Returning right after assigning keeps the final field set once per path.
                return;
            case 2:
                Checks.checkParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            case 3:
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
