/*
 * Keeps one required MfApiRepository in a public final field, rejecting null at construction
 * through a Kotlin parameter check.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

public final class MfRepositoryHolder {
    public final MfApiRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public MfRepositoryHolder(MfApiRepository repository, int variant) {
        // Only variant 2 names vodApiRepository in the null report; 1, 0, negative and any other
        // value name mfApiRepository. Every branch stores the same argument.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "mfApiRepository");
                this.repository = repository;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            default:
                Intrinsics.checkNotNullParameter(repository, "mfApiRepository");
                this.repository = repository;
                return;
        }
    }
}
