/*
 * Wraps a required MfApiRepository in a public final field; the constructor refuses null through a
 * Kotlin parameter check before storing it.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

public final class MfRepositoryOwner {
    public final MfApiRepository repository;

    // Each variant reports its own parameter name when the repository is null.
    public MfRepositoryOwner(MfApiRepository repository, int variant) {
        // Variants 1 and 4 report mfApiRepository; 2, 3 and every unlisted value, such as 0 or 7,
        // report vodApiRepository. The branch affects only that message, since each one assigns
        // the same argument and returns, so the field is set exactly once.
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(repository, "mfApiRepository");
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
            case 4:
                Intrinsics.checkNotNullParameter(repository, "mfApiRepository");
                this.repository = repository;
                return;
            default:
                Intrinsics.checkNotNullParameter(repository, "vodApiRepository");
                this.repository = repository;
                return;
        }
    }
}
