/*
 * Stores one non-null WwwApiRepository in a public final field, with null rejected by the Kotlin
 * runtime before assignment.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class WwwRepositoryOwner {
    public final WwwApiRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public WwwRepositoryOwner(WwwApiRepository repository, int variant) {
        // Variant 3 is the only one naming vodApiRepository in the null report; 1, 2 and all
        // unlisted values, such as 0, name wwwApiRepository. Each branch assigns the field once
        // and returns, so the variant has no other effect.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
            case 3:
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
