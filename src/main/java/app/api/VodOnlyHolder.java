/*
 * Stores a required MfApiRepository in a public final field after a Kotlin null check on the
 * constructor argument.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

public final class VodOnlyHolder {
    public final MfApiRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public VodOnlyHolder(MfApiRepository repository, int variant) {
        // All four branches report vodApiRepository and store the argument, so the variant changes
        // nothing observable, including 0 or negative values that reach default. A null repository
        // fails the same way in every case.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
            default:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
        }
    }
}
