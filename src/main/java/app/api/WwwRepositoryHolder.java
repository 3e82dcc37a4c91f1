/*
 * Holds a required WwwApiRepository in a public final field, rejecting null during construction
 * through a Kotlin parameter check.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class WwwRepositoryHolder {
    public final WwwApiRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public WwwRepositoryHolder(WwwApiRepository repository, int variant) {
        // Only variant 2 names vodApiRepository when the argument is null; 1 and every other value
        // name wwwApiRepository. The stored field is the same argument in each branch.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
            case 2:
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
