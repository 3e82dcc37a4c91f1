/*
 * Wraps one WwwApiRepository in a public final field; a null argument is rejected by a Kotlin
 * parameter check naming wwwApiRepository.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

public final class WwwOnlyHolder {
    public final WwwApiRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public WwwOnlyHolder(WwwApiRepository repository, int variant) {
        // Both branches behave identically for variant 1 and any other value, storing the argument
        // once.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
            default:
                Intrinsics.checkNotNullParameter(repository, "wwwApiRepository");
                this.repository = repository;
                return;
        }
    }
}
