/*
 * Keeps a required WwwApiRepository in a public final field; the constructor checks it for null
 * through Kotlin's Intrinsics before storing it.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class WwwVodRepositoryHolder {
    public final WwwApiRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public WwwVodRepositoryHolder(WwwApiRepository repository, int variant) {
        // Odd variants 1 and 3 report wwwApiRepository and even variants 2 and 4 report
        // vodApiRepository. Any other value, for instance 0 or 6, takes default and reports
        // wwwApiRepository. Every branch stores the argument unchanged and returns.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
            case 4:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            default:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
        }
    }
}
